/*
 * Returns a web image as a bitmap, checking the shared WebImageCache first and downloading from
 * the URL on a miss, then storing what was downloaded. A null URL, a failed connection or
 * undecodable data all give null.
 */
package com.lanvadex.andriud.ui.widget.asyncimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * A SmartImage read from a URL, through the shared WebImageCache. Null when it cannot be fetched.
 */
public class WebImage implements SmartImage {
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int READ_TIMEOUT = 10000;

    private static WebImageCache webImageCache;

    private String url;

    public WebImage(String url) {
        this.url = url;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        // The cache is created once for all instances, from the first caller's context; the lock
        // keeps two pool threads from each creating one.
        synchronized (WebImage.class) {
            if (webImageCache == null) {
                webImageCache = new WebImageCache(context);
            }
        }
        Bitmap bitmap = null;
        if (url != null) {
            bitmap = webImageCache.get(url);
            if (bitmap == null) {
                bitmap = getBitmapFromUrl(url);
                if (bitmap != null) {
                    webImageCache.put(url, bitmap);
                }
            }
        }
        return bitmap;
    }

    private Bitmap getBitmapFromUrl(String url) {
        try {
            // Waits at most 5 s to connect and 10 s between reads; any exception, timeouts
            // included, is printed and turned into null.
            URLConnection conn = new URL(url).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
