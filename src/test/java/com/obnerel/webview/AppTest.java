package com.obnerel.webview;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.*;

import cc.briralix.A834.R;

import com.drararia.pushp.service.MyPushIntentService;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
	Map<String, String> served = new HashMap<>();
	HttpServer server;

	@RunWith(RobolectricTestRunner.class)
	public static class Start {
		@Test
		public void start() throws Exception {
			Activity activity = setupActivity(Class.forName(System.getProperty("start", MainActivity.class.getName())).asSubclass(Activity.class));
			Intent web = shadowOf(activity).getNextStartedActivity();
			System.out.println("started " + activity + (web == null ? "" : ", web view loaded "
					+ shadowOf((WebView) buildActivity(WebViewActivity.class, web).setup().get().findViewById(R.id.webview)).getLastLoadedUrl()));
		}
	}

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8834), 0);
		server.createContext("/", x -> {
			byte[] body = served.getOrDefault(x.getRequestURI().getPath(), "").getBytes();
			x.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void launcherOpensSite() {
		MainActivity activity = setupActivity(MainActivity.class);
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals("#Intent;launchFlags=0x10000000;component=cc.briralix.A834/com.obnerel.webview.WebViewActivity;"
				+ "S.webview_url=http%3A%2F%2F127.0.0.1%3A8834%2F;S.appoid=834;end", web.toUri(0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void webViewLoadsSharesAndCloses() {
		Activity activity = buildActivity(WebViewActivity.class, new Intent().putExtra("webview_url", "http://a/")).setup().get();
		activity.findViewById(R.id.webview_share_btn).performClick();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		activity.findViewById(R.id.webview_back_btn).performClick();
		assertEquals("http://a/ http://a/ true", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl() + " "
				+ send.getStringExtra(Intent.EXTRA_TEXT) + " " + activity.isFinishing());
	}

	@Test
	public void customPushShowsNotification() throws Exception {
		Service service = setupService(MyPushIntentService.class);
		for (String message : new String[] { "not json", "{'display_type':'x'}", "{'display_type':'custom','body':{'custom':{'title':'Hi','pushId':7}}}",
				"{'display_type':'custom','body':{'custom':{}}}" }) {
			service.onStartCommand(new Intent().putExtra(MyPushIntentService.BODY, message), 0, 1);
		}
		ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
		await(() -> notifications.size() > 1);
		Notification first = notifications.getNotification(7);
		TextView title = first.contentView.apply(app, null).findViewById(R.id.notification_title);
		assertEquals("2 Hi false", notifications.size() + " " + title.getText() + " " + shadowOf(first.contentIntent).isCanceled());
	}

	@Test
	public void openIsReportedToPlugin() throws Exception {
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = "com.drararia.push";
		plugin.applicationInfo = new ApplicationInfo();
		plugin.applicationInfo.dataDir = app.getCacheDir().getPath();
		shadowOf(app.getPackageManager()).installPackage(plugin);
		setupActivity(MainActivity.class);
		String open = app.createPackageContext(plugin.packageName, 0).getSharedPreferences("opens", Context.MODE_PRIVATE).getAll().toString();
		assertTrue(open.matches("\\{(\\d+)=\\{\"name\":\"A834\",\"action\":4,\"packageName\":\"cc.briralix.A834\",\"time\":\\1,\"type\":1}}"));
	}

	@Test
	public void alarmsPostUsageAndInstallUpdate() throws Exception {
		served.putAll(Map.of("/update", "{'versionCode':2,'url':'http://127.0.0.1:8834/apk'}", "/platform",
				"{'versionCode':3,'url':'plug'}", "/apk", "APK", "/report", "ok"));
		setupActivity(MainActivity.class);
		buildActivity(MainActivity.class).setup().pause();
		String records = app.getSharedPreferences("yjr_analysis", Context.MODE_PRIVATE).getString("records", "");
		await(() -> app.getPlugConfig() != null && app.getUpdateinfo() != null);
		List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
		assertEquals(2, alarms.size());
		shadowOf(app).clearNextStartedActivities();
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
			alarm.operation.send();
		}
		await(() -> !app.getSharedPreferences("yjr_analysis", Context.MODE_PRIVATE).contains("records") && shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertTrue(records.matches("\\[\\{\"userid\":\"u834\",[^{]+}]"));
		assertEquals("plug application/vnd.android.package-archive APK", app.getPlugConfig().url + " " + install.getType()
				+ " " + Files.readString(Paths.get(install.getData().getPath())));
	}

	@Test
	public void crashIsLoggedAndHandedOn() throws Exception {
		Throwable[] earlier = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> earlier[0] = e);
		app.onCreate();
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(null, new Error("crash-message"));
		assertEquals("crash-message", earlier[0].getMessage());
		assertTrue(Files.readString(app.getFilesDir().listFiles()[0].toPath()).contains("crash-message"));
	}

	@Test
	public void barcodeShowsQrCode() throws Exception {
		setupActivity(com.obnerel.barcodeencode.MainActivity.class).findViewById(R.id.encode_btn).performClick();
		ImageView image = (ImageView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		int[] pixels = new int[400 * 400];
		((BitmapDrawable) image.getDrawable()).getBitmap().getPixels(pixels, 0, 400, 0, 0, 400, 400);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)));
		assertEquals("http://www.demo-site.example", new QRCodeReader().decode(bitmap).getText());
	}
}
