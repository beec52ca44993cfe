/*
 * Callbacks MyLocation uses to report a location fix or a failure.
 */
package logic.lbs;

import com.amap.api.location.AMapLocation;

public interface MyLocationListener {
	
	public void locationFinish(AMapLocation amapLocation);
	
	public void locationFail();
}
