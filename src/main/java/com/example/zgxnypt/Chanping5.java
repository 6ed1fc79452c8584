/*
 * Displays a remote news list and lets the user open an entry. onCreate lays out the screen and
 * calls getdata, whose background thread POSTs to a fixed URL and posts the response to handler.
 * handler turns the JSON into VoRenWuXiaoFei rows through jiexi, hands them to OneMyAdapter, and
 * opens ContentShow2 with a tapped row's content. A menu button toggles MainActivity's shared
 * sliding menu.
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

public class Chanping5 extends Activity implements View.OnClickListener
{
	Uri uri;
	Intent intent;
	LinearLayout refresh;

    private ListView mListView;

    private ArrayList<VoRenWuXiaoFei> list = null;

    private OneMyAdapter mAdapter;


    public List<String> urls;

	public boolean timeFlag= true;

	int gallerypisition = 0;

	private int  pageType;

    int count = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features are locked once content is set, so the no-title request must stay ahead
		// of setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		pageType = getIntent().getIntExtra("1",1);
		setContentView(R.layout.tab05);
        mListView = (ListView) findViewById(R.id.listview4);
		initView();
        getdata();
	}

    private void getdata() {
        new Thread(){
            @Override
            public void run() {

                // This screen reads cid=29 from a fixed address. The response is expected to be a
                // JSON object holding a "list" array.
                String url = "http://www.newsfeed.example/appspace/tmgwroid/json.php?type=roid&cid=29";
                String result = HttpObject.sendPostRequest(url, null, "UTF-8");
                Message msg = handler.obtainMessage();
                // A null result, or one equal to this fixed marker string, is mapped to -1. Every
                // other response is sent as message 2, even an empty or non-JSON body.
                if (result != null && !result.equals("l\ufffd\ufffd\u02a7\ufffd\ufffd")) {
                    msg.what = 2;
                    msg.obj = result;
                }else{
                    msg.what = -1;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }


    /**
     * The handler is created on the thread that constructs the activity and dispatches there, so
     * touching mListView inside it is allowed.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                String result = (String) msg.obj;
                // jiexi assigns a new list each time it runs, so the adapter and the click
                // listener below share that same list instance.
                jiexi(result);
                mAdapter = new OneMyAdapter(Chanping5.this,list);
                System.out.println("listdesize" + list.size() + ",list:" + String.valueOf(list));
                mListView.setAdapter(mAdapter);

                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        Intent intent = new Intent(Chanping5.this,
                                ContentShow2.class);
                        intent.putExtra("body", list.get(position).getContent());
                        startActivity(intent);
                    }

                });
            }else{
                System.out.println("============");
            }
        }
    };

    /**
     * Each entry needs "title", "pubdate" and "body-url". The first entry missing one of these
     * ends parsing, keeping earlier rows: with entries 0 and 1 valid and entry 2 broken, two rows
     * appear.
     */
    private void jiexi(String result) {
        list = new ArrayList<VoRenWuXiaoFei>();

        try {
            JSONArray ary = new JSONObject(result).getJSONArray("list");
            for (int i = 0; i < ary.length(); i++) {
                JSONObject ary_Obj = ary.getJSONObject(i);
                String title = ary_Obj.getString("title");
                String time = ary_Obj.getString("pubdate");
                String body = ary_Obj.getString("body-url");

                list.add(new VoRenWuXiaoFei(null, null, title, time, body));

			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	private void initView() {
		findViewById(R.id.btn_main_left_menu).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_main_left_menu:
			// If the menu is on screen 1 it snaps to 0; any other current screen snaps to 1.
			if (MainActivity.slidingMenuView.getCurrentScreen() == 1) {
				MainActivity.slidingMenuView.snapToScreen(0);
			} else {
				MainActivity.slidingMenuView.snapToScreen(1);
			}
			break;

		default:
			break;
		}
	}
	
}
