package com.obnerel.commonsurport.componet.update;

import android.app.Activity;

import cc.briralix.A834.R;

public class PlatformUpdateInfoGetter {
	public static void checkUpdate(Activity activity, String appoid) {
		UpdateInfoGetter.fetch(activity, R.string.platform_url, appoid, true);
	}
}
