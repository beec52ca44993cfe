/*
 * Retries the join-list request from page 1 when the loading view's failed state is tapped.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerJoinListPage;
import com.lanvadex.andriud.ui.widget.XLoadingView;

public final class PartnerJoinListLoadListener implements XLoadingView.OnLoadListener {
	
	final PartnerJoinListPage page;
	
	public PartnerJoinListLoadListener(final PartnerJoinListPage page) {
		super();
		this.page = page;
	}

	@Override
	public final void onFailedClick() {
		page.getData(1);
	}
}
