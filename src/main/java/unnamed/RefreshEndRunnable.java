/*
 * Stops the animation on the shop page's refresh view and makes that view clickable again.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.ShopListPage;

public final class RefreshEndRunnable implements Runnable {

	final ShopListPage page;

	public RefreshEndRunnable(ShopListPage shopListPage) {
		this.page = shopListPage;
	}

	@Override
	public final void run() {
		page.vRefresh.clearAnimation();
		page.vRefresh.setClickable(true);

	}
}
