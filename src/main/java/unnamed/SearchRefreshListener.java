/*
 * Connects the pull-down list to paging. Pull-to-refresh sets isRefresh and reloads page 1;
 * load-more requests the page index that the adapter reports.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;
import com.lanvadex.android.tastyfood.SearchResultShopActivity;

public final class SearchRefreshListener implements IXListViewListener {

	final SearchResultShopActivity activity;

	public SearchRefreshListener(SearchResultShopActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		activity.getData(activity.adapter.getPageIndex());
	}

	@Override
	public final void onRefresh() {
		activity.isRefresh = true;
		activity.getData(1);
	}

}
