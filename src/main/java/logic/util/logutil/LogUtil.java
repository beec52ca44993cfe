package logic.util.logutil;

import unnamed.DebugLog;

/**
 * Log calls of the app. Hands on to DebugLog, which writes to logcat only in a debuggable build.
 */
public final class LogUtil {

	private LogUtil() {
	}

	public static void d(String tag, String msg) {
		DebugLog.debug(tag, msg);
	}

	public static void debug(String tag, String msg) {
		DebugLog.debug(tag, msg);
	}

	public static void i(String tag, String msg) {
		DebugLog.info(tag, msg);
	}

	public static void w(String tag, String msg) {
		DebugLog.warn(tag, msg);
	}

	public static void e(String tag, String msg) {
		DebugLog.error(tag, msg);
	}

	public static void e(String tag, String msg, Throwable t) {
		DebugLog.errorWithThrowable(tag, msg, t);
	}

	public static void error(String tag, String msg) {
		DebugLog.error(tag, msg);
	}
}
