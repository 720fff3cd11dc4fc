package com.drararia.loadcore;

import android.app.Application;

import com.plugin.core.PluginLoader;

public class CustomApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		PluginLoader.initLoader(this);
	}
}
