/*
 * Finishes the add-comment flow. On success it shows a posted message, returns RESULT_OK to the
 * caller and closes the activity. When loading is dismissed it also closes the activity's loading
 * indicator.
 */
package unnamed;

import android.app.Activity;

import com.lanvadex.andriud.ui.page.PartnerAddComment;

public final class PartnerAddCommentCallback extends ToastCallback {
    final PartnerAddComment comment;

    public PartnerAddCommentCallback(PartnerAddComment comment) {
        this.comment = comment;
    }

    private void onCommentSaved(Long data) {
        // The base success handling runs before the toast, the result and finish.
        super.onSuccess(data);
        this.comment.showToast("留言成功");
        // The result must be set before finish so that the caller receives RESULT_OK.
        this.comment.bActivity.setResult(Activity.RESULT_OK);
        this.comment.bActivity.finish();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // This adds the activity's own loading view to the base dismissal.
        this.comment.bActivity.closeLoading();
    }

    @Override
    public void onSuccess(Object data) {
        onCommentSaved((Long) data);
    }

}
