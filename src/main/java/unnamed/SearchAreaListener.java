package unnamed;

/**
 * Marker type of the public constructor of SearchAreaActivity's hot area callback (AreaResultCallback): callers pass null, it carries nothing.
 */
public final class SearchAreaListener {
	private SearchAreaListener() {
	}
}
