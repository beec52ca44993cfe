package unnamed;

/**
 * Helper for lists laid out inside a scrolling page: ShopInfoActivity creates one before sizing its
 * feature list to the sum of its rows' heights.
 */
public final class ListLayoutHelper {
}
