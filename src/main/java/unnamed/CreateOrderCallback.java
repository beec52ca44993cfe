/*
 * When order creation succeeds, records the new order id on the posting activity and opens the
 * payment screen with the OrderBean. The loading view is closed on success and again in
 * onFinished.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.PayOrderActivity;
import com.lanvadex.android.tastyfood.PostOrderActivity;

import logic.bean.OrderBean;

public final class CreateOrderCallback extends ToastCallback {

	@Override
	public final void onSuccess(Object data) {
		// data must be an OrderBean, or the cast throws ClassCastException.
		OrderBean order = (OrderBean) data; //创建订单成功
		activity.orderId = order.getOrderId();
		Intent intent = new Intent(activity,PayOrderActivity.class);
		intent.putExtra("data", order);
		// Request code 1008 is the same one PayOrderCallback uses, so both paths come back to
		// PostOrderActivity the same way.
		activity.startActivityForResult(intent, 1008);
		activity.closeLoading();
	}
	
	private void onOrderCreated(OrderBean order){
		activity.orderId = order.getOrderId();
		Intent intent = new Intent(activity,PayOrderActivity.class);
		intent.putExtra("data", order);
		activity.startActivityForResult(intent, 1008);
		activity.closeLoading();
	}

	@Override
	public void onFinished() {
		activity.closeLoading();
	}
	
	public CreateOrderCallback(PostOrderActivity activity) {
		this.activity = activity;
	}
	
	final PostOrderActivity activity;

}
