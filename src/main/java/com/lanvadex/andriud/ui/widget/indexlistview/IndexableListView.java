/*
 * Adds an IndexScroller to a ListView: the list draws the bar over its own content and passes size
 * changes, adapter changes and touches to it. While the bar claims a touch, the list neither
 * intercepts for children nor scrolls. Other touches also go to a gesture detector before normal
 * list handling.
 */
package com.lanvadex.andriud.ui.widget.indexlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.IndexableFlingListener;

/**
 * ListView with an IndexScroller once fast scroll is enabled; a fling shows the index bar.
 */
public class IndexableListView extends ListView {

    private boolean mIsFastScrollEnabled;
    public IndexScroller mScroller;
    private GestureDetector mGestureDetector;

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFastScrollEnabled() {
        return mIsFastScrollEnabled;
    }

    /**
     * Uses the IndexScroller in place of the platform's fast scroller.
     */
    @Override
    public void setFastScrollEnabled(boolean enabled) {
        mIsFastScrollEnabled = enabled;
        if (mIsFastScrollEnabled) {
            if (mScroller == null) {
                mScroller = new IndexScroller(getContext(), this);
                // The view may already be laid out, so the current size is passed at once; before
                // layout both are 0 and the bar is rebuilt at the next onSizeChanged.
                mScroller.onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
            }
        } else {
            if (mScroller != null) {
                mScroller.hide();
                // Dropping the scroller stops drawing and touch handling at once, since every
                // forwarding call checks it for null.
                mScroller = null;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mScroller != null) {
            mScroller.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mScroller != null && mScroller.onTouchEvent(ev)) {
            return true;
        }
        if (mGestureDetector == null) {
            // The detector is made lazily on the first touch the scroller does not take.
            mGestureDetector = new GestureDetector(getContext(), new IndexableFlingListener(this));
        }
        mGestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mScroller != null && mScroller.onTouchEvent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The scroller reads the adapter from the list in its constructor, so only adapters set
        // after fast scroll was enabled are forwarded here.
        super.setAdapter(adapter);
        if (mScroller != null) {
            mScroller.setAdapter(adapter);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mScroller != null) {
            mScroller.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
