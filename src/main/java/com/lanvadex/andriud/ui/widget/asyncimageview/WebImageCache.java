/*
 * Keeps bitmaps by URL in two levels: a memory map of soft references and files under the app
 * cache directory, each named by getCacheKey. Lookups try memory, then disk, and copy disk hits
 * back into memory. put stores in memory at once and queues the disk copy on a single write
 * thread, so writes run one at a time in order.
 */
package com.lanvadex.andriud.ui.widget.asyncimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DiskCacheWriteTask;

/**
 * Two-level cache of web images: soft references in memory, PNG files in the app's cache
 * directory (written on a background thread). Keys are the image URLs.
 */
public class WebImageCache {
    private static final String DISK_CACHE_PATH = "/web_image_cache/";

    private ConcurrentHashMap<String, SoftReference<Bitmap>> memoryCache;
    public String diskCachePath;
    public boolean diskCacheEnabled = false;
    private ExecutorService writeThread;

    public WebImageCache(Context context) {
        memoryCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
        Context appContext = context.getApplicationContext();
        diskCachePath = appContext.getCacheDir().getAbsolutePath() + DISK_CACHE_PATH;
        File outFile = new File(diskCachePath);
        outFile.mkdirs();
        // The disk level is used only if the directory exists after mkdirs; otherwise every disk
        // lookup returns null.
        diskCacheEnabled = outFile.exists();
        writeThread = Executors.newSingleThreadExecutor();
    }

    public Bitmap get(final String url) {
        Bitmap bitmap = getBitmapFromMemory(url);
        if (bitmap == null) {
            bitmap = getBitmapFromDisk(url);
            if (bitmap != null) {
                cacheBitmapToMemory(url, bitmap);
            }
        }
        return bitmap;
    }

    public void put(String url, Bitmap bitmap) {
        cacheBitmapToMemory(url, bitmap);
        writeThread.execute(new DiskCacheWriteTask(this, url, bitmap));
    }

    public void remove(String url) {
        if (url == null) {
            return;
        }
        memoryCache.remove(getCacheKey(url));
        File f = new File(diskCachePath, getCacheKey(url));
        if (f.exists() && f.isFile()) {
            f.delete();
        }
    }

    private void cacheBitmapToMemory(final String url, final Bitmap bitmap) {
        memoryCache.put(getCacheKey(url), new SoftReference<Bitmap>(bitmap));
    }

    private Bitmap getBitmapFromMemory(String url) {
        // The collector may clear a soft reference under memory pressure, so an entry can be
        // present yet give null, which sends get on to the disk.
        SoftReference<Bitmap> softRef = memoryCache.get(getCacheKey(url));
        return softRef == null ? null : softRef.get();
    }

    private Bitmap getBitmapFromDisk(String url) {
        if (!diskCacheEnabled) {
            return null;
        }
        String filePath = getFilePath(url);
        // decodeFile can still give null for a file it cannot decode.
        return new File(filePath).exists() ? BitmapFactory.decodeFile(filePath) : null;
    }

    private String getFilePath(String url) {
        return diskCachePath + getCacheKey(url);
    }

    /**
     * The file name for a URL: its separators and query characters become '+'.
     */
    public String getCacheKey(String url) {
        if (url == null) {
            throw new RuntimeException("Null url passed in");
        }
        return url.replaceAll("[.:/,%?&=]", "+").replaceAll("[+]+", "+");
    }
}
