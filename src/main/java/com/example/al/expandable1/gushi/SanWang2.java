/*
 * Signs users in and registers them from the login layout, checking names and passwords through
 * UserMessageTableOperater and reporting each result in a short toast. Both buttons send their
 * clicks to onClick, and any other click, such as the menu button that Geren_Activity wires, falls
 * through to the parent.
 */
package com.example.al.expandable1.gushi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.zgxnypt.Geren_Activity;
import com.example.zgxnypt.R;

/**
 * My settings: signs in and registers users kept in the app's database.
 */
public class SanWang2 extends Geren_Activity {
	private UserMessageTableOperater operater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate calls layout() and sets the login layout, so the buttons can only be
		// looked up after it.
		super.onCreate(savedInstanceState);
		operater = new UserMessageTableOperater(this);
		findViewById(R.id.loginbtn).setOnClickListener(this);
		findViewById(R.id.regis).setOnClickListener(this);
	}

	@Override
	protected int layout() {
		return R.layout.login;
	}

	@Override
	public void onClick(View v) {
		// Both fields are read on every click, even one that falls through to the parent.
		String name = ((EditText) findViewById(R.id.username)).getText().toString();
		String password = ((EditText) findViewById(R.id.password)).getText().toString();
		switch (v.getId()) {
		case R.id.loginbtn:
			toast(operater.query(name, password) ? "登录成功" : "用户名或密码错误");
			break;
		case R.id.regis:
			// Registration checks the name alone first, so a taken name is refused whatever the
			// password, and no duplicate row is inserted.
			if (operater.query(name)) {
				toast("用户名已存在");
			} else {
				UserMessage user = new UserMessage();
				user.setName(name);
				user.setPassword(password);
				operater.insert(user);
				toast("注册成功");
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Short toasts are enough because every message here is a single phrase.
	 */
	private void toast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
