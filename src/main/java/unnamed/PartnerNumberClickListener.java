package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.PartnerNumberDialog;

public final class PartnerNumberClickListener implements View.OnClickListener {
	final PartnerNumberDialog dialog;

	private PartnerNumberClickListener(final PartnerNumberDialog dialog) {
		this.dialog = dialog;
	}

	public PartnerNumberClickListener(final PartnerNumberDialog dialog, final PartnerNumberFormatter formatter) {
		this(dialog);
	}
	
	/**
	 * One view id confirms and one cancels. Any other id falls through and does nothing.
	 */
	@Override
	public final void onClick(android.view.View v) {
		switch (v.getId()) {
		case 2131034676:
			dialog.clickOk();
			break;
		case 2131034675:
			dialog.clickCancel();
			break;
		default:
			break;
		}
	}
	
}
