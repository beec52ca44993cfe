/*
 * Animates the expandable list header back after a pull, to zero height normally, or to its full
 * height while refreshing and over-pulled. With header height 120, refreshing and 200 visible, it
 * scrolls by -80 over 400 ms. Refreshing with 100 visible does nothing.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XExpandableListView;

public final class ExpandableHeaderScrollBackTask implements Runnable {
    final XExpandableListView expandableListView;

    public ExpandableHeaderScrollBackTask(XExpandableListView xExpandableListView) {
        expandableListView = xExpandableListView;
    }

    public final void run() {
        int i = expandableListView.mHeaderView.getVisibleHeight();
        if ((i != 0) && (!expandableListView.mPullRefreshing || i > expandableListView.mHeaderViewHeight)) {
            int j = 0;
            if (expandableListView.mPullRefreshing && i > expandableListView.mHeaderViewHeight) {
                j = expandableListView.mHeaderViewHeight;
            }
            expandableListView.mScrollBack = 0;
            expandableListView.mScroller.startScroll(0, i, 0, j - i, 400);
            expandableListView.invalidate();
        }
    }
}
