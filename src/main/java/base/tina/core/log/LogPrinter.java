package base.tina.core.log;

import unnamed.DebugLog;

/**
 * Log output of the task framework; goes to DebugLog, which is silent on logcat in release.
 */
public final class LogPrinter {

	private LogPrinter() {
	}

	public static void w(String tag, String msg) {
		DebugLog.warn(tag, msg);
	}
}
