/*
 * Sends log calls to Android's Log when the enabled flag is set. Otherwise it writes warnings and
 * errors to an hourly-named text file and drops verbose, debug and info messages. initDebugFlag
 * sets that flag from the app's debuggable bit and stores the context used for the storage check.
 * Each message is prefixed with its caller's class, method and line, and readCrashLog pulls crash
 * output from logcat for ErrorLogWriter to save.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DebugLog {
	private final static int maxLogSize = 1024 * 1024;
	final static String logDir = AppConfig2.getStorageDir(null).getPath();
	private static BufferedWriter writer;
	public static boolean enabled = false;
	private static Context context;

	// Prefixes the message with the simple class name, method and line of the logging call site
	private static String buildMessage(String msg) {
		StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];

		return new StringBuilder().append(caller.getClassName().substring(caller.getClassName().lastIndexOf(".") + 1))
				.append(".").append(caller.getMethodName()).append("(").append(caller.getLineNumber()).append("):")
				.append(msg).toString();
	}

	// Reads this package's AndroidRuntime errors from logcat, then clears logcat
	static String readCrashLog(Context context) {
		String crashLog = "";
		Process p = null;
		BufferedReader reader = null;
		try {
			String pkgName = context.getPackageName();
			List<String> cmd = new ArrayList<String>();
			cmd.add("logcat");
			cmd.add("-d");
			cmd.add("-v");
			cmd.add("raw");
			cmd.add("-s");
			cmd.add("AndroidRuntime:E");
			cmd.add("-p");
			cmd.add(pkgName);
			p = Runtime.getRuntime().exec(cmd.toArray(new String[cmd.size()]));
			reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
			boolean hadException = false;
			boolean hadPkgName = false;
			String line = reader.readLine();
			while (line != null) {
				// Matching lines are left out of the text but still count toward the two checks
				// below.
				if (line.indexOf("thread attach failed") < 0) {
					crashLog += (line + "\n");
				}
				if (!hadException && line.toLowerCase().indexOf("exception") >= 0) {
					hadException = true;
				}
				if (!hadPkgName && line.indexOf(pkgName) >= 0) {
					hadPkgName = true;
				}
				line = reader.readLine();
			}
			// Text is kept only when some line mentions "exception" in any letter case and some
			// line contains the package name; otherwise the method returns empty.
			if (crashLog.length() > 0 && (!hadException || !hadPkgName)) {
				crashLog = "";
			}
		} catch (Exception e) {
			crashLog = "";
			e.printStackTrace();
			// Returning here after the finally block skips the logcat clear below, so a failed
			// read leaves logcat as it was.
			return crashLog;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (p != null) {
				p.destroy();
			}
		}

		try {
			Runtime.getRuntime().exec("logcat -c");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return crashLog;
	}

	private static void writeToFile(String tag, String msg) {
		// The writer is opened once and then reused, so the hour in its file name is the hour at
		// opening; later writes keep appending to that file until closeWriter drops it.
		if (writer == null) {
			if (AppConfig2.isStorageAvailable(context)) {
				try {
					File file = new File(
							AppConfig2.ensureDir(logDir).getPath()
									+ File.separator
									+ "log_"
									+ new SimpleDateFormat("yyyyMMdd_HH").format(new Date()) + ".txt");
					writer = new BufferedWriter(new FileWriter(file, true));
				} catch (IOException e) {
					e.printStackTrace();
					writer = null;
					return;
				}
			}
		}

		String str = "\n" + new SimpleDateFormat("hh:mm:ss:SSS").format(new Date()) + ": " + tag + ": " + msg + "\n";
		try {
			writer.append(str);
			writer.flush();
		} catch (Exception e) {
			// A failed write closes and clears the writer, so the next call tries to open a file
			// again.
			closeWriter();
		}

	}

	public static boolean initDebugFlag(Context context) {
		try {
			if (context != null) {
				DebugLog.context = context;
			}
			// Flag 1 is GET_ACTIVITIES, and bit 2 of applicationInfo.flags is FLAG_DEBUGGABLE, so
			// enabled follows whether the app is debuggable; a NameNotFoundException leaves
			// enabled at its previous value.
			boolean debugable = (0 != (context.getPackageManager().getPackageInfo(context.getPackageName(), 1).applicationInfo.flags & 2));
			if (debugable) {
				enabled = true;
			} else {
				enabled = false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return enabled;
	}

	private static void closeWriter() {
		if (writer == null) {
			return;
		}
		try {
			writer.flush();
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Cleared even when flush or close threw, so a broken writer is never reused.
		writer = null;
	}

	public static void verbose(String tag, String msg) {
		if (enabled) {
			Log.v(tag, buildMessage(msg));
		}
	}

	private static void verboseWithThrowable(String tag, String msg, Throwable t) {
		if (enabled) {
			Log.v(tag, buildMessage(msg), t);
		}
	}

	public static void debug(String tag, String msg) {
		if (enabled) {
			Log.d(tag, buildMessage(msg));
		}
	}

	private static void debugWithThrowable(String tag, String msg, Throwable t) {
		if (enabled) {
			Log.d(tag, buildMessage(msg), t);
		}
	}

	public static void info(String tag, String msg) {
		if (enabled) {
			Log.i(tag, buildMessage(msg));
		}
	}

	private static void infoWithThrowable(String tag, String msg, Throwable t) {
		if (enabled) {
			Log.i(tag, buildMessage(msg), t);
		}
	}

	/**
	 * Unlike verbose, debug and info, warnings and errors go to the file when logging is disabled;
	 * the file copy holds only the message text.
	 */
	public static void warn(String tag, String msg) {
		if (enabled) {
			Log.w(tag, buildMessage(msg));
		} else {
			writeToFile(tag, buildMessage(msg));
		}
	}

	public static void warnWithThrowable(String tag, String msg, Throwable t) {
		if (enabled) {
			Log.w(tag, buildMessage(msg), t);
		} else {
			writeToFile(tag, buildMessage(msg));
		}
	}

	public static void error(String tag, String msg) {
		if (enabled) {
			Log.e(tag, buildMessage(msg));
		} else {
			writeToFile(tag, buildMessage(msg));
		}
	}

	public static void errorWithThrowable(String tag, String msg, Throwable t) {
		if (enabled) {
			Log.e(tag, buildMessage(msg), t);
		} else {
			writeToFile(tag, buildMessage(msg));
		}
	}

	private static void closeLog() {
		closeWriter();
	}

	private static void saveErrorLog(Context context) {
		ErrorLogWriter errorLogWriter = null;
		// The crash log is read and saved on a background thread, and only when debug logging is
		// enabled.
		if (enabled) {
			errorLogWriter = new ErrorLogWriter(context);
			errorLogWriter.start();
		}

	}

}
