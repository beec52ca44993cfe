package unnamed;

import java.io.File;

/**
 * Files of the local cache, kept in the app's image cache directory. A file is named after the
 * item it holds: by name, by URL (hashed), or by version and kind.
 */
public final class CacheManager {
    private static CacheManager instance;

    private final File root;

    private CacheManager(File root) {
        this.root = root;
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager(AppConfig2.getImageCacheDir(null));
        }
        return instance;
    }

    public boolean isStorageReady() {
        return root.isDirectory() || root.mkdirs();
    }

    /**
     * The cached item of this version and kind, or null when there is none.
     */
    public CacheItem findItem(int version, int type) {
        File file = new File(root, type + "_" + version);
        return file.exists() ? new CacheItem(file.getPath(), version, type) : null;
    }

    public boolean isStale(CacheItem item, int version) {
        return item.version != version;
    }

    /**
     * The cache file for a URL.
     */
    public CacheItem obtainItem(String url) throws CacheFullException {
        if (url == null || url.length() == 0) {
            throw new IllegalArgumentException("empty url");
        }
        return newCacheFile(Integer.toHexString(url.hashCode()));
    }

    /**
     * A cache file of the given name (no directories). Throws CacheFullException when the cache
     * directory cannot be made.
     */
    public CacheItem newCacheFile(String name) throws CacheFullException {
        if (name == null || name.length() == 0 || name.indexOf('/') >= 0) {
            throw new IllegalArgumentException("bad file name: " + name);
        }
        if (!isStorageReady()) {
            throw new CacheFullException("cache directory unavailable: " + root);
        }
        return new CacheItem(new File(root, name).getPath(), 0, 0);
    }
}
