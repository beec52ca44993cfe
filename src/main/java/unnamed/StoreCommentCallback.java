/*
 * Receives store info for a booking and opens the comment screen for request code 1007. It passes
 * the booking's restaurant id and the store's business type and name, and loading is closed on
 * both success and finish.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.MyBookDetailActivity;
import com.lanvadex.android.tastyfood.PostCommentActivity;

import logic.bean.StoreBean;

public final class StoreCommentCallback extends ToastCallback<StoreBean> {
    final MyBookDetailActivity activity;

    public StoreCommentCallback(MyBookDetailActivity activity,
            BookDeleteOkListener bookDeleteOkListener) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StoreBean result) {
        activity.closeLoading();
        // A null store opens nothing; loading has already been closed above.
        if (result != null)
        {
            Intent intent = new Intent(activity, PostCommentActivity.class);
            intent.putExtra("restaurantId", activity.bookBean.getRestaurantId());
            intent.putExtra("businessTypeId", result.getBusinessTypeId());
            intent.putExtra("storeName", result.getName());
            activity.startActivityForResult(intent, 1007);
        }
    }

    @Override
    public void onFinished() {
        activity.closeLoading();
    }
}
