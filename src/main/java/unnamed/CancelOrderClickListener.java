/*
 * Handles the confirm button of the cancel-order dialog: it closes the dialog, shows loading and
 * asks ActionHelper to cancel the current order by its id, with CancelOrderCallback receiving the
 * outcome.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.android.tastyfood.PayOrderActivity;

public final class CancelOrderClickListener implements
		MessageAlertDialog.OnClickListener {
	final PayOrderActivity activity;

	public CancelOrderClickListener(PayOrderActivity paramPayOrderActivity) {
		activity = paramPayOrderActivity;
	}

	@Override
	public final void onClick(View view, Dialog dialog) {
		dialog.cancel();
		activity.showLoading();
		ActionHelper.taskCancelOrder(this.activity.context,
				activity.bean.getOrderId(), new CancelOrderCallback(this));

	}
}
