/*
 * News list screen that requests the same JSON list as TabNewsActivity. onCreate sets tab05, hooks
 * the menu button and calls getdata. getdata's thread posts code 2 with the reply, or -1 on
 * failure, to the Handler. On code 2 the Handler parses the reply with jiexi, binds the items to
 * the ListView through OneMyAdapter and opens ContentShow2 when an item is tapped; other codes
 * only print a line.
 */
package com.example.al.expandable1.gushi;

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

import com.example.zgxnypt.HttpObject;
import com.example.zgxnypt.MainActivity;
import com.example.zgxnypt.OneMyAdapter;
import com.example.zgxnypt.R;
import com.example.zgxnypt.VoRenWuXiaoFei;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabNewsActivity1 extends Activity implements View.OnClickListener {
	private int pageType;
	Intent intent;
	private ListView mListView;
	// 适配器
	private OneMyAdapter mAdapter;
	// ListView数据
	private ArrayList<VoRenWuXiaoFei> list = null;
	public List<String> urls;
	public boolean timeFlag = true;
	int gallerypisition = 0;
	int kn = 0;
	LinearLayout refresh;
	Uri uri;

	/**
	 * A field created on the main thread, so handleMessage, and with it every ListView update,
	 * runs on the UI thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 2) {// 数据获取成功
				String result = (String) msg.obj;
				// Must run before the adapter is built, since jiexi assigns the list that the
				// adapter and the click listener use.
				jiexi(result);

				// ListView适配器
				mAdapter = new OneMyAdapter(TabNewsActivity1.this, list);
				System.out.println("listdesize" + list.size() + ",list:" + String.valueOf(list));
				mListView.setAdapter(mAdapter);
				mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						Intent intent = new Intent(TabNewsActivity1.this,ContentShow2.class);
						// Sends the tapped item's content as the "body" extra; the index is valid
						// because the adapter shows this same list.
						intent.putExtra("body", list.get(position).getContent());
						startActivity(intent);
					}
				});

			} else {
				System.out.println("============");
			}
		};
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// The extra "1" defaults to 1 when it is absent.
		pageType = getIntent().getIntExtra("1", 1); // 获取页面标识

		setContentView(R.layout.tab05);
		mListView = (ListView) findViewById(R.id.listview4);

		initView();
		getdata();
	}

	private void getdata() {
		new Thread() {
			public void run() {
				// Blocks until the server answers, which is why it runs on a worker thread.
				String result = HttpObject.sendPostRequest("http://203.0.113.10/zgxnyptroid/json.php?type=roid&cid=25", null,
						"UTF-8");
				Message msg = handler.obtainMessage();
				// A null reply or the fixed failure text gives code -1, which the Handler only
				// logs.
				if (null == result || result.equals("连接失败")) {// 数据获取不成功
					msg.what = -1;
				} else {
					msg.what = 2;
					msg.obj = result;
				}
				handler.sendMessage(msg);
			};
		}.start();
	}

	private void jiexi(String result) {
		// The list is rebuilt from empty each time. If an entry lacks a key, getString throws and
		// parsing stops with the earlier entries kept; a reply without "list" leaves the list
		// empty.
		list = new ArrayList<VoRenWuXiaoFei>();
		JSONObject jsonobject;
		JSONArray ary;
		try {
			jsonobject = new JSONObject(result);
			ary = jsonobject.getJSONArray("list");
			// 解析 JSONArray
			for (int i = 0; i < ary.length(); i++) {
				JSONObject ary_Obj = ary.getJSONObject(i);
				String title = ary_Obj.getString("title");
				String time = ary_Obj.getString("pubdate");
				String body = ary_Obj.getString("body-url");
				// The first two constructor arguments are null; title, pubdate and body-url fill
				// the remaining three.
				list.add(new VoRenWuXiaoFei(null, null, title, time, body));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void initView(){
		findViewById(R.id.btn_main_left_menu).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_main_left_menu:
				// Screen 1 snaps to 0, and any other screen snaps to 1, so repeated taps toggle
				// the menu.
				if(MainActivity.slidingMenuView.getCurrentScreen() == 1){
					MainActivity.slidingMenuView.snapToScreen(0);
				}else{
					MainActivity.slidingMenuView.snapToScreen(1);
				}
				break;
			default :
				break;
		}

	}
}
