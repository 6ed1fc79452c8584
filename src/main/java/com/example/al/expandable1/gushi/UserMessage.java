package com.example.al.expandable1.gushi;

/**
 * A user of the app: a name and a password.
 */
public class UserMessage {
	private String name;
	private String password;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
