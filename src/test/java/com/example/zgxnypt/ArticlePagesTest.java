/*
 * Checks each article screen against one page on the local news server: ContentShow3 shows the
 * passed title and time and loads the picture, ContentShow4 pulls heading, date and text from the
 * page, News_DataActivity1 shows heading and content and finishes on its back button, and Genxing
 * opens with its layout. A fresh NewsStore writes the article before each test and its server is
 * stopped after it.
 */
package com.example.zgxnypt;

import static com.example.zgxnypt.NewsStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.al.expandable1.gushi.ContentShow3;
import com.example.al.expandable1.gushi.ContentShow4;
import com.example.al.expandable1.gushi.Genxing;
import com.example.al.expandable1.gushi.News_DataActivity1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticlePagesTest {
	private NewsStore store;
	private String page;

	@Before
	public void startStandIn() throws Exception {
		store = new NewsStore();
		// The article is written with a picture, so a .png sits beside it for the picture check;
		// the returned URL ends in .html.
		page = store.article("zgxnyptroid", 24, "a", "Solar park opens", "2026-12-05", "Panels on the hill.", true);
	}

	@After
	public void stopStandIn() {
		// Stopping frees the server's port; the proxy properties NewsStore set stay until the next
		// test's NewsStore sets them again.
		store.server.stop();
	}

	private static String text(android.app.Activity activity, int id) {
		// Throws ClassCastException if the id names a view that is not a TextView, and
		// NullPointerException if no such view exists.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void productPageShowsItsTitleTimeAndPicture() {
		// The picture URL is the page URL with .html swapped for .png, matching the file NewsStore
		// copied beside the text.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentShow3.class)
				.putExtra("url", page).putExtra("img", page.replace(".html", ".png"))
				.putExtra("title", "Solar park opens").putExtra("time", "2026-12-05");
		ContentShow3 activity = Robolectric.buildActivity(ContentShow3.class, intent).setup().get();
		ImageView picture = activity.findViewById(R.id.productimage);
		// waitFor idles the main looper until the picture is set, failing after ten seconds.
		waitFor(() -> picture.getDrawable() != null);
		assertEquals("Solar park opens", text(activity, R.id.tit));
		assertEquals("2026-12-05", text(activity, R.id.time));
		assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
	}

	@Test
	public void pageExtractShowsHeadingDateAndThirdItem() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentShow4.class).putExtra("url", page);
		ContentShow4 activity = Robolectric.buildActivity(ContentShow4.class, intent).setup().get();
		// textView1 may not exist right after setup, so the test waits until it does before
		// reading the three fields.
		waitFor(() -> activity.findViewById(R.id.textView1) != null);
		assertEquals("Solar park opens", text(activity, R.id.textView1));
		assertEquals("2026-12-05", text(activity, R.id.textView2));
		assertEquals("Panels on the hill.", text(activity, R.id.textView3));
	}

	@Test
	public void newsPageShowsHeadingAndContentAndGoesBack() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), News_DataActivity1.class).putExtra("news1", page);
		News_DataActivity1 activity = Robolectric.buildActivity(News_DataActivity1.class, intent).setup().get();
		waitFor(() -> text(activity, R.id.text_details2).length() > 0);
		// trim() lets the heading and body carry surrounding whitespace.
		assertEquals("Solar park opens", text(activity, R.id.text_details).trim());
		assertEquals("Panels on the hill.", text(activity, R.id.text_details2).trim());
		activity.findViewById(R.id.news_data_back).performClick();
		// isFinishing being true shows the back button called finish.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updatePageOpensWithItsLayout() {
		Genxing activity = Robolectric.buildActivity(Genxing.class).setup().get();
		android.view.ViewGroup content = activity.findViewById(android.R.id.content);
		// The first child of the content frame must be a TextView whose text contains the given
		// phrase.
		assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("中国新能源平台"));
	}
}
