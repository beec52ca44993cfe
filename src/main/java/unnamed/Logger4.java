/*
 * Static front end for logging: each level method first passes the message to uncaughtHandler when
 * one is set, then calls log, which writes it through the single instance's FileCache writer. log
 * does nothing when gate exists and reports itself disabled, or when no instance has been created
 * yet, so init must run before anything reaches the file. Writes are serialized by locking the
 * instance, and any exception a write throws is swallowed; log always returns 0. setHandler also
 * installs the handler as the JVM-wide default uncaught exception handler.
 */
package unnamed;

import java.io.IOException;

public final class Logger4 {
	/**
	 * Fixed tag that ConsoleLogger.uncaughtException uses for fatal errors.
	 */
	public static final String tag = "Tina_log";
	private static final String EMPTY = "";

	/**
	 * When set and isEnabled returns false, log drops every record; init calls release on it
	 * before rebinding the writer.
	 */
	private static Logger3 gate;

	public static Logger2 uncaughtHandler;

	/**
	 * Assigned by the private constructor; log and close do nothing while it is null.
	 */
	public static Logger4 instance;
	public FileCache writer;

	/**
	 * Registers itself as the shared instance as a side effect; it is created only from init,
	 * which reuses the existing instance on later calls.
	 */
	private Logger4(FileCache writer) {
		instance = this;
		this.writer = writer;
	}

	private static void setHandler(Logger2 uncaughtHandler) {
		Logger4.uncaughtHandler = uncaughtHandler;
		Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
	}

	public static final int log(String tag, LogLevel level,
			String message, Throwable e) {
		// A null or whitespace-only tag becomes EMPTY; for example "  " is replaced, while " net "
		// is kept with its spaces because only the test trims.
		if ("".equals(tag == null ? "" : tag.trim()))
			tag = EMPTY;
		if (gate != null && !gate.isEnabled()) {
			return 0;
		}
		if (instance == null) {
			return 0;
		}
		if (instance.writer != null) {
			// A failing write is caught and ignored, so logging never throws to the caller.
			try {
				// Locking the shared instance lets only one thread call write at a time.
				synchronized (instance) {
					instance.writer.write(tag, level, message, e);
				}
			} catch (Exception e1) {

			}
		}
		return 0;
	}

	/**
	 * Requires init to have created the instance first, since instance is dereferenced without a
	 * null check.
	 */
	private static final void setWriter(FileCache writer) {
		instance.writer = writer;

	}

	private static void verbose(String tag, String message) {
		if ("".equals(tag == null ? "" : tag.trim()))
			tag = EMPTY;
		if (uncaughtHandler != null) {
			uncaughtHandler.verbose(tag, message);
		}
		log(tag, LogLevel.VERBOSE, message, null);
	}

	private static void verbose(String tag, String message, Throwable e) {
		if ("".equals(tag == null ? "" : tag.trim()))
			tag = EMPTY;
		if (uncaughtHandler != null) {
			uncaughtHandler.verbose(tag, message, e);
		}
		log(tag, LogLevel.VERBOSE, message, e);
	}

	private static void verbose(String tag, Throwable e) {
		if ("".equals(tag == null ? "" : tag.trim()))
			tag = EMPTY;
		if (uncaughtHandler != null) {
			uncaughtHandler.verbose(tag, e);
		}
		log(tag, LogLevel.WARN, null, e);
	}

	/**
	 * A null writer is rejected before any state changes, so a failed call leaves the previous
	 * writer in place. After the first call the existing instance is kept and only its writer is
	 * replaced, so references to instance stay valid.
	 */
	private static Logger4 init(FileCache writer) {
		if (writer == null) {
			throw new NullPointerException();
		}
		if (gate != null) {
			gate.release();
		}
		Logger4 o;
		if (instance == null) {
			o = new Logger4(writer);
		} else {
			instance.writer = writer;
			o = instance;
		}
		return o;
	}

	private static boolean hasHandler() {
		return uncaughtHandler != null;
	}

	/**
	 * An IOException from closing the writer is ignored.
	 */
	private static void close() {
		if (instance != null) {
			if (instance.writer != null) {
				try {
					instance.writer.close();
				} catch (final IOException e) {
				}
			}
		}
	}

	private static void debug(String tag, String message) {

		if (uncaughtHandler != null) {
			uncaughtHandler.debug(EMPTY, message);
		}
		log(EMPTY, LogLevel.DEBUG, message, null);
	}

	private static void debug(String tag, String message, Throwable e) {
		if ("".equals(tag == null ? "" : tag.trim()))
			tag = EMPTY;
		if (uncaughtHandler != null) {
			uncaughtHandler.debug(tag, message, e);
		}
		log(tag, LogLevel.DEBUG, message, e);
	}

	private static void error(String tag, Throwable e) {
		if (uncaughtHandler != null) {
			uncaughtHandler.debug(EMPTY, e);
		}
		log(EMPTY, LogLevel.ERROR, null, e);
	}

	private static void info(String tag, String message) {
		if (uncaughtHandler != null) {
			uncaughtHandler.info(EMPTY, message);
		}
		log(EMPTY, LogLevel.INFO, message, null);

	}

	private static void info(String tag, String message, Throwable e) {
		if ("".equals(tag == null ? "" : tag.trim()))
			tag = EMPTY;
		if (uncaughtHandler != null) {
			uncaughtHandler.info(tag, message, e);
		}
		log(tag, LogLevel.INFO, message, e);

	}

	private static void warn(String tag, String message) {
		if (uncaughtHandler != null) {
			uncaughtHandler.warn(EMPTY, message);
		}
		log(EMPTY, LogLevel.WARN, message, null);

	}

	private static void warn(String tag, String message, Throwable e) {
		if ("".equals(tag == null ? "" : tag.trim()))
			tag = EMPTY;
		if (uncaughtHandler != null) {
			uncaughtHandler.warn(tag, message, e);
		}
		log(tag, LogLevel.WARN, message, e);

	}

	private static void error(String tag, String message) {
		if ("".equals(tag == null ? "" : tag.trim()))
			tag = EMPTY;
		if (uncaughtHandler != null) {
			uncaughtHandler.error(tag, message);
		}
		log(tag, LogLevel.ERROR, message, null);
	}

	private static void error(String tag, String message, Throwable e) {

		if ("".equals(tag == null ? "" : tag.trim()))
			tag = EMPTY;
		if (uncaughtHandler != null) {
			uncaughtHandler.error(tag, message, e);
		}
		log(tag, LogLevel.ERROR, message, e);
	}
}
