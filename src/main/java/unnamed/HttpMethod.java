package unnamed;

/**
 * Request Methods
 *
 */
public enum HttpMethod {
    POST, GET;
}
