/*
 * Shows one article from the extras of the intent that opened it: title, time and content each
 * fill one TextView of the textcontent layout.
 */
package com.example.zgxnypt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * Shows the title, time and content that the list screen passes.
 */
public class ContentShow extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, which would otherwise
		// throw.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.textcontent);
		// A missing extra comes back as null, which a TextView shows as empty text.
		Intent intent = getIntent();
		((TextView) findViewById(R.id.textView1)).setText(intent.getStringExtra("title"));
		((TextView) findViewById(R.id.textView2)).setText(intent.getStringExtra("time"));
		((TextView) findViewById(R.id.textView3)).setText(intent.getStringExtra("content"));
	}
}
