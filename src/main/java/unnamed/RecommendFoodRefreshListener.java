/*
 * Maps the food recommendation list's gestures to loads. A pull to refresh requests page 1, and
 * load-more requests the page index the adapter currently reports.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.RecommendFoodListPage;
import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;

public final class RecommendFoodRefreshListener implements IXListViewListener {
    final RecommendFoodListPage page;

    public RecommendFoodRefreshListener(RecommendFoodListPage recommendFoodListPage) {
        this.page = recommendFoodListPage;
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
