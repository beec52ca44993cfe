/*
 * Drives the join list's paging. A pull-to-refresh reloads page 1, and load-more requests the page
 * index held by the adapter.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerJoinListPage;
import com.lanvadex.andriud.ui.widget.XListView;

public final class PartnerJoinListRefreshListener implements XListView.IXListViewListener {
	
	final PartnerJoinListPage page;
	
	public PartnerJoinListRefreshListener(final PartnerJoinListPage page) {
		super();
		this.page = page;
	}

	@Override
	public final void onLoadMore() {
		page.getData(page.adapter.getPageIndex());
	}

	@Override
	public final void onRefresh() {
		page.getData(1);
	}
}
