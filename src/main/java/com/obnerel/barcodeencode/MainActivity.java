package com.obnerel.barcodeencode;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.uisupport.R;

public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_local_book);
		findView();
	}
	private void findView(){
		findViewById(R.id.encode_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the view registered in findView reaches this branch, so its id and the lookup id
		// must stay the same.
		switch (v.getId()) {
		case R.id.encode_btn:
		{
			new BarcodeUtil().encodeBarcode("TEXT_TYPE", "http://www.demo-site.example", this);
		}
			break;

		default:
			break;
		}
	}
	
}
