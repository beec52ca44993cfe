/*
 * Shows a fixed toast on the photo album activity when a message with what 0 arrives; every other
 * message code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanvadex.android.tastyfood.SubPhotoAlbumActivity;

public final class PhotoAlbumHandler extends Handler {

    /**
     * Held so the toast can be shown with the activity as its context.
     */
    final SubPhotoAlbumActivity activity;

    public PhotoAlbumHandler(SubPhotoAlbumActivity subphotoalbumactivity) {
        activity = subphotoalbumactivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 0:
                FileUtils2.showToast(activity, "\u6700\u591A\u9009\u62E99\u5F20\u56FE\u7247");
                break;
        }
    }
}
