package com.example.zgxnypt;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * The home page: the title bar with the menu button under the app's name. Other pages with the
 * same title bar give their own layout.
 */
public class Geren_Activity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout());
		findViewById(R.id.btn_main_left_menu).setOnClickListener(this);
	}

	protected int layout() {
		return R.layout.geren;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_main_left_menu) {
			if (MainActivity.slidingMenuView.getCurrentScreen() == 1) {
				MainActivity.slidingMenuView.snapToScreen(0);
			} else {
				MainActivity.slidingMenuView.snapToScreen(1);
			}
		}
	}
}
