/*
 * Confirm handler for the "修改订单" warning dialog: it submits the booking through the activity's
 * createBooking and then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;

final class ModifyBookingDialogListener implements MessageAlertDialog.OnClickListener {
	final OnlineBookingClickListener2 owner;

	ModifyBookingDialogListener(OnlineBookingClickListener2 param) {
		owner = param;
	}

	@Override
	public final void onClick(View localView, Dialog dialog) {
		owner.activity.createBooking();
		dialog.dismiss();//关掉对话框
	}
}
