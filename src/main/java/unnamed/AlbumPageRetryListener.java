/*
 * Retry handler for one album page's loading view; tapping the failed state reloads that page from
 * data page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView;

final class AlbumPageRetryListener implements XLoadingView.OnLoadListener {
    final AlbumPagerAdapter pagerAdapter;
    final int pageIndex;
    AlbumPageRetryListener(AlbumPagerAdapter adapter, int index) {
        pagerAdapter = adapter;
        pageIndex = index;
    }

    public final void onFailedClick() {
        pagerAdapter.activity.getData(pageIndex, 1);
    }
}
