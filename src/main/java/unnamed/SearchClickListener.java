package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.page.SearchPage;
import com.lanvadex.android.tastyfood.R;

public final class SearchClickListener implements View.OnClickListener {
    final SearchPage page;

    private SearchClickListener(SearchPage searchPage) {
        this.page = searchPage;
    }

    /**
     * Only the page is kept; the listener argument is not stored.
     */
    public SearchClickListener(SearchPage searchPage, BusinessAreaClickListener businessAreaClickListener) {
        this(searchPage);
    }

    /**
     * One listener serves the search button and four entry views, chosen by view id; other ids are
     * ignored.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.sp_iv_search:
                page.clickEtSearch();
                break;
            case R.id.sp_tv_fastlocation:
                page.clickArea();
                break;
            case R.id.sp_tv_type:
                page.clickType();
                break;
            case R.id.sp_tv_rank:
                page.clickRanklist();
                break;
            case R.id.sp_tv_favorite:
                page.clickHigh();
                break;
            default:
                break;
        }
    }
}
