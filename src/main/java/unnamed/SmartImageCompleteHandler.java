/*
 * Completion handler for an async image load. It shows the bitmap if one arrived, and otherwise
 * falls back to the default resource unless that is null or -1. In every case it forwards the
 * bitmap, possibly null, to the optional listener.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageTask;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;

public final class SmartImageCompleteHandler extends SmartImageTask.OnCompleteHandler {
    final SmartImageView imageView;
    final Integer defaultResId;
    final SmartImageTask.OnCompleteListener listener;

    public SmartImageCompleteHandler(SmartImageView smartImageView, Integer i, SmartImageTask.OnCompleteListener onCompleteListener) {
        imageView = smartImageView;
        defaultResId = i;
        listener = onCompleteListener;
    }

    public final void onComplete(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if ((defaultResId != null) && (defaultResId != -1)) {
            imageView.setImageResource(defaultResId);
        }
        if (listener != null) {
            listener.onComplete(bitmap);
        }
    }
}
