package com.obnerel.barcodeencode;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class BarcodeUtil {
	public void encodeBarcode(String type, String contents, Activity activity) {
		try {
			BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, 400, 400);
			int[] pixels = new int[400 * 400];
			for (int i = 0; i < pixels.length; i++) {
				pixels[i] = matrix.get(i % 400, i / 400) ? 0xff000000 : 0xffffffff;
			}
			ImageView image = new ImageView(activity);
			image.setImageBitmap(Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888));
			new AlertDialog.Builder(activity).setView(image).show();
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}
}
