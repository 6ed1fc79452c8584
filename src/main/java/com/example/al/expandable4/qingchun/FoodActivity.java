/*
 * Fetches a JSON list over HTTP and shows it, opening ContentShow for a tapped entry with its
 * title, time and content. onCreate sets the layout and menu button, then getdata fetches on a
 * worker thread and posts the result to handler, which runs jiexi on the main thread before
 * binding OneMyAdapter and the click listener. list is shared by the parser, adapter and listener,
 * and stays null until a fetch succeeds. Back is intercepted and can end the whole process.
 */
package com.example.al.expandable4.qingchun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.zgxnypt.ContentShow;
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

public class FoodActivity  extends Activity implements View.OnClickListener{
	private ListView mListView;
	private OneMyAdapter mAdapter;
	/**
	 * jiexi replaces this with a new list instead of clearing it, and the click listener reads the
	 * field at click time.
	 */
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
		// This must come before setContentView, because window features cannot be requested once
		// content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE); // Remove Title bar
		// pageType is 1 when the intent has no "1" extra. With pageType == 1, Back asks for
		// confirmation instead of just finishing.
		pageType = getIntent().getIntExtra("1", 1);
		setContentView(R.layout.tab05);
		mListView = (ListView) findViewById(R.id.listview4);
		initView();

		getdata();
	}
	/**
	 * This is created as a field while the activity is built on the main thread, so handleMessage
	 * runs on that thread, where the ListView may be touched.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The worker sends what 2 with the raw text in obj. It sends -1 for null or failed
			// fetches, which only logs and leaves list null and the ListView empty.
			if (msg.what == 2) {
				String str = (String) msg.obj;
				jiexi(str);
				mAdapter = new OneMyAdapter(FoodActivity.this, list);
				System.out.println("listdesize" + list.size() + ",list:" + (list));
				mListView.setAdapter(mAdapter);

				mListView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
													View view, int position, long id) {

								Intent intent = new Intent(
										FoodActivity.this, ContentShow.class);
								intent.putExtra("title", list.get(position).getText());
								intent.putExtra("time", list.get(position).getTime());
								intent.putExtra("content",list.get(position).getContent());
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
				String url="http://203.0.113.10/zgxnyptroid/json.php?type=roid&cid=29";

				String strResult = HttpObject.sendPostRequest(
						url,null, "UTF-8");
				Message msg = handler.obtainMessage();
				// Only null and this one fixed string count as failure; any other text, even
				// non-JSON, goes on as what 2.
				if (strResult != null && !strResult.equals("\u8fde\u63a5\u5931\u8d25")) {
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
	 * A JSONException stops the loop but keeps the rows added so far. If the third item lacks
	 * "body", two rows remain; if the text is not a JSON object, the list is empty.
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
				String time = ary_Obj.getString("fbdate");
				String content = ary_Obj.getString("body");

				list.add(new VoRenWuXiaoFei(null,null,title,time,content));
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
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat-count check reacts only to the first event of a Back press, so holding the
		// key opens one dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (pageType == 1) {
				dialog();
			} else {
				finish();
			}
		}
		// Returning true for every key code skips the default handling of any key, Back included.
		return true;
	}
	//退出
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("\u786e\u5b9a\u8981\u9000\u51fa\u5417?");
		builder.setTitle("\u63d0\u793a");
		builder.setPositiveButton("\u786e\u8ba4",	new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,	int which) {
				dialog.dismiss();
				// This ends the whole process, not just this activity.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		builder.setNegativeButton("\u53d6\u6d88",	new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,	int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
