/*
 * Runs each list screen against the local news server and checks its rows, the pictures of
 * pictured rows, opening a row's article, the food list's back-key dialog, and what an empty
 * category and an unreachable server leave. NewsStore writes articles into a fresh folder and
 * routes HTTP through its server by the proxy properties; the server is stopped after each test.
 * Lists are filled some time after setup, so loaded polls with waitFor until the ListView has an
 * adapter.
 */
package com.example.zgxnypt;

import static com.example.zgxnypt.NewsStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.al.expandable1.gushi.ContentShow2;
import com.example.al.expandable1.gushi.TabNewsActivity;
import com.example.al.expandable1.gushi.TabNewsActivity1;
import com.example.al.expandable2.study2.StudyActivity1;
import com.example.al.expandable3.zhici.VarietyActivity;
import com.example.al.expandable4.qingchun.FoodActivity;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsListsTest {
	private NewsStore store;

	@Before
	public void startStandIn() throws Exception {
		store = new NewsStore();
	}

	@After
	public void stopStandIn() {
		// Stopping frees the port; a proxy port changed by a test stays set until the next
		// NewsStore replaces it.
		store.server.stop();
	}

	private static ListView listOf(Activity activity) {
		// Every list screen is expected to use the same listview4 id.
		return activity.findViewById(R.id.listview4);
	}

	private static ListAdapter loaded(Activity activity) {
		// A missing adapter means the list has not arrived yet; waitFor fails after ten seconds if
		// it never does.
		waitFor(() -> listOf(activity).getAdapter() != null);
		return listOf(activity).getAdapter();
	}

	/**
	 * Flattens a row into its TextViews' texts, depth-first in child order, each followed by '|',
	 * e.g. 'title|date|' for a row of two text views; any other leaf yields an empty string.
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		StringBuilder all = new StringBuilder();
		// The instanceof check in the loop condition makes a leaf that is neither text nor group,
		// such as the picture, add nothing.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			all.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return all.toString();
	}

	@Test
	public void everyListScreenShowsTheArticlesOfItsOwnCategory() throws Exception {
		// Each entry pairs a screen with the site path and category id its request must name;
		// screens sharing both, such as Chanping1 and BaoActivity, are served the same articles.
		Object[][] screens = {{Chanping1.class, "zgxnyptroid", 27}, {Chanping2.class, "zgxnyptroid", 24},
				{Chanping3.class, "zgkyqdroid", 28}, {Chanping4.class, "zgychywroid", 30},
				{Chanping5.class, "appspace/tmgwroid", 29}, {Chanping6.class, "appspace/tmgwroid", 30},
				{BaoActivity.class, "zgxnyptroid", 27}, {BaoActivity1.class, "zgxnyptroid", 29},
				{BaoActivity2.class, "appspace/knerroid", 30}, {TabNewsActivity.class, "zgxnyptroid", 25},
				{TabNewsActivity1.class, "zgxnyptroid", 25}, {StudyActivity1.class, "zgxnyptroid", 26},
				{VarietyActivity.class, "zgxnyptroid", 28}, {FoodActivity.class, "zgxnyptroid", 29}};
		for (Object[] screen : screens) {
			for (String name : new String[] {"a", "b"}) {
				String title = screen[1] + " " + screen[2] + " " + name;
				// Titles spell out site, id and name and the date string carries the id, so a row
				// from another category fails the checks below; e.g. Chanping2 gets 'zgxnyptroid
				// 24 a' and 'zgxnyptroid 24 b'.
				store.article((String) screen[1], (Integer) screen[2], name, title, "2026-12-0" + screen[2], "text", false);
			}
		}
		for (Object[] screen : screens) {
			Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
			ListAdapter adapter = loaded(activity);
			// Writing a shared site and id twice overwrites the same a and b files, so every
			// category holds two articles and any extra row would come from elsewhere.
			assertEquals(screen[0].toString(), 2, adapter.getCount());
			for (int i = 0; i < 2; i++) {
				String row = texts(adapter.getView(i, null, listOf(activity)));
				// Row 0 must be article a, so the list keeps the server's order, and the title
				// must be the row's first text.
				assertTrue(row, row.startsWith(screen[1] + " " + screen[2] + " " + (i == 0 ? "a" : "b") + "|"));
				assertTrue(row, row.contains("2026-12-0" + screen[2]));
			}
		}
	}

	@Test
	public void picturedRowsLoadTheirPictures() throws Exception {
		// Only article a gets a png copied beside it.
		store.article("zgxnyptroid", 27, "a", "with picture", "2026-12-01", "text", true);
		store.article("zgxnyptroid", 27, "b", "without picture", "2026-12-02", "text", false);
		BaoActivity activity = Robolectric.buildActivity(BaoActivity.class).setup().get();
		ListAdapter adapter = loaded(activity);
		ImageView with = adapter.getView(0, null, listOf(activity)).findViewById(R.id.three_iv);
		ImageView without = adapter.getView(1, null, listOf(activity)).findViewById(R.id.three_iv);
		waitFor(() -> with.getDrawable() != null && without.getDrawable() != null);
		// The pictured row must decode to a 48-pixel-wide bitmap; the unpictured row still gets a
		// drawable, but one without a bitmap.
		assertEquals(48, ((BitmapDrawable) with.getDrawable()).getBitmap().getWidth());
		assertNull(((BitmapDrawable) without.getDrawable()).getBitmap());
	}

	@Test
	public void aTapOpensTheRowsArticle() throws Exception {
		store.article("zgxnyptroid", 24, "a", "First", "2026-12-01", "first text", false);
		String page = store.article("zgxnyptroid", 24, "b", "Second", "2026-12-02", "second text", false);
		Chanping2 list = Robolectric.buildActivity(Chanping2.class).setup().get();
		loaded(list);
		// Position 1 is the second row, article b, whose page URL must reach ContentShow2 under
		// the body extra.
		listOf(list).performItemClick(null, 1, 1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(ContentShow2.class.getName(), intent.getComponent().getClassName());
		assertEquals(page, intent.getStringExtra("body"));

		// Robolectric only records started activities, so the recorded intent is started by hand
		// to run the article screen.
		ContentShow2 article = Robolectric.buildActivity(ContentShow2.class, intent).setup().get();
		waitFor(() -> article.findViewById(R.id.textView3) != null);
		assertEquals("Second", ((TextView) article.findViewById(R.id.textView1)).getText().toString());
		assertEquals("second text", ((TextView) article.findViewById(R.id.textView3)).getText().toString());
	}

	@Test
	public void foodRowsOpenTheirContentAndBackAsksFirst() throws Exception {
		store.article("zgxnyptroid", 29, "a", "Food", "2026-12-03", "food text", false);
		FoodActivity food = Robolectric.buildActivity(FoodActivity.class).setup().get();
		loaded(food);
		// Position 0 is the only row; the intent it starts must carry title, time and content for
		// ContentShow.
		listOf(food).performItemClick(null, 0, 0);
		Intent intent = shadowOf(food).getNextStartedActivity();
		ContentShow content = Robolectric.buildActivity(ContentShow.class, intent).setup().get();
		// The whole window's text, in layout order, must be exactly the three extras.
		assertEquals("Food|2026-12-03|food text|", texts(content.findViewById(R.id.textView1).getRootView()));

		// Back on the food list returns true and opens a confirmation dialog instead of finishing.
		assertTrue(food.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("确定要退出吗?", shadowOf(dialog).getMessage().toString());
		// The negative button dismisses the dialog; idling runs any posted work before the checks.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(food.isFinishing());
	}

	@Test
	public void aFailedRequestLeavesNoListAndAnEmptyCategoryAnEmptyOne() throws Exception {
		// No article for category 24 was written, so the list arrives with zero rows rather than
		// no adapter.
		Chanping2 empty = Robolectric.buildActivity(Chanping2.class).setup().get();
		assertEquals(0, loaded(empty).getCount());

		int closed;
		// Binding port 0 takes a free port and closing the socket releases it, so nothing listens
		// there afterwards.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		// Pointing the proxy at that closed port makes every request fail to connect.
		NewsStore.useProxy(closed);
		// sendPostRequest catches the failed connection and returns its 连接失败 text.
		assertEquals("连接失败", HttpObject.sendPostRequest("http://203.0.113.10/zgxnyptroid/json.php?type=roid&cid=24", null, "UTF-8"));
		Chanping2 failed = Robolectric.buildActivity(Chanping2.class).setup().get();
		// A failed load shows only as absence, so the test waits out a full second, with waitFor
		// idling the looper meanwhile, before checking.
		long until = System.nanoTime() + 1_000_000_000L;
		waitFor(() -> System.nanoTime() > until);
		// After a failed request the list screen sets no adapter at all.
		assertNull(listOf(failed).getAdapter());
	}
}
