/*
 * Retries a failed store load by fetching page 1 again when the failure view is tapped.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.UnderlinePayPage;
import com.lanvadex.andriud.ui.widget.XLoadingView;

public final class UnderlinePayLoadListener implements XLoadingView.OnLoadListener {

	final UnderlinePayPage page;

	public UnderlinePayLoadListener(UnderlinePayPage page) {
		this.page = page;
	}

	@Override
	public final void onFailedClick() {
		page.getData(1);

	}
}
