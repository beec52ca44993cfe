/*
 * Forwards clicks in a DateTimePickerDialog by view id: dialog_ok calls clickOk, dialog_cancel
 * calls clickCancel, and any other id is ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.DateTimePickerDialog;
import com.lanvadex.android.tastyfood.R;

public final class DateTimePickerClickListener implements View.OnClickListener {
	/**
	 * Dialog that receives the calls; the public constructor delegates to the private one, which
	 * sets it once.
	 */
	final DateTimePickerDialog dialog;

	private DateTimePickerClickListener(final DateTimePickerDialog dialog) {
		this.dialog = dialog;
	}

	public DateTimePickerClickListener(final DateTimePickerDialog dialog, final Object access) {
		this(dialog);
	}
	
	@Override
	public final void onClick(android.view.View v) {
		switch (v.getId()) {
			case R.id.dialog_ok:
				dialog.clickOk();
				break;
			case R.id.dialog_cancel:
				dialog.clickCancel();
				break;
			default:
				break;
		}
	}
}
