/*
 * Handles the store info request. On success, the StoreInfoBean is stored on ShopInfoActivity, the
 * screen is refreshed from it and the loading indicator is closed. On finish, the loading
 * indicator is closed and the features view is hidden.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.ShopInfoActivity;

import logic.bean.StoreInfoBean;

public final class ShopInfoCallback extends ToastCallback {

    final ShopInfoActivity activity;

    public ShopInfoCallback(ShopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        StoreInfoBean bean = (StoreInfoBean)obj;
        super.onSuccess(bean);
        // The bean is stored before updateUI so the refresh reads the new data.
        activity.bean = bean;
        activity.updateUI();
        activity.closeLoading();
    }

    /**
     * Has an empty body, so any call to it shows nothing for this callback.
     */
    @Override
    public final void showResultToast(int i) {
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        activity.closeLoading();
        activity.features.setVisibility(View.GONE);
    }
}
