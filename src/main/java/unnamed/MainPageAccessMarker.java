package unnamed;

/**
 * Marker type of the public constructor of MainPage's adapter and listeners (MainPageAdapter, MainPageChangeListener, MainTabClickListener): callers pass null, it carries nothing.
 */
public final class MainPageAccessMarker {
	private MainPageAccessMarker() {
	}
}
