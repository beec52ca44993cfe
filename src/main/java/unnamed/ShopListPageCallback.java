package unnamed;

/**
 * Marker type of the public constructor of ShopListPage's listeners (ShopListPageClickListener, ShopListScreenListener, ShopListSortListener, ShopListTypeListener): callers pass null, it carries nothing.
 */
public final class ShopListPageCallback {
	private ShopListPageCallback() {
	}
}
