/*
 * Routes clicks from the search results toolbar by view id. Back finishes the screen, and the
 * search, area, type, sort, screen and search-box views each call the matching click method on the
 * activity. Clicks on any other id do nothing, so each view given this listener needs one of the
 * listed ids.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.SearchResultShopActivity;

public final class SearchToolbarClickListener implements View.OnClickListener {

	final SearchResultShopActivity activity;

	private SearchToolbarClickListener(SearchResultShopActivity activity) {
		super();
		this.activity = activity;
	}

	// The second parameter is not used.
	public SearchToolbarClickListener(SearchResultShopActivity activity, SearchEditorActionListener listener) {
		this(activity);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.vTitleBack:
			activity.finish();
			break;
		case R.id.rl_search_search:
			activity.clickRefresh();
			break;
		case R.id.rl_search_result_area:
			activity.clickArea();
			break;
		case R.id.rl_search_result_type:
			activity.clickType();
			break;
		case R.id.rl_search_result_sort:
			activity.clickSort();
			break;
		case R.id.tv_search_result_screen:
			activity.clickScreen();
			break;
		case R.id.tv_search_result_search:
			activity.clickEtSearch();
			break;
		default:
			break;
		}
	}

}
