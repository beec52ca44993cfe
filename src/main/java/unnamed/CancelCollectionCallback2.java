/*
 * On a successful cancel-collection request, marks the detail screen's collection bean as not
 * collected, resets the collect icon and shows a toast. It also sets RESULT_OK so the calling
 * screen is told that something changed.
 */
package unnamed;

import android.app.Activity;
import com.lanvadex.android.tastyfood.GrouponDetailActivity;
import com.lanvadex.android.tastyfood.R;

public final class CancelCollectionCallback2 extends ToastCallback {
    final GrouponDetailActivity activity;

    public CancelCollectionCallback2(GrouponDetailActivity groupDetailActivity) {
        activity = groupDetailActivity;
    }

    private void handleCancelled(Boolean cancelled) {
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.collectionCardBean.setCollection(false);
        (this.activity.mCollectView).setImageResource(R.drawable.collect);
        this.activity.showToast("取消收藏成功");
    }

    @Override
    public final void onSuccess(Object result) {
        this.activity.setResult(Activity.RESULT_OK);
        // The bean is used without a null check, so an earlier status or add callback must already
        // have set it.
        this.activity.collectionCardBean.setCollection(false);
        (this.activity.mCollectView).setImageResource(R.drawable.collect);
        this.activity.showToast("取消收藏成功");
    }
}
