package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.android.tastyfood.MyBookActivity;
import com.lanvadex.android.tastyfood.R;

/**
 * Handles every button of the repeat-booking dialog. The dialog is dismissed before any branch
 * runs.
 */
final class RepeatBookingDialogListener implements MessageAlertDialog.OnClickListener {
	final OnlineBookingSubmitCallback owner;

	RepeatBookingDialogListener(OnlineBookingSubmitCallback paramOnlineBookingSubmitCallback) {
		owner = paramOnlineBookingSubmitCallback;
	}

	@Override
	public final void onClick(View view, Dialog dialog) {
		dialog.dismiss();
		switch (view.getId()) {
		// The extra button (查看订单) opens the order list and closes the booking screen. the cancel button only closes it.
		// Any other id just dismisses the dialog.
		case R.id.tv_extra: {
			Intent localIntent = new Intent(owner.activity, MyBookActivity.class);
			owner.activity.startActivity(localIntent);
			owner.activity.finish();
		}
			break;
		case R.id.tv_cancel: {
			owner.activity.finish();
		}

			break;
		}
	}
}
