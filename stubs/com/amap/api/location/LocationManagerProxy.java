/* Stand-in for the AMap location SDK (not served by any registry): a device without a real
   positioning service. Its position is whatever a run sets with setTestLocation(...). Each
   requestLocationUpdates call hands one fix to the listener: a copy of that location, stamped
   with the current time and always carrying an extras Bundle (empty if none was set). It is
   posted to the main thread through a Handler half a second later, as a device takes a moment
   for a fix, so the callback never runs inside the request call itself. With no location set nothing is delivered, so callers see their own timeout. The
   provider, interval and distance arguments are not used: one request gets at most one fix. */
package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

    /** A fix takes a moment on a device; the screen is laid out by then. */
    private static final long FIX_DELAY_MS = 500;

    private static volatile AMapLocation testLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AMapLocationListener, Runnable> pending = new HashMap<>();
    private boolean destroyed;

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /** Sets the location every later request reports; null means "no fix available". */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location == null ? null : new AMapLocation(location);
    }

    /**
     * Convenience form of setTestLocation: builds the fix from its parts. desc is the address
     * text, stored in the extras under "desc".
     */
    public static void setTestLocation(double latitude, double longitude, String province,
            String city, String district, String cityCode, String desc) {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setProvince(province);
        location.setCity(city);
        location.setDistrict(district);
        location.setCityCode(cityCode);
        Bundle extras = new Bundle();
        extras.putString("desc", desc);
        location.setExtras(extras);
        setTestLocation(location);
    }

    /** Removes the test location; later requests get no fix. */
    public static void clearTestLocation() {
        testLocation = null;
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance,
            final AMapLocationListener listener) {
        if (destroyed || listener == null) {
            return;
        }
        removeUpdates(listener);
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                if (pending.get(listener) != this) {
                    return;
                }
                pending.remove(listener);
                AMapLocation source = testLocation;
                if (source != null) {
                    AMapLocation fix = new AMapLocation(source);
                    fix.setTime(System.currentTimeMillis());
                    if (fix.getExtras() == null) {
                        fix.setExtras(new Bundle());
                    }
                    listener.onLocationChanged(fix);
                }
            }
        };
        pending.put(listener, delivery);
        handler.postDelayed(delivery, FIX_DELAY_MS);
    }

    public void removeUpdates(AMapLocationListener listener) {
        Runnable delivery = pending.remove(listener);
        if (delivery != null) {
            handler.removeCallbacks(delivery);
        }
    }

    public void destroy() {
        for (Runnable delivery : pending.values()) {
            handler.removeCallbacks(delivery);
        }
        pending.clear();
        destroyed = true;
    }
}
