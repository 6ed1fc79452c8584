/*
 * Downloads one image over HTTP in the background and puts it on a given ImageView. The
 * constructor stores the view and the URL, and execute's arguments are ignored. doInBackground
 * opens the connection and decodes the stream into a Bitmap. onPostExecute runs on the UI thread
 * and hands the result to the view.
 */
package com.example.al.expandable1.gushi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageAsyncTask extends AsyncTask<String, Integer, Bitmap>
{

    private ImageView image;
    private String imageUrl;
    public ImageAsyncTask(ImageView image,String imageUrl)
    {
        super();
        this.imageUrl = imageUrl;
        this.image = image;
    }

    @Override
    // 在后台线程中下载图片
    public Bitmap doInBackground(String... params)
    {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try
        {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            InputStream is = connection.getInputStream();
            // decodeStream gives null when the data is not an image, and any exception also leaves
            // bitmap null, so the view is then passed null.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Disconnecting in finally releases the connection after both success and failure.
            if (connection != null)
            {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    @Override
    // 这个函数在doInBackground完成后被调用，为在ui线程执行
    protected void onPostExecute(Bitmap result)
    {
        image.setImageBitmap(result);
    }
}
