/*
 * Connects the partner list's pull gestures to loading. Refresh requests page 1, and load-more
 * requests the page index the adapter reports.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerListPage;
import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;

public final class PartnerListRefreshListener implements
		IXListViewListener {

	final PartnerListPage page;

	public PartnerListRefreshListener(PartnerListPage partnerListPage) {
		this.page = partnerListPage;
	}

	@Override
	public final void onLoadMore() {
		int pageOffset = page.adapter.getPageIndex();
		page.getData(pageOffset);
	}

	@Override
	public final void onRefresh() {
		int pageOffset = 1;
		page.getData(pageOffset);
	}

}
