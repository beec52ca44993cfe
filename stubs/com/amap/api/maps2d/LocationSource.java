/* Stand-in for the AMap 2D map SDK (not served by any registry): the app-side supplier of the
   "my location" dot. AMap activates it when my-location is enabled and deactivates it when
   disabled. */
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
