/*
 * Feeds map location updates through ShopDetailAddressActivity. When the map activates this
 * source, the listener is stored on the activity and the activity's location requests start.
 * Deactivate does nothing.
 */
package unnamed;

import com.amap.api.maps2d.LocationSource;
import com.lanvadex.android.tastyfood.ShopDetailAddressActivity;

public final class AddressLocationSource implements LocationSource {

    final ShopDetailAddressActivity activity;

    private AddressLocationSource(ShopDetailAddressActivity activity) {
        this.activity = activity;
    }

    /**
     * The access argument is not used; only the activity is kept.
     */
    public AddressLocationSource(ShopDetailAddressActivity activity, ShopDetailAddressAccess access) {
        this(activity);
    }

    @Override
    public final void activate(LocationSource.OnLocationChangedListener onlocationchangedlistener)
    {
        activity.onLocationChangedListener = onlocationchangedlistener;
        activity.enableLocation(60L, 1000F);
    }

    @Override
    public final void deactivate()
    {
    }
}
