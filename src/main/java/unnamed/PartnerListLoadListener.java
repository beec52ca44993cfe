/*
 * When the failed-load view is tapped, reloads the partner list starting again from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerListPage;
import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;

public final class PartnerListLoadListener implements
		OnLoadListener {

	final PartnerListPage page;

	public PartnerListLoadListener(PartnerListPage partnerListPage) {
		this.page = partnerListPage;
	}

	@Override
	public final void onFailedClick() {
		page.getData(1);
	}

}
