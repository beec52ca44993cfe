/*
 * Scrolls the list header back after a pull over 400 ms: to height 0 when not refreshing, or to
 * the header height when refreshing with more than that visible. Not refreshing with 80 visible
 * scrolls by -80.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView;

public final class ListHeaderScrollBackTask implements Runnable {
    final XListView listView;

    public ListHeaderScrollBackTask(XListView xListView) {
        listView = xListView;
    }

    public final void run() {
        int i = listView.mHeaderView.getVisibleHeight();
        if ((i != 0) && (!listView.mPullRefreshing || i > listView.mHeaderViewHeight)) {
            int j = 0;
            if (listView.mPullRefreshing && i > listView.mHeaderViewHeight) {
                j = listView.mHeaderViewHeight;
            }
            listView.mScrollBack = 0;
            listView.mScroller.startScroll(0, i, 0, j - i, 400);
            listView.invalidate();
        }
    }
}
