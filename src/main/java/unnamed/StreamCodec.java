/*
 * Base64 helpers built on two primitives: encodeStreamMode wraps the output in a
 * Base64OutputStream, and decodeStream wraps the input in a Base64InputStream. Both copy data
 * through copyStream. The byte-array, string and file variants only set up the streams around
 * those two and close them afterwards. The string forms convert the text to bytes, using the
 * platform default charset or a named one, and produce or read the Base64 text as ASCII.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public final class StreamCodec {
    public static String encode(String plainData) {
        // getBytes() uses the platform default charset, so non-ASCII text encodes differently on
        // devices with different defaults.
        byte[] base64Bytes = encodeBytes(plainData.getBytes(), 0);
        try {
            return new String(base64Bytes, "ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("ASCII is not supported!", e);
        }
    }

    private static String encodeWithCharset(String plainData, String charset) {
        byte[] base64Bytes = null;
        try {
            base64Bytes = encodeBytes(plainData.getBytes(charset), 0);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unsupported charset: " + charset, e);
        }
        try {
            return new String(base64Bytes, "ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("ASCII is not supported!", e);
        }
    }

    private static void encodeFile(File srcFile, File destFile) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(destFile);

            encodeStreamMode(in, out, 0);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                }
            }
        }
    }

    private static void encodeFileMode(File srcFile, File destFile, int mode) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(destFile);

            encodeStreamMode(in, out, mode);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                }
            }
        }
    }

    private static void encodeStream(InputStream in, OutputStream out) throws IOException {
        encodeStreamMode(in, out, 0);
    }

    /**
     * The mode value is passed straight to Base64OutputStream; every convenience path here uses 0.
     */
    private static void encodeStreamMode(InputStream in, OutputStream out, int mode)
            throws IOException {
        Base64OutputStream b64os = new Base64OutputStream(out, mode);
        copyStream(in, b64os);
        // This runs once, after the whole input is copied. The wrapping stream is not closed, so
        // out stays open for the caller to close.
        b64os.flushBuffer();
    }

    /**
     * A null array throws NullPointerException from the ByteArrayInputStream constructor before
     * any decoding starts.
     */
    public static byte[] decode(byte[] inputBytes) {
        InputStream bais = new ByteArrayInputStream(inputBytes);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            decodeStream(bais, baos);
        } catch (IOException e) {
            throw new RuntimeException("Unexpected I/O error", e);
        } finally {
            try {
                bais.close();
            } catch (Throwable e) {
            }
            try {
                baos.close();
            } catch (Throwable e) {
            }
        }

        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the full
        // result after the finally block.
        return baos.toByteArray();
    }

    public static byte[] encodeBytes(byte[] bytes, int mode) {
        InputStream bais = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            encodeStreamMode(bais, baos, mode);
        } catch (IOException e) {
            throw new RuntimeException("Unexpected I/O error", e);
        } finally {
            try {
                bais.close();
            } catch (Throwable e) {
            }
            try {
                baos.close();
            } catch (Throwable e) {
            }
        }

        return baos.toByteArray();
    }

    public static String decodeString(String b64EncodedData) {
        byte[] b64Bytes;
        try {
            b64Bytes = b64EncodedData.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("ASCII is not supported!", e);
        }
        byte[] decodedBytes = decode(b64Bytes);
        // The decoded bytes are read with the platform default charset, mirroring encode. Pair it
        // with encode, or use decodeWithCharset for a specific charset.
        return new String(decodedBytes);
    }

    private static String decodeWithCharset(String b64EncodedData, String charset) {
        byte[] b64Bytes;
        try {
            b64Bytes = b64EncodedData.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("ASCII is not supported!", e);
        }
        byte[] decodedBytes = decode(b64Bytes);
        try {
            return new String(decodedBytes, charset);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unsupported charset: " + charset, e);
        }
    }

    private static void decodeFile(File srcFile, File destFile) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(destFile);

            decodeStream(in, out);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                }
            }
        }
    }

    private static void decodeStream(InputStream in, OutputStream out) throws IOException {
        InputStream b64is = new Base64InputStream(in);
        copyStream(b64is, out);
    }

    private static byte[] encodeBytesDefault(byte[] bytes) {
        return encodeBytes(bytes, 0);
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        int len;
        byte[] buf = new byte[1024];
        // Copies in 1024-byte chunks until read returns -1, writing only the len bytes actually
        // read on each pass.
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }
}
