/*
 * Closes the comment screen when the comment dialog reports a save.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.CommentDialog;
import com.lanvadex.android.tastyfood.PostCommentActivity;

public final class CommentDialogCallback implements CommentDialog.CallBack {

	@Override
	public final void onSave() {
		// No result is set here before finishing.
		activity.finish();
	}

	final PostCommentActivity activity;
	public CommentDialogCallback(PostCommentActivity activity) {
		this.activity = activity;
	}

}
