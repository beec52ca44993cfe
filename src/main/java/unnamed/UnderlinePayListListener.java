/*
 * Feeds the store list's pull actions to the page: load more fetches the adapter's page index,
 * while refresh first asks for a location fix.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.UnderlinePayPage;
import com.lanvadex.andriud.ui.widget.XListView;

public final class UnderlinePayListListener implements XListView.IXListViewListener {

	final UnderlinePayPage page;

	public UnderlinePayListListener(UnderlinePayPage page) {
		this.page = page;
	}

	@Override
	public void onLoadMore() {
		page.getData(page.adapter.getPageIndex());
	}

	@Override
	public void onRefresh() {

		// The callback reloads page 1 whether the fix arrives or fails.
		page.bActivity.enableLocation(5000L, 1000.0F, new UnderlinePayLocationCallback(this));
	}

}
