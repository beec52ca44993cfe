/*
 * After a delete-image request succeeds, shows a toast, sets RESULT_OK and finishes the edit
 * screen. A failure shows a retry toast in place of the default one.
 */
package unnamed;

import android.app.Activity;
import com.lanvadex.android.tastyfood.EditImageActivity;

public final class DeleteImageCallback extends ToastCallback {
    final EditImageActivity activity;

    public DeleteImageCallback(EditImageActivity editImageActivity) {
        activity = editImageActivity;
    }

    private void handleDeleted(Boolean deleted) {
        activity.showToast("成功删除！");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onSuccess(Object flag) {
        activity.showToast("成功删除！");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    protected final void showLoadFailedToast() {
        activity.showToast("删除失败，请重试");
    }
}
