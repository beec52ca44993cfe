package unnamed;

/**
 * Marker type of the public constructor of PostCommentCallback: callers pass null, it carries nothing.
 */
public final class PostCommentListener {
	private PostCommentListener() {
	}
}
