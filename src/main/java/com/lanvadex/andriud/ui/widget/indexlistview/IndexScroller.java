/*
 * Draws a translucent index bar over a ListView and turns touches on it into jumps to sections
 * given by the adapter's SectionIndexer. The host view forwards its size, drawing and touch events
 * here. onSizeChanged must run before the bar can be drawn or hit, since it builds the bar
 * rectangle. A four-value state and mAlphaRate set how opaque the bar is, and setState schedules
 * FadeHandler messages for the fading states.
 */
package com.lanvadex.andriud.ui.widget.indexlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import unnamed.FadeHandler;

/**
 * Index bar drawn down the right edge of an IndexableListView, one letter per section of the
 * list's SectionIndexer. Touching a letter jumps the list to that section and shows the letter
 * large in the middle. The bar fades in when shown and out three seconds after the last touch.
 */
public class IndexScroller {
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_SHOWING = 1;
    private static final int STATE_SHOWN = 2;
    private static final int STATE_HIDING = 3;

    private float mIndexbarWidth;
    private float mIndexbarMargin;
    private float mPreviewPadding;
    private float mDensity;
    private float mScaledDensity;
    /**
     * Scales the bar background alpha (64 at full) and the letter alpha (255 at full); setState
     * sets it to 0 on showing and 1 on hiding.
     */
    public float mAlphaRate;
    public int mState = STATE_HIDDEN;
    private int mListViewWidth;
    private int mListViewHeight;
    /**
     * -1 means no section is being touched, so draw shows no large preview letter.
     */
    private int mCurrentSection = -1;
    private boolean mIsIndexing = false;
    public ListView mListView = null;
    private SectionIndexer mIndexer = null;
    private String[] mSections = null;
    private RectF mIndexbarRect;
    private final FadeHandler mHandler = new FadeHandler(this);

