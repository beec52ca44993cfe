package unnamed;

/**
 * Marker type of the public constructor of UploadPictureActivity's adapter (UploadPictureAdapter): callers pass null, it carries nothing.
 */
public final class UploadPictureAccess {
	private UploadPictureAccess() {
	}
}
