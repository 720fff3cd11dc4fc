package com.obnerel.commonsurport;

import android.util.Log;

public class MLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
