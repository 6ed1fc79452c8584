/*
 * Follows the same fetch, parse and list flow as BaoActivity1, but against a different host and
 * with a different failure string. getdata fetches on a worker thread, handler runs jiexi on the
 * main thread and binds OneMyAdapter, and a tap opens ContentShow2 with the entry's content under
 * "body".
 */
package com.example.zgxnypt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.al.expandable1.gushi.ContentShow2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaoActivity2  extends Activity implements View.OnClickListener{
	private ListView mListView;
	private OneMyAdapter mAdapter;
	private ArrayList<VoRenWuXiaoFei> list = null;
	public boolean timeFlag = true;
	private int pageType;

	int	gallerypisition=0;
	int kn=0;
	Intent intent;
	Uri uri;



	LinearLayout refresh;

	public List<String> urls;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must precede setContentView, since window features cannot be requested afterwards.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE); // Remove Title bar
		pageType = getIntent().getIntExtra("1", 1);
		setContentView(R.layout.tab05);
		mListView = (ListView) findViewById(R.id.listview4);
		initView();

		getdata();
	}
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what 2 carries the response text. For -1 only a log line is printed, and list stays
			// null.
			if (msg.what == 2) {
				String str = (String) msg.obj;
				jiexi(str);
				// A fresh adapter is built for each response from the list jiexi just produced.
				mAdapter = new OneMyAdapter(BaoActivity2.this, list);
				System.out.println("listdesize" + list.size() + ",list:" + (list));
				mListView.setAdapter(mAdapter);

				mListView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
													View view, int position, long id) {

								Intent intent = new Intent(
										BaoActivity2.this, ContentShow2.class);
								intent.putExtra("body",list.get(position).getContent());
								startActivity(intent);
							}
						});

			} else {
				System.out.println("============");
			}
		}

	};
	private void getdata( ) {
		new Thread() {
			@Override
			public void run() {
				String url="http://www.news-host.example/appspace/knerroid/json.php?type=roid&cid=30";

				String strResult = HttpObject.sendPostRequest(
						url,null, "UTF-8");
				Message msg = handler.obtainMessage();
				// Only null and this exact string count as failure. Any other text, including a
				// different failure message, is handed to jiexi, where non-JSON gives an empty
				// list.
				if (strResult != null && !strResult.equals("l\ufffd\ufffd\u02a7\ufffd\ufffd")) {
					msg.what = 2;
					msg.obj = strResult;
				}
				else {
					msg.what = -1;
				}
				handler.sendMessage(msg);
			}
		}.start();
	}
	/**
	 * title, pubdate and body-url are required for each item. The first missing one ends the loop
	 * by JSONException, keeping the earlier rows.
	 */
	private void jiexi(String str) {
		list = new ArrayList<VoRenWuXiaoFei>();
		JSONArray ary;
		try {
			JSONObject jsonObject = new JSONObject(str);
			ary = jsonObject.getJSONArray("list");
			for (int i = 0; i < ary.length(); i++) {
				JSONObject ary_Obj = ary.getJSONObject(i);

				String title = ary_Obj.getString("title");
				String time = ary_Obj.getString("pubdate");
				String body = ary_Obj.getString("body-url");
				list.add(new VoRenWuXiaoFei(null,null, title, time, body));



			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void initView(){
		findViewById(R.id.btn_main_left_menu).setOnClickListener(this);
	}
	//跳转菜单
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_main_left_menu:
				// From screen 1 the shared menu snaps to 0; from any other screen it snaps to 1.
				if (MainActivity.slidingMenuView.getCurrentScreen() == 1) {
					MainActivity.slidingMenuView.snapToScreen(0);
				}else{
					MainActivity.slidingMenuView.snapToScreen(1);
				}
				break;
			default:
				break;
		}
	}
}
