package com.obnerel.commonsurport.componet.postreport.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cc.briralix.A834.R;

import com.drararia.loadcore.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class YJRAnalysis extends BroadcastReceiver {
	private static String sUserId;
	private static long sBegin;

	public static void init(Context context, String userid) {
		sUserId = userid;
	}

	public static void onResume_addActBegin() {
		sBegin = System.currentTimeMillis();
	}

	public static void onPause_addActEnd(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("yjr_analysis", Context.MODE_PRIVATE);
		try {
			JSONArray records = new JSONArray(prefs.getString("records", "[]"));
			records.put(new JSONObject().put("userid", sUserId).put("activity", context.getClass().getName())
					.put("begin", sBegin).put("end", System.currentTimeMillis()));
			prefs.edit().putString("records", records.toString()).commit();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void openAnalysisAlarm(Context context) {
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, new Intent(context, YJRAnalysis.class), 0);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
				System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR, operation);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		PendingResult result = goAsync();
		new Thread(() -> {
			SharedPreferences prefs = context.getSharedPreferences("yjr_analysis", Context.MODE_PRIVATE);
			String records = prefs.getString("records", null);
			if (records != null && HttpUtils.request(context.getString(R.string.report_url), records, null).code == 200) {
				prefs.edit().remove("records").commit();
			}
			result.finish();
		}).start();
	}
}
