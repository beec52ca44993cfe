package unnamed;

/**
 * Marker type of the public constructor of AddMemberAdapter: callers pass null, it carries nothing.
 */
public final class AddMemberAccessor {
	private AddMemberAccessor() {
	}
}
