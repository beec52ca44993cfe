package unnamed;

/**
 * Marker type of the public constructor of AlbumDetailActivity's adapter (AlbumDetailAdapter): callers pass null, it carries nothing.
 */
public final class AlbumDetailAccess {
	private AlbumDetailAccess() {
	}
}
