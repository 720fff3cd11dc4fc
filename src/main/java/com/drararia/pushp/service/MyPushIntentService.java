package com.drararia.pushp.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import cc.briralix.A834.R;

import com.drararia.loadcore.utils.HttpUtils;
import com.drararia.pushp.utils.DownloadPath;
import com.umeng.common.message.Log;
import com.umeng.message.UmengBaseIntentService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives push messages and shows those whose display_type is "custom" as a notification with
 * custom layouts.
 */
public class MyPushIntentService extends UmengBaseIntentService {

	public static final String BODY = "body";
	private static final String TAG = MyPushIntentService.class.getName();

	@Override
	protected void onMessage(Context context, Intent intent) {

		super.onMessage(context, intent);
		// Any exception from parsing, downloading or notifying is logged here, and the message is
		// dropped.
		try {
			String message = intent.getStringExtra(BODY);
			Log.e(TAG, message);
			sendNotify(context, message);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}

	}

	/**
	 * 设置通知
	 * 
	 * @param context
	 * @param message
	 */
	private void sendNotify(Context context, String message) {
		// The bean is null when the message is not JSON or its display_type is not "custom";
		// nothing is shown then.
		CustomNotify bean = buildCustomBean(message);
		if (bean != null) {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

			// Both intents carry the raw message. Keyed by pushId, FLAG_CANCEL_CURRENT cancels only the
			// intents of the notification this message replaces.
			Intent click = new Intent("com.drararia.broad.actionclick");
			click.putExtra(BODY, message);
			PendingIntent conIntent = PendingIntent.getBroadcast(context, bean.pushId, click, PendingIntent.FLAG_CANCEL_CURRENT);
			Intent dismiss = new Intent("com.drararia.borad.actiondismisse");
			dismiss.putExtra(BODY, message);
			PendingIntent deleteIntent = PendingIntent.getBroadcast(context, bean.pushId, dismiss,
					PendingIntent.FLAG_CANCEL_CURRENT);
			builder.setContentIntent(conIntent);
			builder.setDeleteIntent(deleteIntent);
			builder.setTicker(bean.ticke);
			builder.setSmallIcon(R.drawable.ic_discuss);
			builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			// The pattern is in milliseconds: wait 2000, vibrate 1000, then stay off 4000.
			builder.setVibrate(new long[] { 2000, 1000, 4000 });
			Notification notification = builder.build();
			RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.notification_view);
			view.setTextViewText(R.id.notification_title, bean.title);
			view.setTextViewText(R.id.notification_text, bean.text);
			// Falls back to the launcher icon when icon is empty, the download does not return
			// 200, or decoding fails.
			Bitmap mapIcon = null;
			if (!TextUtils.isEmpty(bean.icon)) {
				HttpUtils.ResponseObj obj = HttpUtils.downFile(bean.icon, DownloadPath.getIconCacheFile(context)
						.getAbsolutePath());
				if (obj.code == 200) {
					mapIcon = BitmapFactory.decodeFile(obj.result);
				}
			}
			if (mapIcon != null) {
				view.setImageViewBitmap(R.id.notification_large_icon, mapIcon);
			} else {
				view.setImageViewResource(R.id.notification_large_icon, R.drawable.ic_launcher);
			}

			// Replaces the builder's default layout with the custom view.
			notification.contentView = view;
			//判断是否使用大图
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				Bitmap bigMapIcon = null;
				if (!TextUtils.isEmpty(bean.bigIcon)) {
					// This writes to the same cache file as the small icon, so the small icon must
					// already be decoded before this download.
					HttpUtils.ResponseObj obj = HttpUtils.downFile(bean.bigIcon, DownloadPath.getIconCacheFile(context)
							.getAbsolutePath());
					if (obj.code == 200) {
						bigMapIcon = BitmapFactory.decodeFile(obj.result);
					}
				}
				RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.notification_view_big);
				if (bigMapIcon != null) {
					bigView.setImageViewBitmap(R.id.iv_bigicon, bigMapIcon);
				} else {
					bigView.setViewVisibility(R.id.iv_bigicon, View.GONE);
				}

				if (mapIcon != null) {
					bigView.setImageViewBitmap(R.id.notification_large_icon, mapIcon);
				} else {
					bigView.setImageViewResource(R.id.notification_large_icon, R.drawable.ic_launcher);
				}
				bigView.setTextViewText(R.id.notification_title, bean.title);
				bigView.setTextViewText(R.id.notification_text, bean.text);
				notification.bigContentView  = bigView;
			}
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Messages with the same pushId, or with none (0), replace each other's notification.
			manager.notify(bean.pushId, notification);
		}
	}

	/**
	 * 建立自定义通知
	 * 
	 * @param message
	 * @return
	 */
	public static CustomNotify buildCustomBean(String message) {
		CustomNotify result = null;
		try {
			JSONObject json = new JSONObject(message);
			// A missing body or custom object throws outside JSONException and ends in onMessage's
			// catch.
			if (json.optString("display_type").equals("custom")) {
				JSONObject custom = json.optJSONObject("body").optJSONObject("custom");
				result = new CustomNotify();
				result.ticke = custom.optString("ticke");
				result.title = custom.optString("title");
				result.text = custom.optString("text");
				result.icon = custom.optString("icon");
				result.bigIcon = custom.optString("bigIcon");
				result.pushId = custom.optInt("pushId");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * buildCustomBean fills only ticke, title, text, icon, bigIcon and pushId; bigIcon has no
	 * default here.
	 */
	public static class CustomNotify {
		public String[] appId;
		public String icon, ticke, text, title;
		public String bigIcon;
		public boolean isClick;
		public String webUrl;
		public int pushId;

		public CustomNotify() {
			icon = "";
			ticke = "";
			text = "";
			title = "";
			isClick = false;
			webUrl = "";
			pushId = 0;
		}
	}
}
