package com.obnerel.webview;

import android.view.View;

import cc.briralix.A834.R;

import com.obnerel.commonsurport.util.SystemUitl;
import com.uisupport.widget.webview.ActWebview;

public class WebViewActivity extends ActWebview {

	@Override
	public void onClick(View view) {
		// The base class handles its own buttons first; the share button then sends the page's
		// current title and URL.
		super.onClick(view);
		if (R.id.webview_share_btn == view.getId()) {
			SystemUitl.share(this, mWebView.getTitle(), mWebView.getUrl());
		} 
	}

	 
}
