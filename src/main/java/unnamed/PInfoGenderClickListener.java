package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.PInfoGenderDialog;

public final class PInfoGenderClickListener implements View.OnClickListener {
	final PInfoGenderDialog dialog;

	private PInfoGenderClickListener(final PInfoGenderDialog dialog) {
		this.dialog = dialog;
	}

	public PInfoGenderClickListener(final PInfoGenderDialog dialog, final Object access) {
		this(dialog);
	}
	
	/**
	 * Two different view ids both cancel, and only one confirms. Any other id does nothing.
	 */
	@Override
	public final void onClick(android.view.View v) {
		switch (v.getId()) {
		case 2131034243:
			dialog.clickOk();
			break;
		case 2131034244:
			dialog.clickCancel();
			break;
		case 2131034245:
			dialog.clickCancel();
			break;
		default:
			break;
		}
	}
}
