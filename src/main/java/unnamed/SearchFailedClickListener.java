/*
 * When the loading view's failed state is tapped, it reloads the search results from page 1
 * through getData(1).
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;
import com.lanvadex.android.tastyfood.SearchResultShopActivity;

public final class SearchFailedClickListener implements OnLoadListener {

	final SearchResultShopActivity activity;

	public SearchFailedClickListener(SearchResultShopActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFailedClick() {
		activity.getData(1);
	}

}
