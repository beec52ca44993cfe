/*
 * Receives the outcome of a LocationFetcher run: a fix, or failure on timeout or null fix.
 */
package unnamed;

import com.amap.api.location.AMapLocation;

/**
 * 定位回调接口
 */
public interface LocationCallback {
	public void onLocationReceived(AMapLocation location);
	
	public void onLocationFailed();
}
