/*
 * Ends the order-cancel request started by CancelOrderClickListener. On success it shows an "操作成功"
 * toast, returns RESULT_OK and closes the payment screen; onFinished closes the loading indicator.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lanvadex.android.tastyfood.PayOrderActivity;

final class CancelOrderCallback extends ToastCallback {
	final CancelOrderClickListener owner;

	CancelOrderCallback(CancelOrderClickListener listener) {
		owner = listener;
	}

	private void onCancelSuccess(Boolean paramBoolean) {
		FileUtils2.showToast((Context) ((PayOrderActivity) owner.activity).context, (CharSequence) "操作成功");
		owner.activity.setResult(Activity.RESULT_OK);
		owner.activity.finish();
		owner.activity.closeLoading();

	}

	@Override
	public final void onSuccess(Object paramT) {
		FileUtils2.showToast((Context) ((PayOrderActivity) owner.activity).context, (CharSequence) "操作成功");
		// The result is set before finish so that the calling screen receives RESULT_OK.
		owner.activity.setResult(Activity.RESULT_OK);
		owner.activity.finish();
		owner.activity.closeLoading();
		
	}

	@Override
	public final void onFinished() {
		owner.activity.closeLoading();

	}

}
