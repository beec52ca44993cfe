package unnamed;

/**
 * One file of the local cache: where it is, and which version and kind of item it holds.
 */
public final class CacheItem {
    public final String path;
    public final int version;
    public final int type;

    public CacheItem(String path, int version, int type) {
        this.path = path;
        this.version = version;
        this.type = type;
    }
}
