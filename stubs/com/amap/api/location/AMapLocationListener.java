/* Stand-in for the AMap location SDK (not served by any registry): the callback that
   LocationManagerProxy calls with each fix. It is also a plain android LocationListener. */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
