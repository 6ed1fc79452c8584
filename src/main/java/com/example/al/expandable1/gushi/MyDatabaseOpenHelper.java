/*
 * Opens the app's SQLite database at version 1 and, when the file is first created, builds the
 * user table with autoincrementing ids and name and password columns declared as varchar(20).
 */
package com.example.al.expandable1.gushi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database, holding the table of users.
 */
public class MyDatabaseOpenHelper extends SQLiteOpenHelper {

	public MyDatabaseOpenHelper(Context context) {
		// The version stays 1 here, so onUpgrade is only called once this number is raised; the
		// null factory gives the default cursors.
		super(context, "zgxnypt.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table user(user_id integer primary key autoincrement, name varchar(20), password varchar(20))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
