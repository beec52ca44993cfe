/*
 * Creates a "luki" subdirectory of the app's cache directory on init and keeps it in a static
 * field.
 */
package luki.x.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录，Config.create时初始化
 */
public class CacheUtil {

	private static File sCacheDir;

	public static void init(Context context) {
		sCacheDir = new File(context.getCacheDir(), "luki");
		sCacheDir.mkdirs();
	}
}
