package com.example.al.expandable1.gushi;

import android.os.Bundle;

/**
 * Opens a list row's article page, passed under "body", and shows it as ContentShow4 does.
 */
public class ContentShow2 extends ContentShow4 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getStringExtra("body");
	}
}
