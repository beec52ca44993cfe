package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.CommentDialog;
import com.lanvadex.android.tastyfood.R;

public final class CommentDialogClickListener implements View.OnClickListener {

	final CommentDialog dialog;

	private CommentDialogClickListener(CommentDialog dialog) {
		this.dialog = dialog;
	}

	public CommentDialogClickListener(CommentDialog dialog, CommentDialogCallback callback) {
		this(dialog);
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.dialog_comment_btn_cancel:
			dialog.clickCancel();
			break;
		// The anonymous checkbox is routed to clickSave; cancel and OK have their own handlers,
		// and other ids are ignored.
		case R.id.dialog_comment_cb_anonymous:
			dialog.clickSave();
			break;
		case R.id.dialog_comment_btn_ok:
			dialog.clickOk();
			break;

		default:
			break;
		}
	}

}
