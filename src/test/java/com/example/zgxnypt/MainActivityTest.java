/*
 * Drives MainActivity through its sliding menu: the starting state and the five menu groups, a
 * child pick that swaps the body's screen and closes the menu in two scroll steps, the menu button
 * and menu key toggling screens, and back first closing an open menu, then warning, then exiting.
 * Each test builds a fresh activity and finds the SlidingMenuView and the body container; settle
 * and idleFor advance the main looper's clock so scheduled scroll frames run.
 */
package com.example.zgxnypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alrorex.slidingview.SlidingMenuView;

import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private SlidingMenuView menuView;
	private ViewGroup body;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		menuView = activity.findViewById(R.id.main_menu_view);
		body = activity.findViewById(R.id.main_body);
	}

	private void settle() {
		// One second of looper time covers a whole Scroller animation, whose default length is 250
		// ms, with a frame posted every 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private int menuWidth() {
		return activity.findViewById(R.id.main_left_menu).getWidth();
	}

	private ViewGroup bodyOf(Class<?> screen) {
		// Each body screen is an embedded activity kept by the LocalActivityManager under its
		// class name; its decor view is what the body holds.
		return (ViewGroup) activity.getLocalActivityManager().getActivity(screen.getName()).getWindow().getDecorView();
	}

	private boolean key(int keyCode) {
		// Calls onKeyDown directly, skipping key dispatch, and returns whether MainActivity
		// handled the key.
		return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void opensOnTheHomePageWithTheFiveMenuGroups() {
		// MainActivity publishes the menu view in a static field, which Geren_Activity's menu
		// button uses to toggle screens.
		assertSame(MainActivity.slidingMenuView, menuView);
		assertEquals(1, body.getChildCount());
		assertSame(bodyOf(Geren_Activity.class), body.getChildAt(0));
		assertEquals(1, menuView.getCurrentScreen());
		// Screen 1 with scroll 0 shows the body across the whole view, the menu laid out just off
		// its left edge.
		assertEquals(0, menuView.getScrollX());

		String[][] labels = {{"应用首页", "应用首页"}, {"新闻动态", "新闻资讯", "展会信息"}, {"能源分类", "能源种类", "技术研究"},
				{"供求信息", "供应信息", "求购信息"}, {"更多　　", "关于我们", "我的设置"}};
		ExpandableListView menu = activity.findViewById(R.id.left_menu);
		ExpandableListAdapter adapter = menu.getExpandableListAdapter();
		assertEquals(5, adapter.getGroupCount());
		for (int g = 0; g < labels.length; g++) {
			ViewGroup row = (ViewGroup) adapter.getGroupView(g, false, null, menu);
			assertEquals(labels[g][0], ((TextView) row.findViewById(R.id.left_textView1)).getText().toString());
			// The child count is the row length minus the group label, e.g. 2 for the second row
			// and 1 for the first.
			assertEquals(labels[g].length - 1, adapter.getChildrenCount(g));
			for (int c = 1; c < labels[g].length; c++) {
				TextView child = (TextView) adapter.getChildView(g, c - 1, false, null, menu);
				assertEquals(labels[g][c], child.getText().toString());
			}
		}
	}

	@Test
	public void pickingAChildShowsItsScreenAndClosesTheMenuInTwoSteps() {
		// Opening the menu scrolls to minus the menu's width, e.g. -200 for a 200 px menu.
		menuView.snapToScreen(0);
		settle();
		assertEquals(-menuWidth(), menuView.getScrollX());

		ExpandableListView menu = activity.findViewById(R.id.left_menu);
		menu.expandGroup(1);
		// A child only has a flat position once its group is expanded; child 0 of group 1 sits
		// right after the group's own row.
		int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
		menu.performItemClick(null, flat, 0);
		assertSame(bodyOf(Chanping2.class), body.getChildAt(0));
		assertEquals(1, body.getChildCount());

		// After 250 ms the first closing step has reached its target, width minus the part of
		// totalWidth beyond width: for width 480 and totalWidth 680 that is 480 - 200 = 280, so
		// scrollX is -280.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		int width = menuView.getWidth();
		assertEquals(width - (menuView.totalWidth - width), -menuView.getScrollX());
		// Settling lets the second step finish, leaving screen 1 with no scroll.
		settle();
		assertEquals(1, menuView.getCurrentScreen());
		assertEquals(0, menuView.getScrollX());
	}

	@Test
	public void menuButtonAndMenuKeyToggleTheScreens() {
		// The menu button sits in the home screen's layout and picks the other screen from the
		// current one, 1 to 0 and back.
		bodyOf(Geren_Activity.class).findViewById(R.id.btn_main_left_menu).performClick();
		settle();
		assertEquals(0, menuView.getCurrentScreen());
		assertEquals(-menuWidth(), menuView.getScrollX());
		bodyOf(Geren_Activity.class).findViewById(R.id.btn_main_left_menu).performClick();
		settle();
		assertEquals(1, menuView.getCurrentScreen());
		assertEquals(0, menuView.getScrollX());

		// getCurrentScreen changes as soon as snapToScreen is called, before any scroll frame
		// runs, so the key checks need no settling.
		assertTrue(key(KeyEvent.KEYCODE_MENU));
		assertEquals(0, menuView.getCurrentScreen());
		assertTrue(key(KeyEvent.KEYCODE_MENU));
		assertEquals(1, menuView.getCurrentScreen());
	}

	@Test
	public void backClosesTheMenuThenExitsOnASecondPress() {
		key(KeyEvent.KEYCODE_MENU);
		// With the menu open, back only closes it, so no toast appears yet.
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, menuView.getCurrentScreen());
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		key(KeyEvent.KEYCODE_BACK);
		// The first back with the menu closed shows the 双击退出 toast and keeps the activity running.
		assertEquals("双击退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		SecurityManager before = System.getSecurityManager();
		// A SecurityManager that allows everything except exit turns the exit call into an
		// exception the test can catch, so the test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			key(KeyEvent.KEYCODE_BACK);
			// Reaching this line means the press returned without trying to exit.
			fail("the second back exits");
		} catch (SecurityException expected) {
			// isFinishing is already true when the exception arrives, so finish is called before
			// the exit.
			assertTrue(activity.isFinishing());
		} finally {
			// Restoring the previous manager keeps the exit block from reaching later tests.
			System.setSecurityManager(before);
		}
	}
}
