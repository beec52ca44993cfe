/*
 * Reports whether a network connection is up and whether it is Wi-Fi or mobile, using the
 * ConnectivityManager captured by init. Before init is called, both queries report no connection.
 */
package luki.x.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类，Config.create时初始化
 */
public class NetStatusUtils {

	public enum NetType {
		WIFI, MOBILE, NONE
	}

	private static ConnectivityManager sManager;

	public static void init(Context context) {
		// The application context is used so that the stored manager does not keep an Activity
		// alive.
		sManager = (ConnectivityManager) context.getApplicationContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * 有可用的连接时返回true
	 */
	public static boolean isNetworkConnected() {
		NetworkInfo info = getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 当前连接的类型，没有连接时为NONE
	 */
	public static NetType getNetworkType() {
		NetworkInfo info = getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NetType.NONE;
		}
		// Any connected type other than Wi-Fi, such as Ethernet or Bluetooth, is reported as
		// MOBILE.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
	}

	private static NetworkInfo getActiveNetworkInfo() {
		return sManager == null ? null : sManager.getActiveNetworkInfo();
	}
}
