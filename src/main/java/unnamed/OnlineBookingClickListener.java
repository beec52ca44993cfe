/*
 * Forwards clicks in an OnlineBookingDialog by view id: online_booking_leave_ok calls clickOk,
 * online_booking_leave_cancel calls clickCancel, and any other id is ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.OnlineBookingDialog;
import com.lanvadex.android.tastyfood.R;

public final class OnlineBookingClickListener implements View.OnClickListener {
	/**
	 * Dialog that receives the calls; the public constructor delegates to the private one, which
	 * sets it once.
	 */
	final OnlineBookingDialog dialog;

	private OnlineBookingClickListener(final OnlineBookingDialog dialog) {
		this.dialog = dialog;
	}

	public OnlineBookingClickListener(final OnlineBookingDialog dialog, final Object access) {
		this(dialog);
	}
	
	@Override
	public final void onClick(android.view.View v) {
		switch (v.getId()) {
		case R.id.online_booking_leave_ok:
			dialog.clickOk();
			break;
		case R.id.online_booking_leave_cancel:
			dialog.clickCancel();
			break;
		default:
			break;
		}
	}
}
