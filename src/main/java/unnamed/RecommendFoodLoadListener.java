/*
 * When the failed-load view is tapped, reloads the food recommendation list starting from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.RecommendFoodListPage;
import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;

public final class RecommendFoodLoadListener implements OnLoadListener {
    final RecommendFoodListPage page;

    public RecommendFoodLoadListener(RecommendFoodListPage recommendFoodListPage) {
        this.page = recommendFoodListPage;
    }

    @Override
    public final void onFailedClick() {
        page.getData(1);
    }
}
