package unnamed;

/**
 * Marker type of the public constructor of SaveClickListener: callers pass null, it carries nothing.
 */
public final class AccessTag {
	private AccessTag() {
	}
}
