/*
 * Carries a request outcome; code 0, the default, means success.
 */
package unnamed;

import java.util.List;

final class ResultHolder<T> {
    String message;
    T data;
    List<T> list;
    Throwable error;
    ErrorType errorType;
    int code = 0;
    int responseCode = -1;
}
