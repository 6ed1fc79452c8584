package com.example.zgxnypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.al.expandable1.gushi.SanWang2;
import com.example.al.expandable1.gushi.UserMessage;
import com.example.al.expandable1.gushi.UserMessageTableOperater;
import com.example.al.expandable5.TouchActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

	private static UserMessage user(String name, String password) {
		UserMessage user = new UserMessage();
		user.setName(name);
		user.setPassword(password);
		return user;
	}

	@Test
	public void storeKeepsQueriesAndDeletesUsers() {
		UserMessageTableOperater store = new UserMessageTableOperater(RuntimeEnvironment.getApplication());
		store.insert(user("li", "one"));
		store.insert(user("wang", "two"));

		assertEquals("wang", store.query(2).getName());
		assertEquals("two", store.query(2).getPassword());
		assertTrue(store.query("li"));
		assertFalse(store.query("zhao"));
		assertTrue(store.query("li", "one"));
		assertFalse(store.query("li", "two"));
		List<UserMessage> all = store.queryAll();
		assertEquals(2, all.size());
		assertEquals("li", all.get(0).getName());

		store.delete(1);
		assertNull(store.query(1).getName());
		assertEquals(1, store.queryAll().size());
	}

	private static void submit(Activity screen, String name, String password, int button) {
		((EditText) screen.findViewById(R.id.username)).setText(name);
		((EditText) screen.findViewById(R.id.password)).setText(password);
		screen.findViewById(button).performClick();
	}

	@Test
	public void settingsRegistersAndSignsIn() {
		SanWang2 screen = Robolectric.buildActivity(SanWang2.class).setup().get();
		submit(screen, "li", "secret", R.id.regis);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		submit(screen, "li", "secret", R.id.loginbtn);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		submit(screen, "li", "wrong", R.id.loginbtn);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		submit(screen, "li", "other", R.id.regis);
		assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new UserMessageTableOperater(screen).queryAll().size());
	}

	@Test
	public void aboutUsOpensFromTheMenuAndItsButtonTogglesIt() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ExpandableListView menu = main.findViewById(R.id.left_menu);
		menu.expandGroup(4);
		menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(4, 0)), 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Activity about = main.getLocalActivityManager().getCurrentActivity();
		assertTrue(about instanceof TouchActivity);
		ViewGroup page = (ViewGroup) about.findViewById(R.id.titleText).getParent().getParent();
		assertTrue(((TextView) page.getChildAt(1)).getText().toString().contains("供应与求购"));

		about.findViewById(R.id.btn_main_left_menu).performClick();
		assertEquals(0, MainActivity.slidingMenuView.getCurrentScreen());
		about.findViewById(R.id.btn_main_left_menu).performClick();
		assertEquals(1, MainActivity.slidingMenuView.getCurrentScreen());
	}
}
