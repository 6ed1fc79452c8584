/*
 * Reuses OneMyAdapter's list, count and item lookup but draws each entry with the three_item
 * layout, which adds a picture. Each time a row is drawn, an ImageAsyncTask is started for that
 * row's ImageView with the entry's image URL.
 */
package com.example.zgxnypt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.al.expandable1.gushi.ImageAsyncTask;

import java.util.ArrayList;

/**
 * A row per news entry with its picture, title and date.
 */
public class ThreeAdapter extends OneMyAdapter {

	public ThreeAdapter(Context context, ArrayList<VoRenWuXiaoFei> list, ListView listView) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates from the parent's context, not from the one given to the constructor.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.three_item, parent, false);
		}
		// getItem returns the entry from the shared list, cast back from Object.
		VoRenWuXiaoFei item = (VoRenWuXiaoFei) getItem(position);
		((TextView) convertView.findViewById(R.id.three_tv_title)).setText(item.getText());
		((TextView) convertView.findViewById(R.id.three_tv_money)).setText(item.getTime());
		// A new task starts on every getView call, recycled rows included; the empty string is the
		// only argument passed to execute.
		new ImageAsyncTask((ImageView) convertView.findViewById(R.id.three_iv), item.getImgurl()).execute("");
		return convertView;
	}
}
