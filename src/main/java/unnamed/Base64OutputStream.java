package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A simple base64 output stream.
 */
public final class Base64OutputStream extends OutputStream {
	/**
	 * The underlying stream.
	 */
	private OutputStream out = null;

	/**
	 * The current 24-bit buffer.
	 */
	private int buffer = 0;

	/**
	 * The number of bytes already in the buffer.
	 */
	private int bufferedCount = 0;

	/**
	 * The number of characters already written on the current line.
	 */
	private int lineCount = 0;

	/**
	 * The maximum number of characters per line. If this value is 0, then
	 * lines have unlimited length.
	 */
	private int lineLength = 0;

	private Base64OutputStream(OutputStream out) {
		this(out, 76);
	}

	/**
	 * Construct a base64 output stream around another output stream.
	 * 
	 * @param out
	 *            the underlying output stream
	 * @param lineLength
	 *            the maximum number of characters per line.
	 */
	public Base64OutputStream(OutputStream out, int lineLength) {
		this.out = out;
		this.lineLength = lineLength;
	}

	/**
	 * Flush the 24-bit buffer to the underlying stream.
	 */
	protected final void flushBuffer() throws IOException {
		if (this.bufferedCount > 0) {
			// The break is written before a quantum, and only when that quantum would not fit on
			// the line, so output never ends with CRLF. With 76, a break follows every 19 quanta.
			if (this.lineLength > 0 && this.lineCount > 0
					&& this.lineCount + 4 > this.lineLength) {
				this.out.write("\r\n".getBytes());
				this.lineCount = 0;
			}

			// The buffer uses bits 23-0. Shifting left 8 and then right 26 keeps bits 23-18, and
			// each later shift moves six bits lower.
			char a = Base64Constants.ALPHABET.charAt(((this.buffer << 8) >>> 26));
			char b = Base64Constants.ALPHABET.charAt(((this.buffer << 14) >>> 26));
			char c = (this.bufferedCount < 2) ? Base64Constants.PAD_CHAR
					: Base64Constants.ALPHABET
							.charAt(((this.buffer << 20) >>> 26));
			char d = (this.bufferedCount < 3) ? Base64Constants.PAD_CHAR
					: Base64Constants.ALPHABET
							.charAt(((this.buffer << 26) >>> 26));

			this.out.write(a);
			this.out.write(b);
			this.out.write(c);
			this.out.write(d);

			this.lineCount += 4;
			this.bufferedCount = 0;
			this.buffer = 0;
		}
	}

	@Override
	public final void close() throws IOException {
		// Writes a final one or two buffered bytes, with padding, before closing.
		flushBuffer();
		this.out.close();
	}

	@Override
	public final void write(int b) throws IOException {
		// The first byte goes to bits 23-16, the second to 15-8, the third to 7-0.
		this.buffer |= (b & 0xff) << (16 - this.bufferedCount * 8);
		this.bufferedCount++;
		if (this.bufferedCount == 3) {
			flushBuffer();
		}
	}
}
