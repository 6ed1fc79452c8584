/*
 * Holds one static, mutable list of Activity instances shared process-wide.
 */
package com.example.database;

import android.app.Activity;

import java.util.ArrayList;

public class Contants {
	public static ArrayList<Activity> list = new ArrayList<Activity>();
}
