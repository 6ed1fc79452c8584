/*
 * Shows one item's title, time and image, all taken from the Intent that started the activity.
 * onCreate reads the extras and sets the productshow layout. onStart starts a worker thread that
 * copies the time and title into t1 and t2 and then posts an empty message. The Handler, created
 * on the main thread, then fills the two text views and starts an ImageAsyncTask for the picture,
 * so the page is filled on every start of the activity.
 */
package com.example.al.expandable1.gushi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zgxnypt.R;

public class ContentShow3 extends CountNum {
    String con="";
    String url = "";
    private String imgurl = "";
    private String title = "";
    private String time = "";
    String summary = "";
    String firstText = "";
    String secondText = "";
    String thirdText = "";
    private String t1;
    private String t2;
    private String t3;
    private int counter = 0;
    private TextView textcount;
    private String i;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because the window refuses feature
        // requests once content has been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.productshow);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        imgurl = intent.getStringExtra("img");
        title = intent.getStringExtra("title");
        time = intent.getStringExtra("time");
        Log.e("imgurl", imgurl);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new thread is started on each onStart, so coming back to the activity repeats the
        // whole fill.
        new Thread(runnable).start();

    }


    Runnable runnable = new Runnable() {
        public void run() {
            try {
                t1=time;
                t2=title;

            } catch (Exception e) {
                Log.e("EEEE", e.toString());
                e.printStackTrace();
            }
            // Sent after the try block, so the views are filled even if the copy step throws.
            handler.sendEmptyMessage(0);
        }

    };


    Handler handler = new Handler() {
        private int i=0;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            TextView text1 = (TextView) findViewById(R.id.tit);
            final TextView text3=(TextView) findViewById(R.id.time);
            final ImageView img4= (ImageView) findViewById(R.id.productimage);

            // The image loads in the background, and the text views below are set without waiting
            // for it.
            new ImageAsyncTask(img4, imgurl).execute("");

            text1.setText(t2);
            text3.setText(t1);

        }

        ;

    };

}
