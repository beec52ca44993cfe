/*
 * Receives a loaded VipCardBean for the card detail screen, stores it on the activity and asks the
 * activity to redraw; the loading indicator is closed on both success and finish.
 */
package unnamed;

import com.lanvadex.android.tastyfood.MyCardDetailActivity;

import logic.bean.VipCardBean;

public final class CardDetailCallback extends ToastCallback<VipCardBean> {
    final MyCardDetailActivity activity;

    public CardDetailCallback(MyCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VipCardBean result) {
        DebugLog.debug("QY", "VipCardBean:" + result.toString());
        activity.bean = result;
        activity.setData();
        activity.closeLoading();
    }

    @Override
    public void onFinished() {
        super.onFinished();
        activity.closeLoading();
    }
}
