/*
 * Routes clicks on the search page's controls to the matching SearchPage handler, chosen by view
 * id. The search box, area, type, ranking and high-end entries each have their own handler, and
 * ids not listed here are ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.page.SearchPage;
import com.lanvadex.android.tastyfood.R;

public final class SearchClickListener implements View.OnClickListener {
    final SearchPage page;

    private SearchClickListener(SearchPage searchPage) {
        this.page = searchPage;
    }

    public SearchClickListener(SearchPage searchPage, BusinessAreaClickListener businessAreaClickListener) {
        this(searchPage);
    }

    @Override
    public final void onClick(View view) {
        // The view id alone selects the action, so one instance can serve as the listener for all
        // five views.
        switch (view.getId()) {
            case R.id.search_fl:
                page.clickEtSearch();
                break;
            case R.id.main_search_area:
                page.clickArea();
                break;
            case R.id.main_search_type:
                page.clickType();
                break;
            case R.id.main_search_ranklist:
                page.clickRanklist();
                break;
            case R.id.main_search_high:
                page.clickHigh();
                break;
            default:
                break;
        }
    }
}
