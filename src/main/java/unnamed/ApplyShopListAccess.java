package unnamed;

/**
 * Marker type of the public constructor of ApplyShopListActivity's adapter (ShopListAdapter3): callers pass null, it carries nothing.
 */
public final class ApplyShopListAccess {
	private ApplyShopListAccess() {
	}
}
