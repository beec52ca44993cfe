/*
 * A ListView that measures its height as if it had no bound, so it reports the full height of all
 * its rows and ignores the parent's height limit.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 该ListView使得Height为Content + FooterHeight
 * 
 * @category ListView
 */
public class XListViewMeasureHeight extends ListView {

    public XListViewMeasureHeight(Context context) {
        super(context);
    }

    public XListViewMeasureHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListViewMeasureHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is a very large bound that still fits in a MeasureSpec's size
        // bits. Using AT_MOST makes ListView add up every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
