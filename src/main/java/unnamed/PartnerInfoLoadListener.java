/*
 * Retries the partner-info request through page.getData() when the loading view's failed state is
 * tapped.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerInfoPage;
import com.lanvadex.andriud.ui.widget.XLoadingView;

public final class PartnerInfoLoadListener implements XLoadingView.OnLoadListener {
	
	final PartnerInfoPage page;
	
	public PartnerInfoLoadListener(final PartnerInfoPage page) {
		super();
		this.page = page;
	}

	@Override
	public final void onFailedClick() {
		page.getData();
	}
}
