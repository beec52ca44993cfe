/*
 * Retries loading the order when the user taps the failed loading view, by calling the payment
 * screen's getOrderInfo again.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.PayOrderActivity;

public final class PayOrderRetryListener implements XLoadingView.OnLoadListener {
	final PayOrderActivity activity;

	public PayOrderRetryListener(
			PayOrderActivity payOrderActivity) {
		activity = payOrderActivity;
	}

	@Override
	public final void onFailedClick() {
		activity.getOrderInfo();

	}

}
