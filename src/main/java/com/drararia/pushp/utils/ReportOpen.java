package com.drararia.pushp.utils;

import android.content.Context;

import cc.briralix.A834.R;

import com.drararia.loadcore.LoadManager;
import com.plugin.core.PluginLoader;
import com.plugin.util.LogUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReportOpen {
	@SuppressWarnings("rawtypes")
	public static void reportOpen(Context context) {
		Map<String, Object> datas = new HashMap<String, Object>();
		datas.put("packageName", context.getPackageName());
		datas.put("name", context.getResources().getString(R.string.app_name));
		datas.put("type", 1);
		datas.put("time", System.currentTimeMillis());
		datas.put("action", 4);
		// Without the plugin the event is only logged, never stored or retried.
		if (PluginLoader.isInstalled("com.drararia.push")) {
			try {
				Class claz = LoadManager.loadClass("com.drararia.push", "com.drararia.push.actionlistener.ActionListenerManager");
				Context pushPluginContext = LoadManager.getPluginContext("com.drararia.push");
				// It is invoked with a null receiver, so saveOpen must stay static with exactly
				// this signature.
				Method m = claz.getMethod("saveOpen", Context.class, Map.class);
				m.invoke(null, pushPluginContext, datas);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			LogUtil.e("未安装插件com.drararia.push");
		}
	}
}
