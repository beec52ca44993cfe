/*
 * A FrameLayout that derives one side from the other using a zoom ratio taken from a layout
 * attribute or from setZoomSize. A positive ratio scales height from the given width, and a
 * negative one scales width from the given height. A zero ratio or GONE visibility falls back to
 * FrameLayout's normal measuring. In the scaled case, children are first measured against the
 * incoming specs; those that match the parent in either dimension are measured again so that
 * dimension fills the computed size.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以按宽度自适应缩放的FrameLayout
 * 
 * @ClassName: ZoomFrameLayout
 */
public class ZoomFrameLayout extends FrameLayout {

    /**
     * Zero turns scaling off. The sign picks which side is derived, and the magnitude is the
     * factor.
     */
    private float mZoomSize;
    /**
     * 宽或高 = FILL_PARENT的子级represent
     */
    private List<View> mMatchParentChildren = new ArrayList<View>();

    public ZoomFrameLayout(Context context) {
        this(context, null);
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ZoomFrameLayout);
        mZoomSize = arr.getFloat(0, 0);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (mZoomSize != 0 && getVisibility() != GONE) {
            int width, height;
            if (mZoomSize > 0) {// 按照前者作为后者的比例缩放
                width = MeasureSpec.getSize(widthMeasureSpec);
                // For example, a ratio of 0.5 with a 720 px width gives a height of 360.
                height = (int) (width * mZoomSize);
            } else {// 按照后者作为前者的比例缩放
                height = MeasureSpec.getSize(heightMeasureSpec);
                // For example, a ratio of -2 with a 300 px height gives a width of 300 * -2 * -1 =
                // 600.
                width = (int) (height * mZoomSize * -1);
            }
            // This view's own size comes from the ratio alone, whatever its children measure.
            setMeasuredDimension(width, height);

            int maxWidth = 0;
            int maxHeight = 0;

            final boolean measureMatchParentChildren = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                    || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
            // The list is cleared on each pass so that children from an earlier measure are not
            // measured again.
            mMatchParentChildren.clear();

            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    // The first pass uses the incoming specs, not the computed size, so a matching
                    // child is sized to what the parent offers until the second pass.
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                    maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                    // Children that match the parent in either direction are kept for the second
                    // pass.
                    if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT) {
                        mMatchParentChildren.add(child);
                    }
                }
            }

            // Account for padding too
            maxWidth += getPaddingLeft() + getPaddingRight();
            maxHeight += getPaddingTop() + getPaddingBottom();

            // Check against our minimum height and width
            maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
            maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

            final Drawable drawable = getForeground();
            if (drawable != null) {
                maxHeight = Math.max(maxHeight, drawable.getMinimumHeight());
                maxWidth = Math.max(maxWidth, drawable.getMinimumWidth());
            }

            // count is reused here as the number of kept children.
            count = mMatchParentChildren.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    final View child = mMatchParentChildren.get(i);
                    final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    int childWidthMeasureSpec;
                    int childHeightMeasureSpec;

                    if (lp.width == LayoutParams.MATCH_PARENT) {
                        // The exact width is the computed width minus padding and margins. For
                        // example, 720 wide with 10 px padding on each side and no margins gives
                        // 700.
                        childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft()
                                - getPaddingRight() - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY);
                    } else {
                        // A side that does not match the parent is measured by the usual rules
                        // against the incoming spec.
                        childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft()
                                + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                    }

                    if (lp.height == LayoutParams.MATCH_PARENT) {
                        // Height works the same way, starting from the computed height.
                        childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop()
                                - getPaddingBottom() - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);
                    } else {
                        childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop()
                                + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
                    }

                    child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                }
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setZoomSize(float zoomSize) {
        this.mZoomSize = zoomSize;
    }

}
