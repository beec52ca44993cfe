/*
 * When the failed-load view is tapped, reloads the recommended restaurant list from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.RecommendFoodChildListPage;
import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;

public final class RecommendChildLoadListener implements OnLoadListener {
    final RecommendFoodChildListPage page;

    public RecommendChildLoadListener(RecommendFoodChildListPage child) {
        this.page = child;
    }

    @Override
    public final void onFailedClick() {
        page.getData(1);
    }
}
