package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.alipay.android.AlipayUtil;

/**
 * 支付宝支付: hands the order to the Alipay SDK, which answers on handler with what=1 and the
 * result string in obj (see AlipayResult).
 */
public final class AlipayPayer {
	private final AlipayUtil alipay;

	public AlipayPayer(Activity activity, Handler handler) {
		alipay = new AlipayUtil(activity, handler);
	}

	/**
	 * @param timeout the order's payment deadline as the server gave it, passed on unchanged
	 */
	public void pay(String orderId, String subject, String body, double price, String timeout) {
		alipay.pay(orderId, subject, body, price, timeout);
	}
}
