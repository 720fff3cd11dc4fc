/* Stand-in for the plugin framework's log. */
package com.plugin.util;

public class LogUtil {
	public static void e(String msg) {
		android.util.Log.e("plugin", msg);
	}
}
