/*
 * Completes a refund request started from the refund dialog listener. On success the returned
 * status string becomes the order's status, and the order goes back to the caller as the data
 * extra with RESULT_OK before the screen closes. The refund button is made clickable again both on
 * success and in onFinished.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * 申请退款回调
 *
 */
final class RefundCallback  extends ToastCallback{
	
	final RefundSubmitListener owner;

	RefundCallback(RefundSubmitListener owner){
		this.owner = owner;
	}
	
	private void updateOrderStatus(String val) {
		super.onSuccess(val);
		owner.activity.tvRefund.setClickable(true);
		owner.activity.orderBean.setStatus(Integer.valueOf(val));
		Intent localIntent = new Intent().putExtra("data", owner.activity.orderBean);
		owner.activity.setResult(Activity.RESULT_OK, localIntent);
		owner.activity.finish();
	}

	@Override
	public void onSuccess(Object obj) {
		String val = (String)obj;
		super.onSuccess(val);
		owner.activity.tvRefund.setClickable(true);
		// Integer.valueOf throws NumberFormatException unless the reply is a decimal integer.
		owner.activity.orderBean.setStatus(Integer.valueOf(val));
		Intent localIntent = new Intent().putExtra("data", owner.activity.orderBean);
		owner.activity.setResult(Activity.RESULT_OK, localIntent);
		owner.activity.finish();	
	}

	@Override
	public void onFinished() {
		owner.activity.tvRefund.setClickable(true);
	}

}
