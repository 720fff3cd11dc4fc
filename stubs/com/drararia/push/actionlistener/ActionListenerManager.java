/* Stand-in for the push plugin: keeps opens in its preferences. */
package com.drararia.push.actionlistener;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public class ActionListenerManager {
	public static void saveOpen(Context context, Map<String, Object> datas) {
		context.getSharedPreferences("opens", Context.MODE_PRIVATE).edit()
				.putString("" + datas.get("time"), new JSONObject(datas).toString()).commit();
	}
}
