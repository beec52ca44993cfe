/*
 * Broadcast receiver that, on each broadcast, queries the system ConnectivityManager for the
 * active network and reports it to the NetWorkListener given at construction as exactly one of
 * three callbacks. The intent's contents are never read, so any broadcast it is registered for
 * triggers a fresh query.
 */
package com.food.httpsdk.reveiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态改变广播接收
 */
public class NetWorkStatusChangeReveiver extends BroadcastReceiver {

	public static final int TYPE_NO_NETWORK = 0;
	public static final int TYPE_WIFI = 1;
	public static final int TYPE_MOBILE = 2;
	
	
	private NetWorkListener listener;

	public NetWorkStatusChangeReveiver(NetWorkListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int type =getNetWorkStatus(context);

		switch (type) {
		case TYPE_NO_NETWORK:
			listener.noNetWork();
			break;

		case TYPE_WIFI:
			listener.wifi();
			break;

		case TYPE_MOBILE:
			listener.mobile();
			break;

		default:
			break;
		}

	}
	private int getNetWorkStatus(Context context){
		int status = TYPE_NO_NETWORK;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = cm.getActiveNetworkInfo();
		// A connected active network of any other type falls through the inner switch without a
		// match and is reported as no network.
		if (mWifi != null && mWifi.isConnected()) {
			switch (mWifi.getType()) {
			case ConnectivityManager.TYPE_MOBILE:
				status =TYPE_MOBILE ;
				break;
			case ConnectivityManager.TYPE_WIFI:
				status =TYPE_WIFI ;
				break;
			}
		} 
		return status;
	}
}
