/*
 * Pull-to-refresh and load-more listener tied to one news page position. Both actions reload
 * through the activity's getData(page, pageIndex).
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;

final class NewsListListener implements IXListViewListener {
    final NewsPagerAdapter pagerAdapter;
    final int position;
    NewsListListener(NewsPagerAdapter pagerAdapter, int i) {
        this.pagerAdapter = pagerAdapter;
        this.position = i;
    }

    @Override
    public void onRefresh() {
        pagerAdapter.activity.getData(position, 1);
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the page index the page's own list adapter holds, so the paging state
        // lives in that adapter.
        pagerAdapter.activity.getData(position, pagerAdapter.activity.listAdapters[position].getPageIndex());
    }

}
