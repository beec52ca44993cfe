package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A simple base64 input stream.
 */
public final class Base64InputStream extends InputStream {
	/**
	 * The source input stream.
	 */
	private InputStream source;

	/**
	 * The current decoded chunk of data.
	 */
	private int[] decodedBytes;

	/**
	 * The index of the byte in the current decoded chunk that will be the next
	 * to be read.
	 */
	private int position = 0;

	/**
	 * True if we are at the end of the stream.
	 */
	private boolean eof = false;

	/**
	 * Create a Base64 input stream that wraps another input stream.
	 * 
	 * @param source
	 *            the source input stream
	 */
	public Base64InputStream(InputStream source) {
		// Nothing is read here; the source is first read on the first call to read().
		this.source = source;
	}

	/**
	 * Decode the next quantum of four base64 characters. If a bad stream is
	 * encountered, then we throw an IOException. If the stream ends or a padded
	 * quantum is decoded, then the property "eof" will be set. In either case,
	 * the decoded array will not be null after calling this method.
	 */
	private void decodeQuantum() throws IOException {
		char[] quantum = new char[4];

		// Read four valid base64 characters from the underlying stream. If we
		// reach the end of the stream in the middle of a quantum, then the
		// stream is bad.
		int filled = 0;

		// Line breaks are skipped without counting toward the four characters, so a quantum may
		// span several lines.
		do {
			int b = this.source.read();
			if (-1 == b) {
				if (0 != filled) {
					throw new IOException("Bad base64 stream");
				} else {
					// If we've reach the end of the stream and there are no
					// leftover bytes, then there's nothing to do.
					this.decodedBytes = new int[0];
					this.eof = true;
					return;
				}
			}

			// Each byte value from 0 to 255 maps to the char with the same code, so bytes outside
			// ASCII fail the alphabet test below.
			char c = (char) b;
			if (-1 != Base64Constants.ALPHABET.indexOf(c)
					|| c == Base64Constants.PAD_CHAR) {
				quantum[filled] = c;
				filled++;
			} else {
				// Skip line breaks, reject everything else
				if (c == '\r' || c == '\n') {
					continue;
				} else {
					throw new IOException("Bad base64 stream");
				}
			}

		} while (filled < 4);

		// We do not allow a non-pad character after a pad character.
		{
			boolean seenPad = false;
			for (int i = 0; i < 4; i++) {
				if (quantum[i] != Base64Constants.PAD_CHAR) {
					if (seenPad) {
						throw new IOException("Bad base64 stream");
					}
				} else if (!seenPad) {
					seenPad = true;
				}
			}
		}

		// Check if the quantum decodes to one, two or three bytes
		int decoded = 3;
		if (quantum[3] == Base64Constants.PAD_CHAR) {
			// Padding must end the data. One more byte is read, and anything after the padding,
			// even a line break, is rejected.
			if (-1 != this.source.read()) {
				throw new IOException("Bad base64 stream");
			}
			this.eof = true;
			// "xx==" yields one byte and "xxx=" yields two.
			decoded = quantum[2] == Base64Constants.PAD_CHAR ? 1 : 2;
		}

		int quantumBytes = 0;
		for (int i = 0; i < 4; i++) {
			// This cannot raise an IOException. Every character in quantum is
			// either the PAD character or is in the alphabet.
			int val = quantum[i] == Base64Constants.PAD_CHAR ? 0
					: Base64Constants.ALPHABET.indexOf(quantum[i]);
			// Each character adds six bits, the first character highest. Example: T, W, F, u are
			// 19, 22, 5, 46, giving 0x4D616E.
			quantumBytes |= val << ((3 - i) * 6);
		}

		// Stuff each byte into the decoded array.
		this.decodedBytes = new int[decoded];
		for (int i = 0; i < this.decodedBytes.length; i++) {
			// Takes bits 23-16, then 15-8, then 7-0, so 0x4D616E gives 77, 97, 110.
			this.decodedBytes[i] = (quantumBytes >>> ((2 - i) * 8)) & 0xff;
		}
	}

	@Override
	public final void close() throws IOException {
		this.source.close();
	}

	@Override
	public final int read() throws IOException {
		// read() will only read (at most) one byte. If there's still bytes left
		// from the last decoding, use those.
		if ((null == this.decodedBytes)
				|| (this.position == this.decodedBytes.length)) {
			if (this.eof) {
				return -1;
			}

			decodeQuantum();
			// An empty chunk means the source ended on a quantum boundary. eof is already set, so
			// later calls return -1 at once.
			if (this.decodedBytes.length == 0) {
				// If we didn't get a quantum, then there's nothing to do (the
				// end of the stream has been reached).
				this.decodedBytes = null;
				return -1;
			} else {
				this.position = 0;
			}
		}

		return this.decodedBytes[this.position++];
	}
}
