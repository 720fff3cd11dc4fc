package com.drararia.loadcore.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	public static class ResponseObj {
		public int code = -1;
		public String result;
	}

	public static ResponseObj request(String url, String json, String path) {
		ResponseObj obj = new ResponseObj();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			if (json != null) {
				conn.setDoOutput(true);
				conn.getOutputStream().write(json.getBytes("UTF-8"));
			}
			obj.code = conn.getResponseCode();
			if (obj.code == 200) {
				try (InputStream in = conn.getInputStream();
						OutputStream out = path == null ? new ByteArrayOutputStream() : new FileOutputStream(path)) {
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
					obj.result = path == null ? out.toString() : path;
				}
			}
		} catch (IOException e) {
			obj.code = -1;
		}
		return obj;
	}

	public static ResponseObj downFile(String url, String path) {
		return request(url, null, path);
	}
}
