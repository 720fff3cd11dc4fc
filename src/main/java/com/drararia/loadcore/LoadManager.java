package com.drararia.loadcore;

import android.content.Context;

import com.plugin.core.PluginLoader;

public class LoadManager {
	public static Class<?> loadClass(String plugin, String className) throws Exception {
		return getPluginContext(plugin).getClassLoader().loadClass(className);
	}

	public static Context getPluginContext(String plugin) throws Exception {
		return PluginLoader.getPluginContext(plugin);
	}
}
