/*
 * Routes the comment dialog's buttons: cancel to clickCancel, save-draft to clickSave, drop-draft
 * to clickOk; other views are ignored.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.CommentDialog;
import com.lanvadex.android.tastyfood.R;

public final class CommentDialogClickListener implements View.OnClickListener {

	final CommentDialog dialog;

	private CommentDialogClickListener(CommentDialog dialog) {
		this.dialog = dialog;
	}

	public CommentDialogClickListener(CommentDialog dialog, Object callback) {
		this(dialog);
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.comment_dialog_cancel:
			dialog.clickCancel();
			break;
		case R.id.comment_dialog_save_draft:
			dialog.clickSave();
			break;
		// The drop-draft button is handled by clickOk.
		case R.id.comment_dialog_drop_draft:
			dialog.clickOk();
			break;

		default:
			break;
		}
	}

}
