package unnamed;

/**
 * Marker type of the public constructor of ShopDetailAddressActivity's location source (AddressLocationSource): callers pass null, it carries nothing.
 */
public final class ShopDetailAddressAccess {
	private ShopDetailAddressAccess() {
	}
}
