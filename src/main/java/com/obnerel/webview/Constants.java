package com.obnerel.webview;

public class Constants {
	public static final String APPOID = "834";
}
