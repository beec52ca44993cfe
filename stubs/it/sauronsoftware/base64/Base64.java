/* Stand-in for the sauronsoftware Base64 library (not served by any registry): hands the work to
   java.util.Base64 (standard alphabet, padded, no line breaks). Decoding also accepts line
   breaks. Strings are read and written as UTF-8. */
package it.sauronsoftware.base64;

import java.nio.charset.StandardCharsets;

public final class Base64 {

    private Base64() {
    }

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static String encode(String text) {
        byte[] encoded = encode(text.getBytes(StandardCharsets.UTF_8));
        return new String(encoded, StandardCharsets.US_ASCII);
    }

    public static byte[] decode(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
