/*
 * Retries the shop detail request when the user taps the failed state of the loading view, by
 * calling the activity's getData again.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

/**
 * loading的监听
 * 接口：OnLoadListener
 * 业务：加载数据事件
 */
public final class ShopDetailLoadListener implements OnLoadListener {
	final ShopDetailActivity activity;

	public ShopDetailLoadListener(ShopDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onFailedClick() {
		activity.getData();
	}
}
