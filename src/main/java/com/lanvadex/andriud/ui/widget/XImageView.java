package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import luki.x.parser.XImage;
import unnamed.ImageRetryTask;

/**
 * Image view that loads a URL through the image loader. While loading it shows the drawable set
 * by setLoadingDrawableRes; when the load fails, or the URL is empty and setEmptyShow(true) was
 * called, it shows the one set by setDefaultDrawable (the loading one when none is set). A
 * cancelled load is retried up to three times.
 */
public class XImageView extends ImageView implements XImage {

    public static final String TAG = XImageView.class.getSimpleName();

    public String mUrl;
    public int mRetryTimes;
    private int mLoadingRes;
    private int mDefaultRes;
    private boolean mEmptyShow;
    private int mCornerRadius;

    public XImageView(Context context) {
        super(context);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets up the shared image loader unless it already is.
     */
    public static void initImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public void setLoadingDrawableRes(int resId) {
        mLoadingRes = resId;
    }

    public void setDefaultDrawable(int resId) {
        mDefaultRes = resId;
    }

    /**
     * With true, an empty URL shows the default drawable; otherwise the image is cleared.
     */
    public void setEmptyShow(boolean emptyShow) {
        mEmptyShow = emptyShow;
    }

    /**
     * Rounds the loaded image's corners by radius pixels.
     */
    public void setRoundCorner(boolean round, float radius) {
        mCornerRadius = round ? (int) radius : 0;
    }

    public void setImageURL(String url) {
        mUrl = url;
        mRetryTimes = 0;
        loadImage(url);
    }

    @Override
    public void loadImageByURL(String url) {
        setImageURL(url);
    }

    private int failedRes() {
        return mDefaultRes != 0 ? mDefaultRes : mLoadingRes;
    }

    public void loadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().cancelDisplayTask(this);
            if (mEmptyShow) {
                setImageResource(failedRes());
            } else {
                setImageDrawable(null);
            }
            return;
        }
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
                .showImageOnLoading(mLoadingRes).showImageForEmptyUri(failedRes())
                .showImageOnFail(failedRes()).cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (mCornerRadius > 0) {
            options.displayer(new RoundedBitmapDisplayer(mCornerRadius));
        }
        ImageLoader.getInstance().displayImage(url, this, options.build(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // Only a load of the current URL is tried again.
                if (TextUtils.equals(imageUri, mUrl)) {
                    post(new ImageRetryTask(XImageView.this));
                }
            }
        });
    }
}
