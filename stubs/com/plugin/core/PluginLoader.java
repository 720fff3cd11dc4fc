/* Stand-in for the plugin framework: plugins are installed packages. */
package com.plugin.core;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

public class PluginLoader {
	private static Context sContext;

	public static void initLoader(Context context) {
		sContext = context;
	}

	public static boolean isInstalled(String plugin) {
		try {
			return getPluginContext(plugin) != null;
		} catch (NameNotFoundException e) {
			return false;
		}
	}

	public static Context getPluginContext(String plugin) throws NameNotFoundException {
		return sContext.createPackageContext(plugin, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
	}
}
