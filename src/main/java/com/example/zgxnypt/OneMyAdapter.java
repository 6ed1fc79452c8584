/*
 * Adapts a list of VoRenWuXiaoFei entries to a ListView, one newsitem row per entry showing its
 * text and time. The list is held by reference, not copied, so getCount and getView always read
 * the caller's current contents.
 */
package com.example.zgxnypt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row per news entry: its title and its date.
 */
public class OneMyAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Shared with the caller; getCount, getItem and getView read it on each call.
	 */
	private ArrayList<VoRenWuXiaoFei> list;

	public OneMyAdapter(Context context, ArrayList<VoRenWuXiaoFei> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id belongs to a place in the list, not to an
		// entry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its inflated views; only a fresh row is inflated, with attachToRoot
		// false because the ListView adds the row itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.newsitem, parent, false);
		}
		((TextView) convertView.findViewById(R.id.text01)).setText(list.get(position).getText());
		((TextView) convertView.findViewById(R.id.text02)).setText(list.get(position).getTime());
		return convertView;
	}
}
