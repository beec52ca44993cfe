/*
 * Holds the URL, target directory and file name for one download and starts a DownloadThread to
 * fetch it. Progress comes back through the shared static DownloadProgressHandler, which feeds the
 * listener and broadcasts the byte counts under KEY_CURRENT and KEY_MAX_SIZE.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class DownloadHelper {
	public static final String KEY_MAX_SIZE = "maxSize";
	public static final String KEY_CURRENT = "current";
	public static final String ACTION_FINISHED = "luki.broadcast.downloadfile.helper.finish";
	public static final String ACTION_CHANGED = "luki.broadcast.downloadfile.helper.change";
	String saveDir;
	String fileName;
	String url;
	/**
	 * Volatile because stop() sets it on the caller's thread while the download thread reads it
	 * after each write.
	 */
	volatile boolean stopped;
	DownloadProgressListener listener;
	Context context;

	/**
	 * 
	 * @param url
	 *            下载链接
	 * @param dir
	 *            保存路径
	 * @param name
	 *            文件名
	 */
	public DownloadHelper(Context context, String url, String dir,
			String name) {
		this.url = url;
		this.saveDir = dir;
		this.fileName = name;
		this.context = context;
	}

	public final void stop() {
		stopped = true;
	}

	static Handler handler = new DownloadProgressHandler();

	/**
	 * One thread per helper, so start may be called only once; a second Thread.start throws
	 * IllegalThreadStateException.
	 */
	private Thread t = new DownloadThread(this);

	public final void setProgressListener(
			DownloadProgressListener listener) {
		this.listener = listener;
	}

	public final void start() {
		stopped = false;
		t.start();
	}
}
