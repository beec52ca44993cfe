/*
 * Handles order-placing messages for the payment screen: what 3 passes the Hashtable in msg.obj to
 * Plugin.pay, what 4 shows a "下单失败" toast, and any other value is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.bestpay.plugin.Plugin;
import com.lanvadex.android.tastyfood.PayOrderActivity;

import java.util.Hashtable;

public final class PlaceOrderHandler extends Handler {
	final PayOrderActivity activity;

	public PlaceOrderHandler(PayOrderActivity paramPayOrderActivity) {
		activity = paramPayOrderActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 3: {
			Plugin.pay(this.activity.context, (Hashtable) msg.obj);
		}
			break;
		case 4: {
			UiUtils.showToast(this.activity.context, "下单失败");
		}
			break;
		default:
			break;
		}
	}

}
