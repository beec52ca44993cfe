/*
 * When the failed-load view is tapped, reloads the shop list from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;

public final class ShopListLoadListener implements OnLoadListener {

	final ShopListPage page;

	public ShopListLoadListener(ShopListPage shopListPage) {
		this.page = shopListPage;
	}

	@Override
	public final void onFailedClick() {
		page.getData(1);
	}
}
