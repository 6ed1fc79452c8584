package com.example.al.expandable3.zhici;

import com.example.zgxnypt.Chanping2;

/**
 * 供应信息: the list of category 28 of the news server.
 */
public class VarietyActivity extends Chanping2 {

	@Override
	protected String feedUrl() {
		return "http://203.0.113.10/zgxnyptroid/json.php?type=roid&cid=28";
	}
}
