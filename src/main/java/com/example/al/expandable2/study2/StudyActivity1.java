package com.example.al.expandable2.study2;

import com.example.zgxnypt.Chanping2;

/**
 * 能源种类: the list of category 26 of the news server.
 */
public class StudyActivity1 extends Chanping2 {

	@Override
	protected String feedUrl() {
		return "http://203.0.113.10/zgxnyptroid/json.php?type=roid&cid=26";
	}
}
