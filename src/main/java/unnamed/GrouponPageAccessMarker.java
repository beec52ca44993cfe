package unnamed;

/**
 * Marker type of the public constructor of GrouponPage's adapter and listeners (GrouponStoreAdapter, GrouponToolbarClickListener, GrouponScreenListener2, ShopSortListener2): callers pass null, it carries nothing.
 */
public final class GrouponPageAccessMarker {
	private GrouponPageAccessMarker() {
	}
}
