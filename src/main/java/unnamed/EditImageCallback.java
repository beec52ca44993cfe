/*
 * When the image edit request succeeds, shows a confirmation toast, sets RESULT_OK and finishes
 * the edit screen. The result object itself is never read.
 */
package unnamed;

import android.app.Activity;
import com.lanvadex.android.tastyfood.EditImageActivity;

public final class EditImageCallback extends ToastCallback {
    final EditImageActivity activity;

    public EditImageCallback(EditImageActivity editImageActivity) {
        activity = editImageActivity;
    }

    private void handleSaved(Boolean saved) {
        activity.showToast("修改成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onSuccess(Object saved) {
        activity.showToast("修改成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
