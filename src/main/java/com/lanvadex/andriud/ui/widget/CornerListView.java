/*
 * ListView that picks its pressed-row selector by the row's place in the list, so the highlight's
 * rounded corners match the group: top, bottom, middle, or all-round for a single row. The choice
 * is made on each touch-down in onInterceptTouchEvent. The event is then always passed on to
 * ListView unchanged.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanvadex.android.tastyfood.R;

public class CornerListView extends ListView {

    public CornerListView(Context context) {
        super(context);
    }

    public CornerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN : {
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                int itemnum = pointToPosition(x, y);
                // Touches outside any row keep the current selector.
                if (itemnum == AdapterView.INVALID_POSITION)
                    break;
                 else {
                    // Example: with one item, position 0 is both first and last, so the all-round
                    // selector is used. With three items, position 0 gets top, 2 gets bottom and 1
                    // gets middle.
                    if (itemnum == 0) {
                        if (itemnum == (getAdapter().getCount() - 1)) {
                            setSelector(R.drawable.comment_all_round);
                        } else {
                            setSelector(R.drawable.comment_top_round);
                        }
                    } else if (itemnum == (getAdapter().getCount() - 1)) {
                        setSelector(R.drawable.comment_bottom_round);
                    } else {
                        setSelector(R.drawable.comment_middle_roud);
                    }
                }
            }
            break;

            default :
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
