package com.lanvadex.andriud.ui.widget.asyncimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.SmartImageCompleteHandler;

/**
 * Image view that loads a web image on a small thread pool (cached by WebImageCache). The
 * loading drawable shows meanwhile, the fallback one when the image cannot be fetched. A new URL
 * cancels the view's earlier load.
 */
public class SmartImageView extends ImageView {
    private static final int LOADING_THREADS = 4;
    private static ExecutorService threadPool = Executors.newFixedThreadPool(LOADING_THREADS);

    private SmartImageTask currentTask;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url) {
        setImage(new WebImage(url), null, null, null);
    }

    public void setImageUrl(String url, Integer fallbackResource, Integer loadingResource) {
        setImage(new WebImage(url), fallbackResource, loadingResource, null);
    }

    public void setImage(SmartImage image, Integer fallbackResource, Integer loadingResource,
            SmartImageTask.OnCompleteListener completeListener) {
        if (loadingResource != null) {
            setImageResource(loadingResource);
        }
        if (currentTask != null) {
            currentTask.cancel();
            currentTask = null;
        }
        currentTask = new SmartImageTask(getContext(), image);
        currentTask.setOnCompleteHandler(new SmartImageCompleteHandler(this, fallbackResource, completeListener));
        threadPool.execute(currentTask);
    }
}
