/*
 * Feeds the booking list's pull actions to the page: load more fetches the adapter's current page
 * index, refresh fetches page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.UnderlinePayBookListPage;
import com.lanvadex.andriud.ui.widget.XListView;

public final class UnderlinePayBookListListener implements XListView.IXListViewListener {

	final UnderlinePayBookListPage page;

	public UnderlinePayBookListListener(UnderlinePayBookListPage page) {
		this.page = page;
	}

	@Override
	public void onLoadMore() {
		page.getData(page.adapter.getPageIndex());
	}

	@Override
	public void onRefresh() {
		page.getData(1);
	}

}
