/*
 * Log levels, declared in order from VERBOSE to SILENT.
 */
package unnamed;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT,
    FATAL,
    UI,
    SILENT
}
