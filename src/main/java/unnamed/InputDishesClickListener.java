/*
 * Forwards clicks in an InputDishesDialog by view id: the online_booking_leave_ok view calls
 * clickOk, the cancel view calls clickCancel, and other ids are ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.InputDishesDialog;
import com.lanvadex.android.tastyfood.R;

public final class InputDishesClickListener implements View.OnClickListener {
	/**
	 * Dialog that receives the calls; the public constructor delegates to the private one, which
	 * sets it.
	 */
	final InputDishesDialog dialog;

	private InputDishesClickListener(final InputDishesDialog dialog) {
		this.dialog = dialog;
	}

	public InputDishesClickListener(final InputDishesDialog dialog, final Object access) {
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
