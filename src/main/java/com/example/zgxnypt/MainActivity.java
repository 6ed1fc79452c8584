/*
 * Hosts a sliding side menu whose expandable list chooses which embedded activity fills the main
 * body. Child activities are started through the group's LocalActivityManager, and their decor
 * views replace the body container's contents. Each selection also installs a close callback on
 * the shared static slidingMenuView and then calls closeMenu_1(1). The back and menu keys move the
 * sliding view between screens 0 and 1, and pressing back twice within two seconds on screen 1
 * ends the process.
 */
package com.example.zgxnypt;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.example.al.expandable1.gushi.SanWang2;
import com.example.al.expandable1.gushi.TabNewsActivity1;
import com.example.al.expandable2.study2.StudyActivity1;
import com.example.al.expandable3.zhici.VarietyActivity;
import com.example.al.expandable5.TouchActivity;
import com.alrorex.adapter.LeftMenuAdapter;
import com.alrorex.slidingview.SlidingMenuView;

public class MainActivity extends ActivityGroup implements View.OnClickListener{
	private ViewGroup tabcontent;
	private ExpandableListView expandableListView;
	private LeftMenuAdapter leftAdapter;
	/**
	 * Static and shared, so every showActivity call replaces the close callback set on this same
	 * instance.
	 */
	public static SlidingMenuView slidingMenuView;
	/**
	 * Time of the last back press that showed the toast; starting at 0 makes the first press
	 * always exceed the two-second gap.
	 */
	private long exitTime = 0 ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		slidingMenuView = (SlidingMenuView) findViewById(R.id.main_menu_view);
		// The body container is looked up inside the sliding view, and every shown activity's view
		// is placed here.
		tabcontent = (ViewGroup) slidingMenuView.findViewById(R.id.main_body);
		
		initView();
	}
	private void initView() {
		Intent i = new Intent(this, Geren_Activity.class);
		// The class name serves as the local activity id, so each class maps to one id in the
		// manager.
		View v = getLocalActivityManager().startActivity(Geren_Activity.class.getName(), i).getDecorView();
		// Clearing before adding keeps exactly one child view in the body.
		tabcontent.removeAllViews();
		tabcontent.addView(v);
		
		expandableListView = (ExpandableListView) findViewById(R.id.left_menu);
		leftAdapter = new LeftMenuAdapter(this);
		expandableListView.setAdapter(leftAdapter);
		
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// The branches test the adapter's ids rather than the raw positions, so group id 2
				// with child id 1 shows BaoActivity.
				int group = (int)leftAdapter.getGroupId(groupPosition);
				int child = (int)leftAdapter.getChildId(groupPosition, childPosition);
				
				// Group 0 ignores the child and always shows the start activity.
				if(group == 0){ showActivity(Geren_Activity.class); }
				else if(group == 1){
					if(child == 0){ showActivity(Chanping2.class); }
					else if(child == 1){ showActivity(TabNewsActivity1.class); }
				}
				else if(group == 2){
					if(child == 0){ showActivity(StudyActivity1.class); }
					else if(child == 1){ showActivity(BaoActivity.class); }
					
				}else if(group == 3){
					if(child == 0){ showActivity(VarietyActivity.class); }
					else if(child == 1){ showActivity(BaoActivity1.class); }
				}
				else if(group == 4){
					if(child == 0){ showActivity(TouchActivity.class); }
					else if(child == 1){ showActivity(SanWang2.class); }
				}
				// Returning false leaves the click unconsumed.
				return false;
			}
		});
		tabcontent.setOnClickListener(this);
	}
	private void showActivity(Class<?> c){
		Intent i = new Intent(this, c);
		View view = getLocalActivityManager().startActivity(c.getName(),i).getDecorView();
		tabcontent.removeAllViews();
		tabcontent.addView(view);
		
		slidingMenuView.setCloseAnimation(new SlidingMenuView.CloseAnimation() {
			@Override
			public void closeMenuAnimation() {
				// disX is 2*width - totalWidth: with width 480 and totalWidth 800 it is 160, so
				// closeMenu_2(1) runs only when getScrollX() is -160.
				int scrollX = -slidingMenuView.getScrollX();
				int disX = getWindowManager().getDefaultDisplay().getWidth() 
						- (slidingMenuView.totalWidth - getWindowManager().getDefaultDisplay().getWidth());
				if (scrollX == disX) {
					slidingMenuView.closeMenu_2(1);
				}
			}
		});
		slidingMenuView.closeMenu_1(1);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (slidingMenuView.getCurrentScreen() == 1) {
				// A first press (gap over 2000 ms) shows the toast and records the time, and a
				// second press within 2000 ms finishes and exits.
				if (System.currentTimeMillis() - exitTime > 2000) {
					Toast.makeText(getApplicationContext(), "双击退出", Toast.LENGTH_SHORT).show();
					exitTime = System.currentTimeMillis();
				} else {
					finish();
					System.exit(0);
				}
			} else {
				// On any other screen, back snaps to screen 1 instead of leaving.
				slidingMenuView.snapToScreen(1);
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (slidingMenuView.getCurrentScreen() == 1) {
				slidingMenuView.snapToScreen(0);
			} else {
				slidingMenuView.snapToScreen(1);
			}
		} else {
			// Keys other than back and menu, or events that are not key-down, fall through to
			// default handling.
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	@Override
	public void onClick(View v) {
		
	}
}
