/* Stand-in for the AMap 2D map SDK (not served by any registry): a camera move made by
   CameraUpdateFactory: a new centre and, when zoom is not NaN, a new zoom level. */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
