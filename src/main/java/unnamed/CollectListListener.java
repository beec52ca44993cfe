/*
 * Pull-to-refresh and load-more handler for one tab of the collection pager; index selects which
 * tab's adapter and data are paged, and refresh reloads that tab from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView;

final class CollectListListener implements XListView.IXListViewListener {
    final CollectPagerAdapter owner;
    final int index;

    CollectListListener(CollectPagerAdapter collectPagerAdapter, int index) {
        this.owner = collectPagerAdapter;
        this.index = index;
    }

    @Override
    public void onLoadMore() {
        owner.activity.getData(index, owner.activity.listAdapters[index].getPageIndex());
    }

    @Override
    public void onRefresh() {
        owner.activity.getData(index, 1);
    }
}
