package com.mellerex.network.stat;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.mellerex.network.db.StatDatabase;
import com.mellerex.network.model.BaseRecord;
import com.mellerex.network.model.ClientInfo;
import com.mellerex.network.model.EventRecord;
import com.mellerex.network.model.NetworkReport;
import com.mellerex.network.model.SessionInfo;
import com.mellerex.network.net.HttpSender;
import com.mellerex.network.preference.SdkPreference;
import com.mellerex.network.util.DeviceInfoUtil;
import com.mellerex.network.util.MyTrafficStats;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DebugLog;

/**
 * Usage statistics of the app: starts and exits (with the traffic of each run), pages shown,
 * events and crash reports. They are kept in StatDatabase and sent to the statistics server in
 * one batch report when the app starts (sendMode 1), or at once (sendMode 2).
 * All work runs on one background thread, in the order it was asked for.
 */
public final class NetStat {

	/** Set by prepare (the application) or init. */
	public static Context context;
	public static boolean debug = false;

	public static String appKey;
	public static short applicationId;
	public static String channel;
	public static String deviceId;
	public static ClientInfo clientInfo = new ClientInfo();
	public static SessionInfo session;

	/** 1: send the stored statistics when the app starts; 2: send each at once. */
	public static int sendMode = 1;
	/** Interval between reports, in seconds, when init gives none. */
	static int defaultInterval = 60;
	static boolean intervalChanged = false;

	static int uid;
	/** The app's traffic when this run began. */
	static long startTxBytes;
	static long startRxBytes;
	/** When this run began, and its id. */
	static long startTime;
	static String sessionId;

	private static String lastPage;
	private static long pageResumeTime;
	private static ReportTarget crashHandler;

	static final ExecutorService executor = Executors.newSingleThreadExecutor();

	private NetStat() {
	}

	/**
	 * Called by the application: notes the device and the traffic so far, and writes uncaught
	 * exceptions as crash reports from now on.
	 */
	public static synchronized void prepare(Context ctx) {
		context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		debug = DebugLog.enabled;
		uid = android.os.Process.myUid();
		startTxBytes = MyTrafficStats.getUidTxBytes(uid);
		startRxBytes = MyTrafficStats.getUidRxBytes(uid);
		startTime = System.currentTimeMillis();

		ClientInfo info = new ClientInfo();
		info.imei = DeviceInfoUtil.getDeviceId(context);
		info.imsi = DeviceInfoUtil.getSubscriberId(context);
		info.osVersion = "android" + android.os.Build.VERSION.RELEASE;
		info.version = DeviceInfoUtil.getAppVersion(context);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		info.pixel = dm.widthPixels + "*" + dm.heightPixels;
		clientInfo = info;

		if (crashHandler == null) {
			crashHandler = new ReportTarget(context, SdkPreference.getInstance(context).getBaseUrl(),
					Thread.getDefaultUncaughtExceptionHandler());
			Thread.setDefaultUncaughtExceptionHandler(crashHandler);
		}
	}

	/**
	 * Called when the app starts: begins the session, which sends what earlier runs stored.
	 *
	 * @param applicationId the app's id at the statistics server
	 * @param channelId     the channel the app was distributed through
	 */
	public static synchronized void init(Context ctx, short applicationId, int channelId) {
		if (context == null) {
			prepare(ctx);
		}
		NetStat.applicationId = applicationId;
		NetStat.appKey = String.valueOf(applicationId);
		NetStat.channel = String.valueOf(channelId);
		sessionId = UUID.randomUUID().toString();
		startTime = System.currentTimeMillis();
		executor.execute(new StatStartTask(0));
	}

	/** Called when the app exits: records the run. */
	public static synchronized void exit() {
		if (context == null) {
			return;
		}
		executor.execute(new StatExitTask(sessionId, lastPage));
	}

	/** Records an event, e.g. a tap on a home page button. */
	public static void onEvent(String eventId, String label, String content) {
		if (context == null) {
			return;
		}
		EventRecord event = new EventRecord();
		event.eventId = eventId;
		event.label = label;
		event.content = content;
		event.time = NetworkReport.formatDate(new Date());
		executor.execute(new SendEventTask(event));
	}

	/** A page is shown. */
	public static synchronized void onResumePage() {
		pageResumeTime = System.currentTimeMillis();
	}

	/** The page shown since onResumePage goes: records the visit. */
	public static synchronized void onPausePage(String pageName) {
		lastPage = pageName;
		if (context == null || pageResumeTime == 0) {
			return;
		}
		NetworkReport visit = new NetworkReport();
		visit.name = pageName;
		visit.value = NetworkReport.formatDate(new Date(pageResumeTime));
		visit.extra = NetworkReport.formatDate(new Date());
		pageResumeTime = 0;
		List<NetworkReport> items = new ArrayList<NetworkReport>();
		items.add(visit);
		executor.execute(new SendListTask(items, visit));
	}

	static void setIntervalChanged(boolean changed) {
		intervalChanged = changed;
	}

	/** The app key, channel or device changed: the session takes the new ones. */
	static void resetSession() {
		session.appKey = appKey;
		session.channel = channel;
		session.deviceId = deviceId;
		StatDatabase.getInstance(context).saveSession(session);
	}

	/** Sends the statistics stored so far in one batch; the server's copy is dropped here. */
	static void onSessionStarted() {
		StatDatabase db = StatDatabase.getInstance(context);
		List<BaseRecord> bases = db.getRecords();
		List<EventRecord> events = db.getEvents();
		long[] lastReport = new long[1];
		List<NetworkReport> activities = db.getReports(lastReport);
		if (bases.isEmpty() && events.isEmpty() && activities.isEmpty()) {
			return;
		}
		if (!DeviceInfoUtil.isNetworkAvailable(context)) {
			return;
		}
		String answer = HttpSender.send(context, SdkPreference.getInstance(context).getBaseUrl(),
				NetworkReport.buildBatchReport(bases, null, activities, events));
		if (NetworkReport.isSuccess(answer)) {
			db.deleteSent(events.isEmpty() ? 0 : events.get(events.size() - 1).id,
					bases.isEmpty() ? 0 : bases.get(bases.size() - 1).id, lastReport[0]);
		} else if (debug) {
			Log.e("NetStat", "report not sent: " + answer);
		}
	}
}
