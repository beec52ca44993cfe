/*
 * Requests AMap location updates and reports the first fix, or a timeout, to a LocationCallback.
 * startLocating registers this object as listener and posts it on the handler as a timeout;
 * whichever fires first, onLocationChanged or run, stops updates, records the outcome in
 * UserSession and sends the gps broadcast. The location manager and handler are static, so all
 * instances share them and stopping any fetcher stops the shared manager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

/**
 * 定位管理类
 */
public final class LocationFetcher implements GpsConstants, AMapLocationListener, Runnable {
	private Context context;
	private LocationCallback callback;
	
	private static LocationManagerProxy locationManager = null;
	/**
	 * Created when the class loads, on the thread that first uses it, which must have a Looper;
	 * run is delivered on that thread.
	 */
	private static final Handler handler = new Handler();
	public LocationFetcher(Context context, LocationCallback callback) {
		this.callback = callback;
		this.context = context;
	}

	/**
	 * 停止定位
	 */
	public final void stopLocating() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
			locationManager = null;
		}
	}

	/**
	 * 开始定位，超时后视为定位失败
	 * @param spaceTime 时间间隔
	 * @param distance 距离间隔
	 */
	public final void startLocating(long spaceTime, float distance) {
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(context);
		}
		locationManager.requestLocationUpdates("lbs", spaceTime, distance, this);
		// The timeout equals spaceTime; if no fix arrives by then, run treats locating as failed.
		handler.postDelayed(this, spaceTime);
	}
	
	@Override
	public final void onLocationChanged(Location arg0) {
		// reserved not use
	}

	@Override
	public final void onLocationChanged(final AMapLocation location) {
		DebugLog.info("MyLocation", "定位成功！");
		UserSession.setNeedRefresh(true);
		stopLocating();
		context.sendBroadcast(new Intent("com.lanvadex.android.tastyfood.gps"));
		// Cancels the pending timeout so run cannot report failure after this result.
		handler.removeCallbacks(this);
		UserSession.setLastGpsSuccess(location != null);
		
		// A null location is recorded as a failure and reported to the callback as one.
		if (location != null && callback != null) {
			callback.onLocationReceived(location);
		} else if (callback != null) {
			callback.onLocationFailed();
		}
	}

	@Override
	public final void onProviderDisabled(String arg0) {
		// reserved not use
	}

	@Override
	public final void onProviderEnabled(String arg0) {
		// reserved not use
	}

	@Override
	public final void onStatusChanged(String arg0, int arg1, Bundle arg2) {
		// reserved not use
	}
	
	/**
	 * Timeout path: same cleanup as onLocationChanged, but marks the last fix as failed and clears
	 * the refresh flag.
	 */
	@Override
	public final void run() {
		DebugLog.warn("MyLocation", "定位失败...");
		stopLocating();
		UserSession.setLastGpsSuccess(false);
		UserSession.setNeedRefresh(false);
		context.sendBroadcast(new Intent("com.lanvadex.android.tastyfood.gps"));
		if (callback != null) {
			callback.onLocationFailed();
		}
	}
}
