/*
 * Routes clicks on the comment screen by view id: back, confirm, food selection and delete. Delete
 * starts an asynchronous request whose outcome DeleteCommentCallback handles.
 */
package unnamed;

import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.android.tastyfood.PostCommentActivity;
import com.lanvadex.android.tastyfood.R;

public final class CommentClickListener2 implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back:
			activity.onBackPressed();
			break;
		case R.id.title_bar_ok:
			activity.clickTitleOk();
			break;
		case R.id.comment_et_food:
			activity.clickSelectFood();
			break;
		case R.id.post_comment_bt_delete:
			// The button stays disabled until DeleteCommentCallback.onFinished re-enables it,
			// which blocks repeated delete taps while the request runs.
			activity.vDeleteComment.setEnabled(false);
			activity.showLoading();
			ActionHelper.taskDelComment(activity.context, activity.bean.getCommentId(), new DeleteCommentCallback(this));
			break;
		}
	}

	final PostCommentActivity activity;
	private CommentClickListener2(PostCommentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Ignores marker and delegates to the private constructor.
	 */
	public CommentClickListener2(PostCommentActivity activity, CommentTextWatcher marker) {
		this(activity);
	}

}
