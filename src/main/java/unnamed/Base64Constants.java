package unnamed;

/**
 * Constants for base64 encoding.
 */
final class Base64Constants {
	/**
	 * The characters that can be used in base64 encoding.
	 */
	static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	/**
	 * The pad character used in base64 encoding.
	 */
	static char PAD_CHAR = '=';
}
