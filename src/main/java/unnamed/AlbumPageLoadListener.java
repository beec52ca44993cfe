/*
 * Pull-list callbacks bound to one album page index: refresh reloads that page from 1, while
 * load-more calls the single-argument getData with the page index.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView;

final class AlbumPageLoadListener implements XListView.IXListViewListener {
    final AlbumPagerAdapter pagerAdapter;
    final int pageIndex;
    AlbumPageLoadListener(AlbumPagerAdapter adapter, int index) {
        pagerAdapter = adapter;
        pageIndex = index;
    }

    public final void onLoadMore() {
        pagerAdapter.activity.getData(pageIndex);
    }

    public final void onRefresh() {
        pagerAdapter.activity.getData(pageIndex, 1);
    }
}
