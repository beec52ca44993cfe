/*
 * Opens the payment screen with the OrderBean from the server, using request code 1008, and closes
 * the loading view. Unlike CreateOrderCallback, it does not store the order id on the activity.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.PayOrderActivity;
import com.lanvadex.android.tastyfood.PostOrderActivity;

import logic.bean.OrderBean;

public final class PayOrderCallback extends ToastCallback {

	@Override
	public final void onSuccess(Object data) {
		// data must be an OrderBean, or the cast throws ClassCastException.
		OrderBean bean = (OrderBean) data;
		Intent intent = new Intent(activity,PayOrderActivity.class);
		intent.putExtra("data", bean);
		activity.startActivityForResult(intent, 1008);
		activity.closeLoading();
	}
	
	private void openPayPage(OrderBean orderBean){
		Intent intent = new Intent(activity,PayOrderActivity.class);
		intent.putExtra("data", orderBean);
		activity.startActivityForResult(intent, 1008);
		activity.closeLoading();
	}
	
	public PayOrderCallback(PostOrderActivity activity) {
		this.activity = activity;
	}
	
	final PostOrderActivity activity;

}