    public IndexScroller(Context context, ListView lv) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mListView = lv;
        setAdapter(mListView.getAdapter());
        // Sizes are in dp: at density 2 the bar is 40 px wide with 20 px margins and 10 px preview
        // padding.
        mIndexbarWidth = 20 * mDensity;
        mIndexbarMargin = 10 * mDensity;
        mPreviewPadding = 5 * mDensity;
    }

    public void draw(Canvas canvas) {
        if (mState == STATE_HIDDEN || mIndexbarRect == null) {
            return;
        }
        Paint indexbarPaint = new Paint();
        indexbarPaint.setColor(Color.BLACK);
        indexbarPaint.setAlpha((int) (64 * mAlphaRate));
        indexbarPaint.setAntiAlias(true);
        canvas.drawRoundRect(mIndexbarRect, 5 * mDensity, 5 * mDensity, indexbarPaint);

        if (mSections != null && mSections.length > 0) {
            if (mCurrentSection >= 0) {
                Paint previewPaint = new Paint();
                previewPaint.setColor(Color.BLACK);
                previewPaint.setAlpha(96);
                previewPaint.setAntiAlias(true);
                Paint previewTextPaint = new Paint();
                previewTextPaint.setColor(Color.WHITE);
                previewTextPaint.setAntiAlias(true);
                previewTextPaint.setTextSize(50 * mScaledDensity);
                float previewTextWidth = previewTextPaint.measureText(mSections[mCurrentSection]);
                // The preview is a square whose side is the text's line height plus padding on
                // both sides, centred in the list.
                float previewSize = 2 * mPreviewPadding + previewTextPaint.descent() - previewTextPaint.ascent();
                RectF previewRect = new RectF((mListViewWidth - previewSize) / 2,
                        (mListViewHeight - previewSize) / 2, (mListViewWidth - previewSize) / 2 + previewSize,
                        (mListViewHeight - previewSize) / 2 + previewSize);
                canvas.drawRoundRect(previewRect, 5 * mDensity, 5 * mDensity, previewPaint);
                canvas.drawText(mSections[mCurrentSection],
                        previewRect.left + (previewSize - previewTextWidth) / 2 - 1,
                        previewRect.top + mPreviewPadding - previewTextPaint.ascent() + 1, previewTextPaint);
            }

            Paint indexPaint = new Paint();
            indexPaint.setColor(Color.WHITE);
            indexPaint.setAlpha((int) (255 * mAlphaRate));
            indexPaint.setAntiAlias(true);
            indexPaint.setTextSize(12 * mScaledDensity);
            // Each letter gets an equal slice of the bar inside its top and bottom margins; e.g. a
            // 500 px bar with 10 px margins and 26 sections gives slices of 480 / 26 ≈ 18.5 px.
            float sectionHeight = (mIndexbarRect.height() - 2 * mIndexbarMargin) / mSections.length;
            // paddingTop centres the letter's line height in its slice, and subtracting ascent
            // turns the slice top into a baseline.
            float paddingTop = (sectionHeight - (indexPaint.descent() - indexPaint.ascent())) / 2;
            for (int i = 0; i < mSections.length; i++) {
                float paddingLeft = (mIndexbarWidth - indexPaint.measureText(mSections[i])) / 2;
                canvas.drawText(mSections[i], mIndexbarRect.left + paddingLeft,
                        mIndexbarRect.top + mIndexbarMargin + sectionHeight * i + paddingTop - indexPaint.ascent(),
                        indexPaint);
            }
        }
    }

    /**
     * True while the touch is on the bar, so the list does not scroll with it.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press counts only while the bar is not hidden and lands on it. Entering the
                // shown state drops any pending fade message, and the list jumps straight to the
                // touched section.
                if (mState != STATE_HIDDEN && contains(ev.getX(), ev.getY())) {
                    setState(STATE_SHOWN);
                    mIsIndexing = true;
                    mCurrentSection = getSectionByPoint(ev.getY());
                    mListView.setSelection(mIndexer.getPositionForSection(mCurrentSection));
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a press started on the bar, every move is consumed, but the section changes
                // only while the finger is still over the bar.
                if (mIsIndexing) {
                    if (contains(ev.getX(), ev.getY())) {
                        mCurrentSection = getSectionByPoint(ev.getY());
                        mListView.setSelection(mIndexer.getPositionForSection(mCurrentSection));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsIndexing) {
                    mIsIndexing = false;
                    mCurrentSection = -1;
                }
                if (mState == STATE_SHOWN) {
                    setState(STATE_HIDING);
                }
                break;
            default:
                break;
        }
        return false;
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        mListViewWidth = w;
        mListViewHeight = h;
        // Example: with w = 480 and density 1 the bar spans x 450 to 470 and y 10 to h - 10.
        mIndexbarRect = new RectF(w - mIndexbarMargin - mIndexbarWidth, mIndexbarMargin, w - mIndexbarMargin,
                h - mIndexbarMargin);
    }

    public void show() {
        if (mState == STATE_HIDDEN) {
            setState(STATE_SHOWING);
        } else if (mState == STATE_HIDING) {
            setState(STATE_HIDING);
        }
    }

    public void hide() {
        if (mState == STATE_SHOWN) {
            setState(STATE_HIDING);
        }
    }

    public void setAdapter(Adapter adapter) {
        // Adapters that are not SectionIndexers leave the current indexer and sections unchanged;
        // getSections must return an actual String[] or the cast throws ClassCastException.
        if (adapter instanceof SectionIndexer) {
            mIndexer = (SectionIndexer) adapter;
            mSections = (String[]) mIndexer.getSections();
        }
    }

    public void setState(int state) {
        if (state < STATE_HIDDEN || state > STATE_HIDING) {
            return;
        }
        mState = state;
        switch (mState) {
            case STATE_HIDDEN:
                mHandler.removeMessages(0);
                break;
            case STATE_SHOWING:
                mAlphaRate = 0;
                fade(0);
                break;
            case STATE_SHOWN:
                mHandler.removeMessages(0);
                break;
            case STATE_HIDING:
                mAlphaRate = 1;
                fade(3000);
                break;
            default:
                break;
        }
    }

    /**
     * A point hits when it is at or right of the bar's left edge and within its vertical span; a
     * null rectangle (no size yet) never hits.
     */
    private boolean contains(float x, float y) {
        return mIndexbarRect != null && x >= mIndexbarRect.left && y >= mIndexbarRect.top
                && y <= mIndexbarRect.top + mIndexbarRect.height();
    }

    private int getSectionByPoint(float y) {
        if (mSections == null || mSections.length == 0) {
            return 0;
        }
        // Points in the top margin map to the first section and those in the bottom margin to the
        // last. Otherwise the offset is divided by the slice height: with top 10, margin 10 and
        // 18.5 px slices, y = 120 gives 100 / 18.5 = 5.4, so section 5.
        if (y < mIndexbarRect.top + mIndexbarMargin) {
            return 0;
        }
        if (y >= mIndexbarRect.top + mIndexbarRect.height() - mIndexbarMargin) {
            return mSections.length - 1;
        }
        return (int) ((y - mIndexbarRect.top - mIndexbarMargin)
                / ((mIndexbarRect.height() - 2 * mIndexbarMargin) / mSections.length));
    }

    public void fade(long delay) {
        // Dropping pending message 0 first keeps only one fade message queued; a delay of 0 sends
        // it at once.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
    }
}
