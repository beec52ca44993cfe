package unnamed;

/**
 * Marker type of the public constructor of PostCommentSuccessActivity's adapter (CommentSuccessAdapter): callers pass null, it carries nothing.
 */
public final class CommentSuccessMarker {
	private CommentSuccessMarker() {
	}
}
