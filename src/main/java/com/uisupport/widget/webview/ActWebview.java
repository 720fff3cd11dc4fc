package com.uisupport.widget.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.uisupport.R;

public class ActWebview extends Activity implements View.OnClickListener {
	protected WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_webview);
		mWebView = findViewById(R.id.webview);
		mWebView.setWebViewClient(new WebViewClient());
		findViewById(R.id.webview_back_btn).setOnClickListener(this);
		findViewById(R.id.webview_share_btn).setOnClickListener(this);
		mWebView.loadUrl(getIntent().getStringExtra("webview_url"));
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.webview_back_btn) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				finish();
			}
		}
	}
}
