package com.obnerel.webview;

import com.drararia.loadcore.CustomApplication;
import com.obnerel.commonsurport.CrashHandler;
import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.componet.update.UpdateBean;

import java.util.ArrayList;

public class MyApplication extends CustomApplication {
	ArrayList<String> mFilepathList = new ArrayList<String>();
	@Override
	public void onCreate() {
		super.onCreate();
		MLog.d("MyApplication", "onCreate()");
		//初始化 异常日志 handler
		// Set up in onCreate so the handler covers everything that runs afterwards in this
		// process.
		CrashHandler.getInstance().init(getApplicationContext());
	}

	@Override
	public void onTerminate() {
		// Android does not call onTerminate on real devices, so no cleanup should depend on it.
		MLog.d("MyApplication", "onTerminate()");
		super.onTerminate();
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show here.
	 */
	public void setFilepthList(ArrayList<String> pathList){
		mFilepathList = pathList;
	}
	
	public ArrayList<String> getFilepathList(){
		return mFilepathList;
	}
	
	// for update interface //////////////////////////////////////////////
	UpdateBean mUpdateBean;
	public void setUpdateInfo(UpdateBean updateBean){
		mUpdateBean = updateBean;
	}
	
	/**
	 * Returns null until setUpdateInfo is called; getPlugConfig behaves the same way.
	 */
	public UpdateBean getUpdateinfo(){
		return mUpdateBean;
	}
	
	// for plug config interface ////////////////////////////////////////////  
	UpdateBean mPlugConfig;
	public void setPlugConfig(UpdateBean config){
		mPlugConfig = config;
	}
	
	public UpdateBean getPlugConfig(){
		return mPlugConfig;
	} 
}
