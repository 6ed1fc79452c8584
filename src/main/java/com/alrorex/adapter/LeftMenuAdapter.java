/*
 * Builds a two-level expandable menu from fixed arrays: five groups, each shown as an icon and a
 * label, with child labels under each one. Group views come from the leftmenuadapter layout and
 * are reused when a convertView is passed in. Child views are always new plain TextViews. The
 * arrays pho, MainMenu and ZiMenu are all indexed by group position, so they must keep the same
 * length and order.
 */
package com.alrorex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zgxnypt.R;

public class LeftMenuAdapter extends BaseExpandableListAdapter{


	private LayoutInflater mLayoutInflater;
	private Context context;
	/**
	 * Icons indexed by group position, one per MainMenu entry in the same order.
	 */
	private int[] pho = {R.drawable.shuyuan,R.drawable.lun,R.drawable.daxue,
            R.drawable.zhluntan,R.drawable.gongsi};
	private String[] MainMenu = {"应用首页","新闻动态","能源分类","供求信息","更多　　"};
	/**
	 * Each row holds the child labels of the group at the same index; the first group has one
	 * child and the others two, so getChildrenCount returns 1 or 2.
	 */
	private String[][] ZiMenu ={{"应用首页"},{"新闻资讯","展会信息"},{"能源种类","技术研究"},

            {"供应信息","求购信息"},{"关于我们","我的设置"}};

	public LeftMenuAdapter(Context context){
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return MainMenu.length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return MainMenu[groupPosition];
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ZiMenu[groupPosition].length;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ZiMenu[groupPosition][childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@SuppressLint({ "NewApi", "NewApi" })
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		mLayoutInflater = LayoutInflater.from(context);
		// Inflate only when no recycled view is given; for a recycled view, the image and text
		// below overwrite whatever it showed before.
		if(convertView== null){
			convertView = mLayoutInflater.inflate(R.layout.leftmenuadapter,null);
		}
		ImageView img =(ImageView) convertView.findViewById(R.id.left_imageView1);
		img.setImageResource(pho[groupPosition]);
		TextView tv2 =(TextView) convertView.findViewById(R.id.left_textView1);
		tv2.setText(MainMenu[groupPosition]);
		tv2.setTextColor(Color.BLACK);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A new TextView is made on every call, and the left padding of 40 indents it under its
		// group's row.
		TextView tv1 = new TextView(context);
		tv1.setText(ZiMenu[groupPosition][childPosition]);
		tv1.setPadding(40,15, 15, 15);
		tv1.setTextColor(Color.BLACK);
		return tv1;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
