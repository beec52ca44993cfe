/*
 * Forwards clicks in a PInfoGenderDialog by view id: the drop-draft view calls clickOk, while both
 * the save-draft and the cancel views call clickCancel, and any other id is ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.PInfoGenderDialog;
import com.lanvadex.android.tastyfood.R;

public final class PInfoGenderClickListener implements View.OnClickListener {
	final PInfoGenderDialog dialog;

	private PInfoGenderClickListener(final PInfoGenderDialog dialog) {
		this.dialog = dialog;
	}

	public PInfoGenderClickListener(final PInfoGenderDialog dialog, final Object access) {
		this(dialog);
	}
	
	@Override
	public final void onClick(android.view.View v) {
		switch (v.getId()) {
		case R.id.cancel_comment_drop_draft:
			dialog.clickOk();
			break;
		// Save-draft shares the cancel handler, so these two views behave the same here.
		case R.id.cancel_comment_save_draft:
			dialog.clickCancel();
			break;
		case R.id.cancel_comment_cancel:
			dialog.clickCancel();
			break;
		default:
			break;
		}
	}
}
