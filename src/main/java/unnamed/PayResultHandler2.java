/*
 * Handles payment-screen messages whose obj is a result string read by AlipayResult.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanvadex.android.tastyfood.PayOrderActivity;

public final class PayResultHandler2 extends Handler {
	final PayOrderActivity activity;

	public PayResultHandler2(PayOrderActivity poa) {
		activity = poa;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// For what 1, a successful parse opens the success screen with the raw string; otherwise
		// the result description is toasted. For what 2, only the memo is toasted.
		case 1: {
			AlipayResult alipayRs2 = new AlipayResult((String) msg.obj);
			alipayRs2.parse();
			if (alipayRs2.success) {
				activity.toSuccess(msg.obj.toString());
				return;
			}
			UiUtils.showToast(activity.context, alipayRs2.getResultDesc());
			break;
		}
		case 2: {
			AlipayResult alipayRs = new AlipayResult((String) msg.obj);
			UiUtils.showToast(activity.context, alipayRs.getMemo());
			break;
		}
		}

	}

}
