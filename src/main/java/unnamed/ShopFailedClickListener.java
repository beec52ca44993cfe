/*
 * Reloads the shop list from page 1 when the user taps the failed state of ShopActivity's loading
 * view.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;
import com.lanvadex.android.tastyfood.ShopActivity;

/**
 * 接口：OnLoadListener
 * 业务：加载失败后重新加载
 */
public final class ShopFailedClickListener implements OnLoadListener {
	final ShopActivity activity;

	public ShopFailedClickListener(ShopActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onFailedClick() {
		activity.getData(1);
	}
}
