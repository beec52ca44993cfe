package unnamed;

/**
 * Marker type of the public constructor of ShopDetailActivity's store callback (ShopDetailCallback): callers pass null, it carries nothing.
 */
public final class ShopDetailAccess {
	private ShopDetailAccess() {
	}
}
