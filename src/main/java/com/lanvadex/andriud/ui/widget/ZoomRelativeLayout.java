/*
 * A RelativeLayout that computes one side from the other using a zoom ratio from a layout
 * attribute. A positive ratio scales height from width, a negative one scales width from height,
 * and a zero ratio or GONE visibility measures normally.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanvadex.android.tastyfood.R;

public class ZoomRelativeLayout extends RelativeLayout {

    private float mZoomSize = 0;

    public ZoomRelativeLayout(Context context) {
        this(context, null);
    }

    public ZoomRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ZoomRelativeLayout);
        // Reads attribute index 0 of the styleable, defaulting to 0, which leaves scaling off.
        mZoomSize = arr.getFloat(0, 0);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mZoomSize != 0 && getVisibility() != GONE) {
            int width, height;
            if (mZoomSize > 0) {// 按照前者作为后者的比例缩放
                width = MeasureSpec.getSize(widthMeasureSpec);
                // For example, a ratio of 0.75 with a 400 px width gives a height of 300. The
                // incoming spec's mode is ignored, so a spec size of 0 yields 0 by 0.
                height = (int) (width * mZoomSize);
            } else {// 按照后者作为前者的比例缩放
                height = MeasureSpec.getSize(heightMeasureSpec);
                width = (int) (height * mZoomSize * -1);
            }
            // When the ratio applies, children are measured against the computed exact size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
