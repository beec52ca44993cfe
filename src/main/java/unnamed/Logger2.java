package unnamed;

/**
 * Log output that Logger4 hands each message to; also the handler of uncaught exceptions.
 */
public interface Logger2 extends Thread.UncaughtExceptionHandler {

	void verbose(String tag, String message);

	void verbose(String tag, String message, Throwable t);

	void verbose(String tag, Throwable t);

	void debug(String tag, String message);

	void debug(String tag, String message, Throwable t);

	void debug(String tag, Throwable t);

	void info(String tag, String message);

	void info(String tag, String message, Throwable t);

	void warn(String tag, String message);

	void warn(String tag, String message, Throwable t);

	void error(String tag, String message);

	void error(String tag, String message, Throwable t);
}
