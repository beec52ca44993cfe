/*
 * Abstract base for a file-backed cache. It keeps head and tail offsets as two ints in the file's
 * first eight bytes and reads data ending at tail into one shared 4096-byte buffer. When tail is
 * past head it reads the bytes just before tail; otherwise it takes a wrapped path that reads from
 * below offset 4194312. close forces pending writes to the device before closing the channel and
 * the file.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public abstract class RingFileCache implements FileCache {

	protected final String filePath;

	protected final ByteBuffer buffer;
	protected final RandomAccessFile file;
	protected final FileChannel channel;

	/**
	 * Byte offsets into the file. They are loaded from the big-endian header ints at offsets 0 and
	 * 4, or start at 0 for a short file.
	 */
	protected int head;
	protected int tail;

	private RingFileCache(String filePath) throws IOException {
		super();
		this.filePath = filePath;
		buffer = ByteBuffer.allocate(4096);
		file = new RandomAccessFile(filePath, "rw");
		channel = file.getChannel();
		// Only a file longer than the eight header bytes has its header read; a file of 8 bytes or
		// less starts with head and tail both 0.
		if (file.length() > 8) {
			head = file.readInt();
			tail = file.readInt();
		} else {
			head = tail = 0;
		}
	}

	private String getPath() {
		return filePath;
	}

	private void loadBuffer() throws IOException {
		int offset = head;
		int len = tail;
		int last;
		if (len > offset) {
			// Reads at most 4096 bytes ending at tail. With head=100 and tail=300 it reads bytes
			// 100-299; with head=0 and tail=10000 it reads bytes 5904-9999.
			last = len - offset > 4096 ? 4096 : len - offset;
			channel.position(len - last);
			buffer.limit(last);
			channel.read(buffer);
		} else {
			if (len > 4104) {
				channel.position(len - 4096);
				channel.read(buffer);
			} else {
				// Trace with head=5000 and tail=100: m=92, n=4189312, and n+m exceeds 4096, so
				// n=4004. The first read takes 4004 bytes from offset 4190308. The limit then
				// grows to 4096 and the second read continues from where the channel stopped.
				int m = len - 8;
				int n = 4194312 - offset;
				n = n + m > 4096 ? 4096 - m : n;
				channel.position(4194312 - n);
				buffer.limit(n);
				channel.read(buffer);
				buffer.limit(n + m);
				channel.read(buffer);
			}
		}
		// flip makes the bytes just read readable from position 0.
		buffer.flip();
	}

	private byte[] readRemaining() throws IOException {
		int offset = head;
		int len = tail;
		int last;
		if (len > offset) {
			last = len - offset > 4096 ? 4096 : len - offset;
			channel.position(len - last);
			buffer.limit(last);
			channel.read(buffer);
		} else {
			if (len > 4104) {
				channel.position(len - 4096);
				channel.read(buffer);
			} else {
				int m = len - 8;
				int n = 4194312 - offset;
				n = n + m > 4096 ? 4096 - m : n;
				channel.position(4194312 - n);
				buffer.limit(n);
				channel.read(buffer);
				buffer.limit(n + m);
				channel.read(buffer);
			}
		}
		buffer.flip();
		byte[] reader = null;
		// Returns null when nothing was read; otherwise it copies the bytes out and clears the
		// buffer for the next read.
		if (buffer.hasRemaining()) {
			reader = new byte[buffer.remaining()];
			buffer.get(reader);
			buffer.clear();
		}
		return reader;
	}

	@Override
	public void close() throws IOException {
		// force(true) writes both content and metadata to the device before the channel closes.
		channel.force(true);
		channel.close();
		file.close();
	}

}
