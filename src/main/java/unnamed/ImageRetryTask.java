/*
 * Retries an image load for the view's current URL while the retry count is 0, 1 or 2, allowing
 * three attempts; once the count reaches 3 it only logs a warning.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XImageView;

import luki.x.base.XLog;

public final class ImageRetryTask implements Runnable {
    final XImageView imageView;

    public ImageRetryTask(XImageView xImageView) {
        imageView = xImageView;
    }

    public final void run() {
        if (imageView.mRetryTimes < 3) {
            imageView.loadImage(imageView.mUrl);
            imageView.mRetryTimes = 1 + imageView.mRetryTimes;
        } else {
            XLog.w(XImageView.TAG, new StringBuilder().append("onLoadingCancelled ==========> url:").append(imageView.mUrl).toString());
        }
    }
}
