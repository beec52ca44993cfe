package unnamed;

/**
 * Marker type of the public constructor of AlbumActivity's pager adapter and page listener (AlbumPagerAdapter, AlbumPageChangeListener): callers pass null, it carries nothing.
 */
public final class AlbumAccessor {
	private AlbumAccessor() {
	}
}
