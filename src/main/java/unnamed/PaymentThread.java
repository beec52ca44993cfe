/*
 * Runs buildPaymentForm off the UI thread and posts the resulting markup, as message 5, to the
 * handler, which then opens the web screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class PaymentThread extends Thread {

	final String mobilePhone;
	final String points;
	final String orderId;
	final String title;
	final Handler handler;
	
	PaymentThread(String mobilePhone,
			String points, String orderId, String title, Handler handler) {
		this.mobilePhone = mobilePhone;
		this.points = points;
		this.orderId = orderId;
		this.title = title;
		this.handler = handler;
	}

	@Override
	public final void run() {

		String form = PaymentHelper.buildPaymentForm(mobilePhone, points, orderId, title);

		// obtainMessage reuses pooled messages; sendToTarget delivers the message to this same
		// handler.
		Message msg = handler.obtainMessage(5);
		msg.obj = form;
		msg.sendToTarget();

	}
}
