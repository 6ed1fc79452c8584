/*
 * Fetches the web page named by the "url" extra, pulls three pieces of text out of it with Jsoup
 * and shows them. onStart starts a worker thread that stores the texts in t1 to t3 and posts an
 * empty message. The Handler then swaps in the textcontent layout, sets the three text views and
 * shows the first one in fake bold.
 */
package com.example.al.expandable1.gushi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.example.zgxnypt.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ContentShow4 extends Activity {
	String con;
	String url;
	private String t1;
	private String t2;
	private String t3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newinf);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");

	}

	@Override
	protected void onStart() {
		super.onStart();
		new Thread(runnable).start();

	}

	Runnable runnable = new Runnable() {
		public void run() {
			try {
				Log.e("----------", "run");
				// Jsoup's get() makes a blocking HTTP request, which is why this runs on a worker
				// thread.
				Document doc = Jsoup.connect(url).get();
				// If the page has no h2, first() gives null and text() throws; the catch below
				// then leaves the fields unset.
				Element linka = doc.getElementsByTag("h2").first();
				Element linkb = doc.getElementsByClass("sub_newscontent_li1").first();
				// Takes the third li (index 2) of the first sub_content element; with fewer than
				// three li elements, get throws and the catch handles it.
				Element linkc = doc.getElementsByClass("sub_content").first().getElementsByTag("li").get(2);
				t1 = linka.text();
				t2 = linkb.text();
				t3 = linkc.text();
				Log.e("", con);

			} catch (Exception e) {
				Log.e("EEEE", e.toString());
				e.printStackTrace();
			}
			// Posted whether or not parsing worked, so on failure the views get whatever t1 to t3
			// still hold.
			handler.sendEmptyMessage(0);
		}

	};

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Replacing the content view here means the ids below are looked up in textcontent,
			// not in newinf.
			setContentView(R.layout.textcontent);
			TextView text1 = (TextView) findViewById(R.id.textView1);
			TextView text2 = (TextView) findViewById(R.id.textView2);
			TextView text3 = (TextView) findViewById(R.id.textView3);

			text1.setText(t1);
			text2.setText(t2);
			text3.setText(t3);
			text1.getPaint().setFakeBoldText(true);
		}

		;

	};

}
