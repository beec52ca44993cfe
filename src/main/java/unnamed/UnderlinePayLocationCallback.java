/*
 * Reloads the owner's page from page 1 after a location request, on success or failure alike; the
 * location itself is not read here.
 */
package unnamed;

import com.amap.api.location.AMapLocation;

final class UnderlinePayLocationCallback implements LocationCallback {

	final UnderlinePayListListener owner;

	UnderlinePayLocationCallback(UnderlinePayListListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onLocationReceived(AMapLocation location) {
		owner.page.getData(1);
	}

	@Override
	public final void onLocationFailed() {
		owner.page.getData(1);
	}
}
