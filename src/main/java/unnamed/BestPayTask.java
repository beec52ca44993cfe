package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.bestpay.android.BestPayUtil;

/**
 * 翼支付下单: places the order with the BestPay SDK, which answers on handler with what=3 (obj is
 * the order for com.bestpay.plugin.Plugin.pay) or what=4 (order failed).
 */
public final class BestPayTask {
	private final BestPayUtil bestPay;

	public BestPayTask(Activity activity, Handler handler) {
		bestPay = new BestPayUtil(activity, handler);
	}

	/**
	 * @param timeoutMillis the order's payment deadline in milliseconds
	 */
	public void pay(String orderId, String merchant, String description, double amount, long timeoutMillis) {
		bestPay.pay(orderId, merchant, description, amount, timeoutMillis);
	}
}
