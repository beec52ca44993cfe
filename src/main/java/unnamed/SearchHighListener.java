package unnamed;

/**
 * Marker type of the public constructor of SearchHighActivity's sort listener (SearchHighSortListener): callers pass null, it carries nothing.
 */
public final class SearchHighListener {
	private SearchHighListener() {
	}
}
