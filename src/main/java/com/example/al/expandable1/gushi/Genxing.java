/*
 * Activity that only shows the gengxing layout.
 */
package com.example.al.expandable1.gushi;

import android.app.Activity;
import android.os.Bundle;

import com.example.zgxnypt.R;

public class Genxing extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gengxing);

	}

}
