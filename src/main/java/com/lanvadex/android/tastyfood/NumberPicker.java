package com.lanvadex.android.tastyfood;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's copy of the platform number picker: a wheel of the ints minValue..maxValue. The current
 * value sits in the middle row, its neighbours are drawn above and below. Dragging up or down by a
 * row, or tapping the top or bottom row, steps the value and tells the OnValueChangeListener;
 * setValue does not. Values wrap round once the range holds more than three. A value shows as its
 * displayed value when those are set, else through the Formatter, else as the number.
 */
public class NumberPicker extends LinearLayout {

    public interface Formatter {
        String format(int value);
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private final TextView mInputText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private int mMinValue;
    private int mMaxValue;
    private int mValue;
    private String[] mDisplayedValues;
    private Formatter mFormatter;
    private OnValueChangeListener mOnValueChangeListener;
    private float mDownY;
    private float mLastY;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.numberPickerStyle);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker, defStyle, 0);
        int layout = a.getResourceId(R.styleable.NumberPicker_internalLayout,
                R.layout.number_picker_with_selector_wheel);
        a.recycle();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(layout, this, true);
        mInputText = (TextView) findViewById(R.id.np__numberpicker_input);
        // Three rows, each twice the text's line height.
        setMinimumHeight(mInputText.getLineHeight() * 6);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        updateInputTextView();
    }

    public int getValue() {
        return mValue;
    }

    public int getMinValue() {
        return mMinValue;
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    /**
     * Out-of-range values are clamped; the listener is not called.
     */
    public void setValue(int value) {
        mValue = Math.min(Math.max(value, mMinValue), mMaxValue);
        updateInputTextView();
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        if (mValue < minValue) {
            mValue = minValue;
        }
        updateInputTextView();
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mValue > maxValue) {
            mValue = maxValue;
        }
        updateInputTextView();
    }

    /**
     * Entry i is shown for the value minValue + i; null goes back to the formatter.
     */
    public void setDisplayedValues(String[] displayedValues) {
        mDisplayedValues = displayedValues;
        updateInputTextView();
    }

    public void setFormatter(Formatter formatter) {
        mFormatter = formatter;
        updateInputTextView();
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangedListener) {
        mOnValueChangeListener = onValueChangedListener;
    }

    private boolean wraps() {
        return mMaxValue - mMinValue >= 3;
    }

    /** The value delta rows away, or null past an end that does not wrap. */
    private Integer valueAt(int delta) {
        int v = mValue + delta;
        if (v > mMaxValue) {
            v = wraps() ? mMinValue + (v - mMaxValue - 1) : Integer.MIN_VALUE;
        } else if (v < mMinValue) {
            v = wraps() ? mMaxValue - (mMinValue - v - 1) : Integer.MIN_VALUE;
        }
        return v == Integer.MIN_VALUE ? null : v;
    }

    private String formatValue(int value) {
        if (mDisplayedValues != null) {
            return mDisplayedValues[value - mMinValue];
        }
        return mFormatter != null ? mFormatter.format(value) : String.valueOf(value);
    }

    private void updateInputTextView() {
        mInputText.setText(formatValue(mValue));
        invalidate();
    }

    private void changeValueBy(int delta) {
        Integer next = valueAt(delta);
        if (next == null || next == mValue) {
            return;
        }
        int old = mValue;
        mValue = next;
        updateInputTextView();
        if (mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(this, old, mValue);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextSize(mInputText.getTextSize());
        mPaint.setColor(mInputText.getCurrentTextColor());
        float row = getHeight() / 3f;
        float toBaseline = -(mPaint.ascent() + mPaint.descent()) / 2;
        Integer prev = valueAt(-1);
        Integer next = valueAt(1);
        if (prev != null) {
            canvas.drawText(formatValue(prev), getWidth() / 2f, row / 2 + toBaseline, mPaint);
        }
        if (next != null) {
            canvas.drawText(formatValue(next), getWidth() / 2f, row * 2.5f + toBaseline, mPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float row = Math.max(getHeight() / 3f, 1f);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up brings the next value into the middle row.
                for (; mLastY - y >= row; mLastY -= row) {
                    changeValueBy(1);
                }
                for (; y - mLastY >= row; mLastY += row) {
                    changeValueBy(-1);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(y - mDownY) < mTouchSlop) {
                    if (y < row) {
                        changeValueBy(-1);
                    } else if (y > row * 2) {
                        changeValueBy(1);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
