package unnamed;

/**
 * Marker type of the public constructor of BecomeMemberCallback2 and MemberCardCallback: callers pass null, it carries nothing.
 */
public final class BecomeMemberAccess {
	private BecomeMemberAccess() {
	}
}
