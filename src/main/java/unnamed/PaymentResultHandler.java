/*
 * Receives the form built on the background thread and opens WebViewActivity with it. The markup
 * is passed as the URL of an Obj, with a fixed base URL, and the screen is started for a result so
 * the outcome returns under requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanvadex.android.tastyfood.WebViewActivity;

import logic.bean.Obj;

final class PaymentResultHandler extends Handler {

	final Activity activity;
	final int requestCode;
	
	PaymentResultHandler(Activity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Start WebViewActivity
		Intent intent = new Intent(activity, WebViewActivity.class);

		Obj data = new Obj();
		// msg.what is not checked. Any message sent to this handler must carry the form string in
		// obj.
		data.setUrl(msg.obj.toString());
		data.setBaseUrl("http://jf.189.cn/preview/WapCashier/");

		intent.putExtra("ObjData", data);
		intent.putExtra("changeTitle", true);
		activity.startActivityForResult(intent, requestCode);
	}
}
