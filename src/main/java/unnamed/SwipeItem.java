/*
 * Pairs a swipe list position with its front view and orders items by position.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.SwipeListViewTouchListener;

/**
 * 滑动项
 */
public final class SwipeItem implements Comparable{
    /** 滑动监听 */
    final SwipeListViewTouchListener touchListener;
    /** 编号 */
    public int position;
    /** 项视图 */
    public View frontView;

    public SwipeItem(SwipeListViewTouchListener listener, int itemPosition, View view) {
        touchListener = listener;
        position = itemPosition;
        frontView = view;
    }

    @Override
    public final int compareTo(Object another) {
        return comparePosition((SwipeItem) another);
    }

    private int comparePosition(SwipeItem other) {
        // Ordering is descending: for positions 2 and 5, item 2 compared to item 5 gives 3, so
        // larger positions sort first.
        return other.position - this.position;
    }
}
