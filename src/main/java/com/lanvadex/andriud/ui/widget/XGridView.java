/*
 * Extends the platform grid so that, when the boolean styled attribute at index 0 is true, a line
 * bitmap is stretched across the view once per row after the grid draws itself. The constructor
 * reads the attributes and rasterises the line drawable once. setVerticalSpacing and setNumColumns
 * record the values onDraw needs to place each line. onMeasure makes the grid as tall as all of
 * its rows.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lanvadex.android.tastyfood.R;

/**
 * Draws a line bitmap under, through or above each row. The layout can set vertical spacing and
 * column count; both are needed here to place the lines.
 */
public class XGridView extends GridView {
    private int mRequestedVerticalSpacing;
    /**
     * Set only through setNumColumns; onDraw divides the child count by it to get the row count.
     */
    private int mNumColumns;

    private boolean hasGridLineBg;
    private Drawable mLineBgDrawable;
    private Bitmap mLineBitmap;
    private Paint mPaint = new Paint();
    private RectF mDst = new RectF();
    /**
     * Horizontal inset used on both sides: lines run from mLeft to the view width minus mLeft.
     */
    private float mLeft;
    private float mRight;
    /**
     * POSITION_BOTTOM aligns a line's bottom edge with the row bottom, POSITION_CENTER with
     * mid-row, and any other value with the row top.
     */
    private int drawPosition;
    /**
     * Vertical shift added to every line after its position is computed.
     */
    private float gridOffset;

    protected static final int POSITION_TOP = -4;
    protected static final int POSITION_CENTER = -1;
    protected static final int POSITION_BOTTOM = -2;


    public XGridView(Context context) {
        this(context, null);
    }

    public XGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);

        //获取XGridView样式的属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XGridView);
        hasGridLineBg = a.getBoolean(0, false);//获取hasGridLineBg的值，默认是false
        mLineBgDrawable = a.getDrawable(2);
        drawPosition = a.getInt(3, POSITION_BOTTOM);


        mLeft = a.getDimension(4, 0);
        gridOffset = a.getDimension(1, 0);

        // Rasterised once here so onDraw can reuse the same bitmap for every row.
        if (mLineBgDrawable != null) {
            mLineBitmap = drawableToBitmap(mLineBgDrawable);
        }
        //回收TypedArray对象
        a.recycle();
    }

    @Override
    public boolean isFocused() {
        return true;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so the largest size is shifted right by
        // two; with AT_MOST the grid measures the height of all its rows rather than a scrolling
        // window.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // The full measured height is written back to the layout params.
        params.height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasGridLineBg && getChildCount() > 0) {
            // Every row is taken to be as tall as the first child.
            float bHeight = getChildAt(0).getHeight();
            int count = getChildCount();
            mRight = getWidth() - mLeft;
            int lines = 0;
            // Rounds up, so 7 children in 3 columns give 7/3+1 = 3 rows.
            if (count % mNumColumns == 0) {
                lines = count / mNumColumns;
            } else {
                lines = count / mNumColumns + 1;
            }
            for (int i = 1; i < lines + 1; i++) {
                float bottom = 0;
                if (drawPosition == POSITION_BOTTOM) {
                    bottom = bHeight + (float) ((i - 1) * bHeight);
                } else if (drawPosition == POSITION_CENTER) {
                    bottom = (float) (bHeight / 2) + (float) ((i - 1) * bHeight);
                } else {
                    bottom = 0.0f + (float) ((i - 1) * bHeight);
                }
                bottom += (i - 1) * mRequestedVerticalSpacing;
                // The line sits wholly above the computed edge, with its height taken from the
                // bitmap.
                float top = bottom - mLineBitmap.getHeight();
                mDst.set(mLeft, top + gridOffset, mRight, bottom + gridOffset);
                canvas.drawBitmap(mLineBitmap, null, mDst, mPaint);
            }
        }
    }

    @Override
    public void setVerticalSpacing(int verticalSpacing) {
        // getVerticalSpacing needs API 16, so the value is copied here for onDraw.
        mRequestedVerticalSpacing = verticalSpacing;
        super.setVerticalSpacing(verticalSpacing);
    }

    @Override
    public void setNumColumns(int numColumns) {
        this.mNumColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    //将Drawable转换成Bitmap对象
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is returned as is.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            // Drawables with no intrinsic size report -1, and createBitmap rejects sizes of zero
            // or below, so each dimension is clamped to at least 1 pixel.
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 1;
            }
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight <= 0) {
                intrinsicHeight = 1;
            }
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }
}
