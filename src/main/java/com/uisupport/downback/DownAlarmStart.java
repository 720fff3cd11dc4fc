package com.uisupport.downback;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.drararia.loadcore.utils.HttpUtils;
import com.obnerel.commonsurport.componet.update.UpdateBean;
import com.obnerel.webview.MyApplication;

import java.io.File;

public class DownAlarmStart extends BroadcastReceiver {
	private static AlarmManager sAlarmManager;
	private static PendingIntent sOperation;

	public void setAlarm(Context context) {
		sAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		sOperation = PendingIntent.getBroadcast(context, 0, new Intent(context, DownAlarmStart.class), 0);
		sAlarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
				AlarmManager.INTERVAL_HOUR, sOperation);
	}

	public void stopAlarm() {
		if (sOperation != null) {
			sAlarmManager.cancel(sOperation);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		UpdateBean update = ((MyApplication) context.getApplicationContext()).getUpdateinfo();
		PendingResult result = goAsync();
		new Thread(() -> {
			File apk = new File(context.getCacheDir(), "update.apk");
			try {
				if (update != null && update.versionCode > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode
						&& HttpUtils.downFile(update.url, apk.getPath()).code == 200) {
					context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk),
							"application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			result.finish();
		}).start();
	}
}
