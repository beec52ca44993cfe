/*
 * Maps the child recommendation list's gestures to loads. Refresh starts again at page 1, and
 * load-more asks for the page index the adapter currently reports.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.RecommendFoodChildListPage;
import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;

public final class RecommendChildRefreshListener implements IXListViewListener {
    final RecommendFoodChildListPage page;

    public RecommendChildRefreshListener(RecommendFoodChildListPage child) {
        this.page = child;
    }

    @Override
    public final void onLoadMore() {
        int pageOffset = page.adapter.getPageIndex();
        page.getData(pageOffset);
    }

    @Override
    public final void onRefresh() {
        int pageOffset = 1;
        page.getData(pageOffset);
    }
}
