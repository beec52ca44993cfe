/*
 * Retry hook for one news page: tapping the loading view's failed state reloads that page from
 * page index 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;

final class NewsLoadListener implements OnLoadListener {
    final NewsPagerAdapter pagerAdapter;
    final int position;
    NewsLoadListener(NewsPagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public void onFailedClick() {
        pagerAdapter.activity.getData(position, 1);
    }

}
