/*
 * Handles a pre-submit check whose reply is a Boolean. A true reply means one order was already
 * submitted. A dialog then offers three buttons to book again, view orders or cancel, and
 * RepeatBookingDialogListener handles all three.
 */
package unnamed;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.android.tastyfood.OnlineBookingActivity;

public final class OnlineBookingSubmitCallback extends ToastCallback {
	final OnlineBookingActivity activity;

	public OnlineBookingSubmitCallback(OnlineBookingActivity ac) {
		activity = ac;
	}

	private void showRepeatDialog(Boolean success) {
		activity.closeLoading();

		if (success) {
			RepeatBookingDialogListener listener = new RepeatBookingDialogListener(
					this);
			MessageAlertDialog.createNormalDialog(activity)
					.setTitleText("提示").setMessage("您已提交过1张订单，是否再次预定？")
					.setOnOkClickListener(listener)
					.setOnCancelClickListener(listener)
					.setOnExtraClickListener(listener).setOkayText("再次预定")
					.setExtraText("查看订单").setCancelText("取消操作").show();
		}

	}

	@Override
	public final void onSuccess(Object obj) {
		Boolean success = (Boolean) (obj);
		// On a false reply, loading is closed and nothing else happens.
		activity.closeLoading();

		if (success) {
			RepeatBookingDialogListener listener = new RepeatBookingDialogListener(
					this);
			// One listener is attached to all three buttons and tells them apart by view id.
			MessageAlertDialog.createNormalDialog(activity)
					.setTitleText("提示").setMessage("您已提交过1张订单，是否再次预定？")
					.setOnOkClickListener(listener)
					.setOnCancelClickListener(listener)
					.setOnExtraClickListener(listener).setOkayText("再次预定")
					.setExtraText("查看订单").setCancelText("取消操作").show();
		}

	}

	@Override
	public final void onFinished() {
		super.onFinished();
		activity.closeLoading();
	}

}
