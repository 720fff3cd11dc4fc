package com.obnerel.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import cc.briralix.A834.R;

import com.drararia.pushp.utils.ReportOpen;
import com.obnerel.commonsurport.componet.postreport.util.YJRAnalysis;
import com.obnerel.commonsurport.componet.update.PlatformUpdateInfoGetter;
import com.obnerel.commonsurport.componet.update.UpdateInfoGetter;
import com.uisupport.downback.DownAlarmStart;
import com.umeng.analytics.MobclickAgent;

/**
 * Entry point that opens WebViewActivity in a new task and then closes itself.
 */
public class MainActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startWebView();
		ReportOpen.reportOpen(this);
		
		YJRAnalysis.openAnalysisAlarm(getApplicationContext());
		YJRAnalysis.init(getApplicationContext(), getString(R.string.userid));
		
		// finish() only schedules closing, so the update checks and alarm setup below still run.
		finish();
		UpdateInfoGetter.checkUpdate(this, Constants.APPOID);
		PlatformUpdateInfoGetter.checkUpdate(this, Constants.APPOID);
		
		//重置下载任务 开启定时器
		DownAlarmStart alarm = new DownAlarmStart();
		// Stopping first keeps a single alarm when this activity is created again.
		alarm.stopAlarm();
		alarm.setAlarm(this);
		
	}
	
	private void startWebView(){
		 Intent mainIntent = new Intent(this, WebViewActivity.class);
		 mainIntent.putExtra("webview_url", getString(R.string.app_web_url_host));
		 mainIntent.putExtra("appoid", getString(R.string.appoid));
		 mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 startActivity(mainIntent);
	}
	
	@Override
	protected void onResume() {
		// Each begin call here pairs with the end call in onPause.
		super.onResume();
		//启动统计
		YJRAnalysis.onResume_addActBegin();
		//友盟统计
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		//启动统计
		YJRAnalysis.onPause_addActEnd(this);
		//友盟统计
		MobclickAgent.onPause(this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.uisupport.R.menu.main, menu);
		return true;
	}
}
