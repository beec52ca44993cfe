/*
 * Finishes the comment screen with RESULT_OK once a delete succeeds. It reaches the activity
 * through the CommentClickListener2 that created it.
 */
package unnamed;

import android.app.Activity;

final class DeleteCommentCallback extends ToastCallback {

	@Override
	public final void onSuccess(Object data) {
		clickListener.activity.closeLoading();
		clickListener.activity.setResult(Activity.RESULT_OK);
		clickListener.activity.finish();
	}
	
	private void onDeleted(Boolean pData){
		clickListener.activity.closeLoading();
		clickListener.activity.setResult(Activity.RESULT_OK);
		clickListener.activity.finish();
	}

	@Override
	public void onFinished()  {
		// Re-enables the delete button that CommentClickListener2 disabled before sending the
		// request, so a failed delete can be tried again.
		clickListener.activity.closeLoading();
		clickListener.activity.vDeleteComment.setEnabled(true);
	}
	
	final CommentClickListener2 clickListener;
	DeleteCommentCallback(CommentClickListener2 clickListener) {
		this.clickListener = clickListener;
	}

}
