package com.lanvadex.andriud.ui.widget.asyncimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Fetches one SmartImage's bitmap off the UI thread and hands it to its OnCompleteHandler on the
 * thread that made the handler. A cancelled task hands nothing on.
 */
public class SmartImageTask implements Runnable {
    private static final int BITMAP_READY = 0;

    private volatile boolean cancelled = false;
    private OnCompleteHandler onCompleteHandler;
    private SmartImage image;
    private Context context;

    public static class OnCompleteHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bitmap bitmap = (Bitmap) msg.obj;
            onComplete(bitmap);
        }

        public void onComplete(Bitmap bitmap) {
        }
    }

    public abstract static class OnCompleteListener {
        public abstract void onComplete(Bitmap bitmap);
    }

    public SmartImageTask(Context context, SmartImage image) {
        this.image = image;
        this.context = context;
    }

    @Override
    public void run() {
        if (image != null) {
            complete(image.getBitmap(context));
            context = null;
        }
    }

    public void setOnCompleteHandler(OnCompleteHandler handler) {
        this.onCompleteHandler = handler;
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * The bitmap may be null when it could not be fetched.
     */
    public void complete(Bitmap bitmap) {
        if (onCompleteHandler != null && !cancelled) {
            onCompleteHandler.sendMessage(onCompleteHandler.obtainMessage(BITMAP_READY, bitmap));
        }
    }
}
