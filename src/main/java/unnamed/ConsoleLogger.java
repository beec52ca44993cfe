/*
 * Writes log lines to the standard streams: verbose, debug and info messages go to System.out,
 * warn and error to System.err, each followed by the stack trace when a Throwable is given. Every
 * line is built by buildMessage from the current time, the level's first letter, the caller's tag
 * and this logger's own tag field. The two-argument message overloads pass a null Throwable to the
 * three-argument ones, and uncaughtException sends any uncaught thread exception to error under
 * Logger4.tag.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class ConsoleLogger implements Logger2 {

	public boolean enabled;

	private DateFormat formatter;

	/**
	 * Reused for every timestamp: formatTime overwrites its time before each format call instead
	 * of allocating a new Date.
	 */
	private Date date;

	/**
	 * Appended in parentheses after the caller's tag on every line.
	 */
	private String tag;

	public ConsoleLogger() {
		super();
		this.enabled = true;
		this.formatter = new SimpleDateFormat("");
		this.date = new Date();
		this.tag = "unknown";
		// Timestamps are rendered in UTC, not the default zone.
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	private String formatTime(long time) {
		if (!enabled) {
			Long.toString(time);
		}
		// reset the date object to the given time value
		date.setTime(time);
		// return the converted and formatted timestamp
		return formatter.format(date);
	}

	/**
	 * Example: level ERROR with caller tag "net" gives the time, then ": E/net(unknown): ", then
	 * the message; a null message leaves the line ending in ": ".
	 */
	private String buildMessage(String tag, String message, LogLevel level) {
		StringBuilder sb = new StringBuilder(64);
		sb.setLength(0);
		long time = System.currentTimeMillis();
		sb.append(formatTime(time)).append(": ")
				.append(level.name().charAt(0)).append('/').append(tag)
				.append('(').append(this.tag).append(')').append(": ");
		if (message != null) {
			sb.append(message);
		}
		return sb.toString();
	}

	@Override
	final public void verbose(String tag, String message) {
		verbose(tag, message, null);

	}

	@Override
	final public void debug(String tag, String message) {
		debug(tag, message, null);

	}

	@Override
	final public void verbose(String tag, String message, Throwable t) {
		System.out.println(buildMessage(tag, message, LogLevel.VERBOSE));
		if (t != null) {
			t.printStackTrace(System.out);
		}

	}

	@Override
	final public void verbose(String tag, Throwable t) {
		warn(tag, null, t);

	}

	@Override
	final public void info(String tag, String message) {
		info(tag, message, null);

	}

	@Override
	final public void warn(String tag, String message) {
		warn(tag, message, null);

	}

	@Override
	final public void error(String tag, String message) {
		error(tag, message, null);

	}

	@Override
	final public void debug(String tag, String message, Throwable t) {
		System.out.println(buildMessage(tag, message, LogLevel.DEBUG));
		if (t != null) {
			t.printStackTrace(System.out);
		}

	}

	@Override
	final public void debug(String tag, Throwable t) {
		error(tag, null, t);

	}

	@Override
	final public void info(String tag, String message, Throwable t) {
		System.out.println(buildMessage(tag, message, LogLevel.INFO));
		if (t != null) {
			t.printStackTrace(System.out);
		}

	}

	@Override
	final public void warn(String tag, String message, Throwable t) {
		// Warnings and errors are written to System.err, and their stack traces go to the same
		// stream.
		System.err.println(buildMessage(tag, message, LogLevel.WARN));
		if (t != null) {
			t.printStackTrace(System.err);
		}

	}

	@Override
	final public void error(String tag, String message, Throwable t) {
		System.err.println(buildMessage(tag, message, LogLevel.ERROR));
		if (t != null) {
			t.printStackTrace(System.err);
		}

	}

	/**
	 * Installed as the default uncaught exception handler by Logger4.setHandler; logs the failure
	 * at error level under Logger4's fixed tag and does not use the thread argument.
	 */
	@Override
	final public void uncaughtException(Thread appThread, Throwable t) {
		error(Logger4.tag, "FATAL/Uncaught", t);
	}

}
