/*
 * Downloads the helper's URL into a .tmp file beside the target and renames it to the final name
 * when complete. It resumes from whatever bytes the .tmp file already holds. A first request reads
 * the content length; if the final or temp file already has that length, it reports completion and
 * returns. Otherwise a ranged GET starts at the temp file's length, data is written in 2048-byte
 * reads, and progress goes to DownloadHelper.handler every second read. The helper's stopped flag
 * is checked after each write, leaving the partial temp file for a later resume.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;

final class DownloadThread extends Thread {

	/**
	 * The helper travels as the message obj so DownloadProgressHandler can reach its listener and
	 * context.
	 */
	private void postProgress(long currentLength, long maxLength) {
		Message nextMessage = DownloadHelper.handler.obtainMessage(0, view);
		Bundle bundle = nextMessage.getData();
		bundle.putLong(DownloadHelper.KEY_CURRENT, currentLength);
		bundle.putLong(DownloadHelper.KEY_MAX_SIZE, maxLength);
		nextMessage.sendToTarget();
	}

	@Override
	public final void run() {
		long maxLength = 0;
		long bufferSize = 0;

		long storedSize = 0;
		String downloadURL = view.url;
		InputStream stream = null;
		RandomAccessFile rndFile = null;
		File writer = new File(view.saveDir + "/" + view.fileName);
		File temporary = new File(view.saveDir + "/" + view.fileName
				+ ".tmp");
		try {
			HttpClient client = new DefaultHttpClient();
			HttpClient client2 = new DefaultHttpClient();
			HttpGet get = new HttpGet(downloadURL);
			HttpGet get2 = new HttpGet(downloadURL);

			HttpResponse response = client2.execute(get2);
			HttpEntity entity = response.getEntity();
			// getContentLength returns -1 when the length is unknown, which the Range header and
			// the completion check below treat as open-ended.
			maxLength = entity.getContentLength();
			client2.getConnectionManager().shutdown();
			if (maxLength != 0 && (writer.exists())
					&& (writer.length() == maxLength)) {
				postProgress(maxLength, maxLength);
				return;
			}
			if (!temporary.getParentFile().exists()) {
				temporary.getParentFile().mkdirs();
			}
			if (!temporary.exists()) {
				temporary.createNewFile();
			}
			storedSize = temporary.length();
			// The temp file is already complete, so it is renamed and reported without a second
			// request.
			if (maxLength != 0 && maxLength == storedSize) {
				if (temporary.renameTo(writer)) {
					postProgress(storedSize, maxLength);
				}
				return;
			}
			// e.g. 4096 bytes stored and 10000 total gives "bytes=4096-10000"; an unknown length
			// gives "bytes=4096-".
			get.addHeader(new BasicHeader("Range", "bytes=" + storedSize
					+ "-" + (maxLength < 0 ? "" : String.valueOf(maxLength))));
			response = client.execute(get);
			// A 200 means the server ignored the range and sent the whole body, so writing
			// restarts at offset 0 instead of appending.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				storedSize = 0;
			}
			HttpEntity entityReader = response.getEntity();
			stream = entityReader.getContent();
			if (stream == null) {
				throw new RuntimeException("stream is null");
			}
			rndFile = new RandomAccessFile(temporary, "rw");
			rndFile.seek(storedSize);
			byte[] tempBuffer = new byte[2048];
			int lengthRead = 0;
			int lastDownloadCount = 0;
			// 每次写入后才检查是否已停止
			do {
				lengthRead = stream.read(tempBuffer);
				if (lengthRead <= 0) {
					break;
				}
				lastDownloadCount++;
				rndFile.write(tempBuffer, 0, lengthRead);
				bufferSize += lengthRead;
				// Posting every second chunk limits message traffic; the final total is posted
				// after the loop instead.
				if ((lastDownloadCount >= 2)
						&& (bufferSize + storedSize != maxLength)) {
					lastDownloadCount = 0;
					postProgress(bufferSize + storedSize, maxLength);
				}
			} while (!view.stopped);
			// Complete when the counted bytes reach the known length, or when the length is
			// unknown and read returned -1 at end of stream.
			if (bufferSize + storedSize == maxLength || (maxLength < 0 && lengthRead < 0)) {
				postProgress(bufferSize + storedSize, maxLength < 0 ? bufferSize + storedSize : maxLength);
				if (temporary.renameTo(writer)) {
					temporary.delete();
				}
			}
			stream.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			try {
				if (rndFile != null) {
					rndFile.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	DownloadThread(DownloadHelper handler) {
		super();
		this.view = handler;
	}

	final DownloadHelper view;
}
