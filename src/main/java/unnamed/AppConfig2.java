package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Directories of the app on the device and the time the app started.
 * Everything lives under CACHE_DIR_NAME on external storage while it is mounted, else under the
 * app's own files directory.
 */
public final class AppConfig2 {

	/** Root directory of the app on external storage; SetActivity clears it as the cache. */
	public static final String CACHE_DIR_NAME = "tastyfood";

	/** Set by the first init, read by CountdownRunnable. */
	static long startTime;
	static boolean countdownFinished;
	private static Context appContext;

	public static void init(Context context) {
		if (appContext == null && context != null) {
			appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
			startTime = System.currentTimeMillis();
		}
	}

	static void finishCountdown() {
		countdownFinished = true;
	}

	public static boolean isStorageAvailable(Context context) {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** The app's root directory; a null context means the one given to init, if any. */
	public static File getStorageDir(Context context) {
		if (context == null) {
			context = appContext;
		}
		if (isStorageAvailable(context) || context == null) {
			return new File(Environment.getExternalStorageDirectory(), CACHE_DIR_NAME);
		}
		return new File(context.getFilesDir(), CACHE_DIR_NAME);
	}

	public static File ensureDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static File getImageDirectory(Context context) {
		return ensureDir(getStorageDir(context).getPath() + File.separator + "image");
	}

	public static File getImageDir(Context context) {
		return getImageDirectory(context);
	}

	public static File getImageCacheDir(Context context) {
		return ensureDir(getStorageDir(context).getPath() + File.separator + "cache" + File.separator + "image");
	}

	public static File getDownloadDir(Context context) {
		return ensureDir(getStorageDir(context).getPath() + File.separator + "download");
	}

	/** A downloaded package can be installed only from storage that is mounted. */
	public static boolean canInstall(Context context) {
		return isStorageAvailable(context);
	}
}
