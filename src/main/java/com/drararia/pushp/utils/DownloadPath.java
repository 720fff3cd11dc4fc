package com.drararia.pushp.utils;

import android.content.Context;

import java.io.File;

public class DownloadPath {
	public static File getIconCacheFile(Context context) {
		return new File(context.getCacheDir(), "push_icon");
	}
}
