/* Stand-in for the AMap 2D map SDK (not served by any registry): the description of a marker to
   add to a map; only its position is kept. */
package com.amap.api.maps2d.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
