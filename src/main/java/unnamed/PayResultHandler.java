/*
 * Handles payment outcomes by dispatching on message.what. Codes 1 and 2 toast an AlipayResult
 * message, 3 passes a Hashtable to the BestPay plugin, 4 toasts an order failure, and 5 opens
 * WebViewActivity on a cashier page.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bestpay.plugin.Plugin;
import com.lanvadex.android.tastyfood.WebViewActivity;

import java.util.Hashtable;

import logic.bean.Obj;

final class PayResultHandler extends Handler {
	final PaymentShareActivity activity;

	PayResultHandler(PaymentShareActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		// Any other what value is ignored.
		switch(message.what) {
			case 2: // alipay
				AlipayResult alipayresult = new AlipayResult((String) message.obj);
				UiUtils.showToast(activity.context, alipayresult.getMessage());
				break;
			case 3: // 翼支付插件
				Plugin.pay(activity, (Hashtable) message.obj);
				break;
			case 4: // 下单失败
				UiUtils.showToast(activity.context, "下单失败");
				break;
			case 5: // 打开网页收银台
				Intent toPayWeb = new Intent(activity, WebViewActivity.class);
				Obj toPayResultObj = new Obj();
				// The page URL comes from message.obj's toString(), while the base URL is fixed;
				// both reach WebViewActivity inside the "ObjData" extra.
				toPayResultObj.setUrl(message.obj.toString());
				toPayResultObj.setBaseUrl("http://cashier.example/preview/WapCashier/");
				toPayWeb.putExtra("ObjData", toPayResultObj);
				activity.startActivity(toPayWeb);
				break;
			case 1: // alipay
				AlipayResult result = new AlipayResult((String) message.obj);
				// In this case parse() runs before the message is read.
				result.parse();
				UiUtils.showToast(activity.context, result.getMessage());
				break;
		}
	}
}
