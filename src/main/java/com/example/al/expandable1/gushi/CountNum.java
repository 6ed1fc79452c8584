/*
 * Base activity whose static counter, name and ProductMessage map are shared by every instance of
 * it and of its subclasses, such as ContentShow3; the instance accessors read and write those
 * shared values.
 */
package com.example.al.expandable1.gushi;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class CountNum extends Activity {
	public static   int m=0;
    public static String name;
	public  static Map<String,ProductMessage> map=new HashMap<String,ProductMessage>();
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public  int getM(){
		return m;
	}
	public  void  setM(int m){
		this.m=m;

	}
}
