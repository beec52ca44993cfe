package unnamed;

import java.io.IOException;

/**
 * Where Logger4 writes its log lines.
 */
public interface FileCache {

	void write(String tag, LogLevel level, String message, Throwable e) throws IOException;

	void close() throws IOException;
}
