/*
 * Sets up each process of the app. It keeps the first instance as a static context and initializes
 * configuration, the debug flag, screen metrics, the image loader and a parser configuration. It
 * also restores the selected menu index and search keyword into AppConstants. Statistics
 * collection is prepared only in the process whose name equals the package name. If no service
 * named package plus ":FoodService" is running, FoodService is started with null data. doService
 * lets other code send an action with the current user to that service.
 */
package com.lanvadex.android.tastyfood;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.baidu.frontia.FrontiaApplication;
import com.mellerex.network.stat.NetStat;

import java.util.List;

import logic.bean.ServiceData;

import luki.x.Config;

import unnamed.AppConfig2;
import unnamed.AppConstants;
import unnamed.AttachDataHandler;
import unnamed.DebugLog;
import unnamed.ImageUtil;
import unnamed.ProcessHelper;
import unnamed.ScreenMetrics;
import unnamed.TransStrikeParser;
import unnamed.UserSession;

public class FoodApp extends FrontiaApplication {

	public static Context sContext = null;
	private static final String tag = "FoodApp";

	/**
	 * Needs sContext, which onCreate sets; the data goes under "SERVICEDATA", the key
	 * FoodService.onStart reads.
	 */
	private static void createService(ServiceData data) {
		Intent intent = new Intent(sContext, FoodService.class);
		intent.putExtra("SERVICEDATA", data);
		sContext.getApplicationContext().startService(intent);
	}

	public static void doService(int action) {
		ServiceData data = new ServiceData(action, UserSession.getUser());
		createService(data);
	}

	/**
	 * Finds this process by matching its pid against the running processes; it returns null when
	 * none matches, and then the main-process check below fails.
	 */
	String getCurProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
				.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		if (sContext == null) {
			sContext = this;
		}

		AppConfig2.init(sContext);
		DebugLog.initDebugFlag(this);
		ScreenMetrics.initScreenMetrics(this);

		String processName = getCurProcessName(this);
		String packageName = getPackageName();
		if (packageName.equals(processName)) {
			// 埋点统计
			NetStat.prepare(this);
			TelephonyManager tm = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = tm.getSubscriberId();
			String imei = tm.getDeviceId();
			DebugLog.error(tag, "XXXXXXXXXX ---- ---- IMSI:" + imsi);
			DebugLog.error(tag, "XXXXXXXXXX ---- ---- IMEI:" + imei);

		}

		// 设置默认选中的菜单项
		AppConstants.selectedIndex = ProcessHelper.getSelectedIndex(sContext);
		// 搜索的关键字key
		AppConstants.searchKeyword = ProcessHelper.getSearchKeyword(sContext);

		List<String> lsServiceName = ProcessHelper.getRunningServiceNames(sContext, packageName);
		// Starting the service with null data runs its onCreate, while its onStart returns without
		// doing anything.
		if (!lsServiceName.contains(packageName + ":FoodService")) {
			createService(null);
		}
		lsServiceName.clear();

		// 初始化ImageLoader
		ImageUtil.initNormalImageLoader(sContext);
		// Release mode is the inverse of the debug flag, which is read again here.
		Config.create(this).resease(!DebugLog.initDebugFlag(sContext))
				.userParser(new TransStrikeParser())
				.attachListener(new AttachDataHandler());
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
