package com.obnerel.commonsurport.componet.update;

public class UpdateBean {
	public int versionCode;
	public String url;
}
