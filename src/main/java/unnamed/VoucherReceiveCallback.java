/*
 * Callback for a voucher-claim request. Success shows a toast and posts the claimed message to the
 * activity's handler, which clears the input and reloads the list. One error callback shows its
 * int argument as text, and the other shows the error message it receives.
 */
package unnamed;

import android.widget.Toast;

import com.lanvadex.android.tastyfood.MyVoucherActivity;

import shared.local.data.DefaultConsts;

public final class VoucherReceiveCallback implements ResponseCallback {
    final MyVoucherActivity activity;
    private VoucherReceiveCallback(MyVoucherActivity activity) {
        this.activity = activity;
    }

    public VoucherReceiveCallback(MyVoucherActivity activity, VoucherHandler handler) {
        this(activity);
    }

    @Override
    public void onSuccess(Object result) {
        Toast.makeText(activity.getApplicationContext(), "领取成功", 300).show();
        // Sending through the handler leaves the input clearing and the reload to the handler's
        // thread instead of doing them in this callback.
        activity.handler.sendEmptyMessage(DefaultConsts.GET_VOUCHER_SUCCUESS);
    }

    private void onReceiveSuccess(Boolean result) {
        Toast.makeText(activity.getApplicationContext(), "领取成功", 300).show();
        activity.handler.sendEmptyMessage(DefaultConsts.GET_VOUCHER_SUCCUESS);

    }

    @Override
    public void onError(int currPage) {
        // This overload has no message text, so the int argument itself is shown.
        Toast.makeText(activity.getApplicationContext(), String.valueOf(currPage), 300).show();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        Toast.makeText(activity.getApplicationContext(), errorMessage, 300).show();

    }
}
