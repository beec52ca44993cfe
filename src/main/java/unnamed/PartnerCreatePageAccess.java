package unnamed;

/**
 * Marker type of the public constructor of PartnerCreatePage's listeners (PartnerCreateClickListener, PartnerNumberSelectListener): callers pass null, it carries nothing.
 */
public final class PartnerCreatePageAccess {
	private PartnerCreatePageAccess() {
	}
}
