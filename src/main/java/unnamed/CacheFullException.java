package unnamed;

/**
 * Thrown when no cache file can be made because the cache storage is not available.
 */
public class CacheFullException extends Exception {
    public CacheFullException(String message) {
        super(message);
    }
}
