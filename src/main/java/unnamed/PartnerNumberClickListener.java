/*
 * Forwards clicks in a PartnerNumberDialog by view id: booking_number_ok calls clickOk,
 * booking_number_cancel calls clickCancel, and any other id is ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.PartnerNumberDialog;
import com.lanvadex.android.tastyfood.R;

public final class PartnerNumberClickListener implements View.OnClickListener {
	/**
	 * Dialog that receives the calls; the public constructor delegates to the private one, which
	 * sets it once.
	 */
	final PartnerNumberDialog dialog;

	private PartnerNumberClickListener(final PartnerNumberDialog dialog) {
		this.dialog = dialog;
	}

	public PartnerNumberClickListener(final PartnerNumberDialog dialog, final PartnerNumberFormatter formatter) {
		this(dialog);
	}
	
	@Override
	public final void onClick(android.view.View v) {
		switch (v.getId()) {
		case R.id.booking_number_ok:
			dialog.clickOk();
			break;
		case R.id.booking_number_cancel:
			dialog.clickCancel();
			break;
		default:
			break;
		}
	}
	
}
