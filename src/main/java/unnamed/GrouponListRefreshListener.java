/*
 * Pull-to-refresh and load-more handler for the groupon list. Both actions go through
 * GrouponPage.getData with a page number.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.GrouponPage;
import com.lanvadex.andriud.ui.widget.XExpandableListView;

/**
 * 团购．下拉刷新，上拉加载
 * 
 */
public final class GrouponListRefreshListener implements XExpandableListView.IXListViewListener {

    final GrouponPage page;

    public GrouponListRefreshListener(GrouponPage page) {
        this.page = page;
    }

    @Override
    public final void onLoadMore() {
        // Requests the adapter's pageNo. It starts at 1 and addAll increments it each time a batch
        // arrives.
        page.getData(page.mAdapter.getPageNo());
    }

    @Override
    public final void onRefresh() {
        // Marks the load as a refresh before requesting page 1.
        page.isRefresh = true;
        page.getData(1);
    }

}
