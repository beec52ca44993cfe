/*
 * When the send-message dialog reports a selection, requests the message for the coupon screen's
 * order. It passes the order bean's id first, the selected value second, and a callback that
 * closes the dialog on success.
 */
package unnamed;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.SendMessageDialog;
import com.lanvadex.android.tastyfood.CouponDetailActivity;

public final class OrderMessageListener implements SendMessageDialog.Listener {
    final CouponDetailActivity activity;

    public OrderMessageListener(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(String orderId) {
        ActionHelper.taskMyOrderMsg(activity, activity.orderBean.getOrderId(), orderId, new OrderMessageCallback(this));
    }
}
