package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.AutoScrollTask;

/**
 * ViewPager whose swiping can be turned off (tabs that change pages only by their buttons) and
 * that can turn its pages by itself every few seconds (banners).
 */
public class QYViewPager extends ViewPager {
    private static final long AUTO_SCROLL_INTERVAL = 4000;

    private boolean mPagingEnabled = true;
    /** While true, each automatic turn schedules the next. */
    public boolean isAutoScroll;
    private final Runnable mAutoScrollTask = new AutoScrollTask(this);

    public QYViewPager(Context context) {
        super(context);
    }

    public QYViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnableScrolled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    /** Schedules the next automatic turn. */
    public void startTimer() {
        removeCallbacks(mAutoScrollTask);
        postDelayed(mAutoScrollTask, AUTO_SCROLL_INTERVAL);
    }

    public void startScroll() {
        isAutoScroll = true;
        startTimer();
    }

    public void stopScroll() {
        isAutoScroll = false;
        removeCallbacks(mAutoScrollTask);
    }

    /** Holds the automatic turns (the page is hidden) without forgetting them. */
    public void pause() {
        removeCallbacks(mAutoScrollTask);
    }

    public void resume() {
        if (isAutoScroll) {
            startTimer();
        }
    }
}
