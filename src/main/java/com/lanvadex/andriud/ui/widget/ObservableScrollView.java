/*
 * Reports vertical scroll offsets and the start and end of each touch gesture to one optional
 * Callbacks object, while the ScrollView itself still handles every event.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position and the end of each touch to its Callbacks.
 */
public class ObservableScrollView extends ScrollView {

    public interface Callbacks {
        public void onScrollChanged(int scrollY);

        public void onDownMotionEvent();

        public void onUpOrCancelMotionEvent();
    }

    /**
     * Null until setCallbacks is called; while it is null, nothing is reported.
     */
    private Callbacks mCallbacks;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks listener) {
        mCallbacks = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            // Only the new vertical offset t is passed on; the horizontal values and the old
            // offset are dropped.
            mCallbacks.onScrollChanged(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            // Extra fingers report ACTION_POINTER_DOWN and ACTION_POINTER_UP, so only the first
            // finger down and the final up or a cancel are reported.
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mCallbacks.onDownMotionEvent();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mCallbacks.onUpOrCancelMotionEvent();
            }
        }
        // Reports are made before the ScrollView handles the event.
        return super.onTouchEvent(ev);
    }
}
