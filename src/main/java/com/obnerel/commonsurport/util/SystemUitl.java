package com.obnerel.commonsurport.util;

import android.content.Context;
import android.content.Intent;

public class SystemUitl {
	public static void share(Context context, String title, String url) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title)
				.putExtra(Intent.EXTRA_TEXT, url);
		context.startActivity(Intent.createChooser(send, title));
	}
}
