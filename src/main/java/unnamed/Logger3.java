package unnamed;

/**
 * A logger. Log levels: <br>
 * 0 -> None <br>
 * 1 -> Error <br>
 * 2 -> Warn <br>
 * 3 -> Info <br>
 * 4 -> Debug <br>
 * 5 -> Verbose <br>
 * 6 -> Trace <br>
 * 7 -> All <br>
 */
public interface Logger3 {

    int LEVEL_NONE    = 0;
    int LEVEL_ERROR   = 1;
    int LEVEL_WARN    = 2;
    int LEVEL_INFO    = 3;
    int LEVEL_DEBUG   = 4;
    int LEVEL_VERBOSE = 5;
    int LEVEL_TRACE   = 6;
    int LEVEL_ALL     = 7;
    
    int DEFAULT_LEVEL_CODE = LEVEL_NONE;
    LogLevel DEFAULT_LEVEL = LogLevel.VERBOSE;

    boolean isEnabled();
    void release();

}
