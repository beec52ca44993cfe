/*
 * Wraps android.util.Log behind one static switch that every method checks before writing, so
 * disableLogging silences all of them at once.
 */
package luki.x.base;

import android.util.Log;

/**
 * 日志输出，可通过Config.resease关闭
 */
public class XLog {

	private static boolean sLogging = true;

	public static void enableLogging() {
		sLogging = true;
	}

	public static void disableLogging() {
		sLogging = false;
	}

	/**
	 * args不为空时，msg作为String.format的格式
	 */
	public static void v(String tag, String msg, Object... args) {
		if (sLogging) {
			// Formatting happens only when arguments are given, so a message containing % with no
			// arguments is logged as written.
			Log.v(tag, args.length == 0 ? msg : String.format(msg, args));
		}
	}

	public static void w(String tag, String msg) {
		if (sLogging) {
			Log.w(tag, msg);
		}
	}

	public static void w(String tag, Throwable e) {
		if (sLogging) {
			Log.w(tag, e);
		}
	}

	public static void e(String tag, String msg) {
		if (sLogging) {
			Log.e(tag, msg);
		}
	}

	public static void start(String tag) {
		v(tag, "---------- start ----------");
	}

	public static void end(String tag) {
		v(tag, "----------  end  ----------");
	}
}
