package unnamed;

/**
 * Marker type of the public constructor of SearchTypeActivity's type list callback (SearchTypeResultCallback): callers pass null, it carries nothing.
 */
public final class SearchTypeListener {
	private SearchTypeListener() {
	}
}
