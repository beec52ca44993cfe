/*
 * Retries a failed booking load by fetching page 1 again when the failure view is tapped.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.UnderlinePayBookListPage;
import com.lanvadex.andriud.ui.widget.XLoadingView;

public final class UnderlinePayBookLoadListener implements XLoadingView.OnLoadListener {

	final UnderlinePayBookListPage page;

	public UnderlinePayBookLoadListener(UnderlinePayBookListPage page) {
		this.page = page;
	}

	@Override
	public final void onFailedClick() {
		page.getData(1);
	}
}
