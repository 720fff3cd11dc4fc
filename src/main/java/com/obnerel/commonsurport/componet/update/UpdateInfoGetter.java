package com.obnerel.commonsurport.componet.update;

import android.app.Activity;

import cc.briralix.A834.R;

import com.drararia.loadcore.utils.HttpUtils;
import com.obnerel.commonsurport.MLog;
import com.obnerel.webview.MyApplication;

import org.json.JSONObject;

public class UpdateInfoGetter {
	public static void checkUpdate(Activity activity, String appoid) {
		fetch(activity, R.string.update_url, appoid, false);
	}

	static void fetch(Activity activity, int urlId, String appoid, boolean plugConfig) {
		MyApplication app = (MyApplication) activity.getApplication();
		String url = activity.getString(urlId) + appoid;
		new Thread(() -> {
			HttpUtils.ResponseObj obj = HttpUtils.request(url, null, null);
			try {
				JSONObject json = new JSONObject(obj.code == 200 ? obj.result : "");
				UpdateBean bean = new UpdateBean();
				bean.versionCode = json.getInt("versionCode");
				bean.url = json.getString("url");
				if (plugConfig) {
					app.setPlugConfig(bean);
				} else {
					app.setUpdateInfo(bean);
				}
			} catch (Exception e) {
				MLog.d("UpdateInfoGetter", e.toString());
			}
		}).start();
	}
}
