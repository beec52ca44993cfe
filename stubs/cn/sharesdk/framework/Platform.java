/* Stand-in for the ShareSDK framework (not served by any registry): one share target. Sharing
   never reaches a network: share(...) always ends in onError on the listener, posted to the main
   thread. The Throwable says why: nothing to share (no text and no image) or that the platform
   cannot be reached from this build. onComplete is never called, so no share counts as done. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class Platform {

    /** The action code passed to the listener for a share. */
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final Throwable error;
        if (params == null || TextUtils.isEmpty(params.getText())
                && TextUtils.isEmpty(params.getImagePath())) {
            error = new IllegalArgumentException("nothing to share: no text and no image");
        } else {
            error = new IllegalStateException(getName()
                    + " cannot be reached: sharing is not available in this build");
        }
        final PlatformActionListener target = listener;
        if (target != null) {
            MAIN.post(() -> target.onError(this, ACTION_SHARE, error));
        }
    }

    /** The content of one share. */
    public static class ShareParams {

        private String text;
        private String imagePath;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
