/*
 * Shows a news article scraped from the page whose address arrives in the "news1" extra. The h1
 * heading and the element with id content become styled text through Html.fromHtml, with inline
 * images fetched from the network, and are shown in two text views. onCreate sets the layout and
 * makes the back button finish the activity. onStart stores the address in HREF and starts a
 * worker thread. That thread fills sp and sp2 and posts an empty message, and the Handler sets
 * both views on the main thread.
 */
package com.example.al.expandable1.gushi;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.zgxnypt.R;

import java.io.InputStream;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class News_DataActivity1 extends Activity {
	private ImageButton imgBack;
	/**
	 * Static, so every instance of this activity shares one address, and each onStart overwrites
	 * it.
	 */
	private static  String HREF ;
	private  TextView text_details2, text_details;
	private  String  title , content ;
	private  Spanned sp ,sp2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature( Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news_data);
		imgBack = (ImageButton) findViewById(R.id.news_data_back);  
		imgBack.setOnClickListener(new View.OnClickListener() { //回退按钮
			
			@Override
			public void onClick(View v) {
				News_DataActivity1.this.finish();
			}
		});
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Read in onStart rather than onCreate, so every start reads the extra again and fetches
		// the page again.
		HREF = this.getIntent().getExtras().getString("news1");
		new Thread(runnable).start();

	}

	Runnable runnable = new Runnable() {
		public void run() {
	           try {
	        	   Document doc = Jsoup.connect(HREF).get();  
	               Element link = doc.getElementsByTag("h1").first(); 
	               Element link1 = doc.getElementById("content");
	               // toString gives the element's outer HTML with its tags, so fromHtml can render
	               // the formatting and img tags.
	               title = link.toString();
	               content = link1.toString();
	               // fromHtml calls this getter for each img tag on the calling thread; that is
	               // the worker thread, so the blocking download inside is allowed there.
	               sp = Html.fromHtml(title,  new Html.ImageGetter()
	         	  {  

	               public Drawable getDrawable(String source)
	         	   {  
	         	    Drawable drawable = null;  
	         	    try  
	         	    {  
	         	     URL url = new URL(source);  
	         	     InputStream is = (InputStream) url.getContent();  
	         	     drawable = Drawable.createFromStream(is, "src");//在线加载  
	         	     is.close();  
	         	               // Without bounds a drawable has a size of zero and is not drawn;
	         	               // the intrinsic size shows the image at its natural dimensions.
	         	               drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());  
	         	    }  
	         	    catch (Exception e)  
	         	    {  
	         	     // Any failure, including a stream that does not decode and leaves drawable
	         	     // null, ends here, so one bad image does not stop the whole conversion.
	         	     drawable = null;  
	         	    }  
	         	    return drawable;  
	         	   }  
	         	  }, null);
	               // The body's images are fetched one after another inside fromHtml, so an
	               // article with many images shows up later.
	               sp2 = Html.fromHtml(content,  new Html.ImageGetter()
		         	  {  

		               public Drawable getDrawable(String source)
		         	   {  
		         	    Drawable drawable = null;  
		         	    try  
		         	    {  
		         	     URL url = new URL(source);  
		         	     InputStream is = (InputStream) url.getContent();  
		         	     drawable = Drawable.createFromStream(is, "src");//在线加载  
		         	     is.close();  
		         	               drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());  
		         	    }  
		         	    catch (Exception e)  
		         	    {  
		         	     drawable = null;  
		         	    }  
		         	    return drawable;  
		         	   }  
		         	  }, null);
	           } catch (Exception e) {
	               e.printStackTrace();
	           }
	           // Posted even when scraping fails; sp and sp2 then keep earlier values, which are
	           // null on the first run.
	           handler.sendEmptyMessage(0);
	       }

	    };


	    Handler handler = new Handler() {

	        @Override
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
				
				// The views are looked up on each message instead of being cached in onCreate.
				text_details=(TextView)findViewById(R.id.text_details);
		        text_details2 = (TextView)findViewById(R.id.text_details2);
		        text_details.setText(sp);
		        text_details2.setText(sp2);
	        };
	    };


}
