/*
 * Background task that writes a bitmap to the image cache's disk directory as a PNG. The file is
 * named by the cache's key for the given string. It does nothing when the cache's disk caching is
 * turned off.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lanvadex.andriud.ui.widget.asyncimageview.WebImageCache;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DiskCacheWriteTask implements Runnable {
    final WebImageCache cache;
    final String key;
    final Bitmap bitmap;
    @Override
    public final void run() {
        boolean flag = this.cache.diskCacheEnabled;
        if (!flag)
            return;

        BufferedOutputStream stream = null;
        try {

            stream = new BufferedOutputStream(new FileOutputStream(
                    new File(this.cache.diskCachePath,
                            this.cache.getCacheKey(this.key))), 2048);

            // PNG is lossless, so the quality value 100 does not change the output.
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } finally {

            // Flush and close sit in separate try blocks so a failed flush still closes the file;
            // stream stays null when opening the file failed.
            if(stream != null){
                try {
                    stream.flush();
                } catch (IOException ignored) {
                }
                try {
                    stream.close();
                } catch (IOException ignored) {
                }

            }

        }

    }

    public DiskCacheWriteTask(WebImageCache webImageCache, String s, Bitmap bitmap1) {
        cache = webImageCache;
        key = s;
        bitmap = bitmap1;
    }
}
