package com.example.al.expandable5;

import com.example.zgxnypt.Geren_Activity;
import com.example.zgxnypt.R;

/**
 * About us: what the app offers, under the title bar with the menu button.
 */
public class TouchActivity extends Geren_Activity {

	@Override
	protected int layout() {
		return R.layout.activity_touch;
	}
}
