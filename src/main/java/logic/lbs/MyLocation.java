/*
 * Requests AMap location updates and races them against a delayed Handler callback. Whichever
 * comes first wins: a fix in onLocationChanged(AMapLocation), or run() once the timeout passes.
 * The winner tears down the location manager, records GPS state in SharedStatic, broadcasts the
 * gps intent and notifies the MyLocationListener. The LocationManagerProxy is static, so all
 * instances share one manager, and disableLocation on any instance destroys it for every instance.
 */
package logic.lbs;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

import logic.util.logutil.LogUtil;

import shared.local.data.CONS;
import shared.local.data.SharedStatic;

public class MyLocation implements AMapLocationListener, Runnable, CONS {

	private MyLocationListener listener;

	/**
	 * Shared by every instance; null means not yet created or already destroyed, and
	 * enableLocation recreates it lazily.
	 */
	private static LocationManagerProxy locationManager = null;// 定位

	/**
	 * Created with no Looper argument at class load, so it posts to the looper of the thread that
	 * first loads this class.
	 */
	private final static Handler handler = new Handler();

	private Context context;

	public MyLocation(Context context, MyLocationListener listener) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * time is both the update interval given to the provider and the timeout for run(); with time
	 * 10000, run() fires after 10 s unless a fix removes it first.
	 */
	public void enableLocation(long time, float distance) {
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(context);
		}
		locationManager.requestLocationUpdates("lbs", time, distance, this);
		// fires run() as the failure path if no location arrives in time
		handler.postDelayed(this, time);
	}

	public void disableLocation() {
		// The null check lets both the success path and the timeout path call this without failing
		// on a manager that is already gone.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
			locationManager = null;
		}
	}

	@Override
	public void onLocationChanged(Location arg0) {
	}

	@Override
	public void onProviderDisabled(String arg0) {
	}

	@Override
	public void onProviderEnabled(String arg0) {
	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
	}

	/**
	 * Only this AMap callback does work; the plain Location callbacks above are empty.
	 */
	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		LogUtil.i("MyLocation", "定位成功！");
		// The GPS flag is set true even for a null fix, while lastGpsSuccess below records whether
		// the fix was null.
		SharedStatic.setGPS(true);
		disableLocation();
		context.sendBroadcast(new Intent("com.lanvadex.android.tastyfood.gps"));
		// Removing the pending run() keeps the timeout path from also reporting failure after this
		// result.
		handler.removeCallbacks(this);
		SharedStatic.setLastGpsSuccess(aLocation != null);
		// A null fix is recorded as a failure and reported to the listener through locationFail.
		if (aLocation != null) {
			if (listener != null) {
				listener.locationFinish(aLocation);
			}
		} else if (listener != null) {
			listener.locationFail();
		}
	}

	/**
	 * Timeout path posted by enableLocation; it clears both GPS flags before broadcasting, so
	 * receivers of the intent read the failed state.
	 */
	@Override
	public void run() {
		LogUtil.w("MyLocation", "定位失败...");
		disableLocation();
		SharedStatic.setLastGpsSuccess(false);
		SharedStatic.setGPS(false);
		context.sendBroadcast(new Intent("com.lanvadex.android.tastyfood.gps"));
		if (listener != null) {
			listener.locationFail();
		}
	}

}
