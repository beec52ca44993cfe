/*
 * Handler on the voucher screen. The voucher-claimed message clears the code input and reloads the
 * list from page 1. Any other message is ignored apart from the base handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanvadex.android.tastyfood.MyVoucherActivity;

import shared.local.data.DefaultConsts;

public final class VoucherHandler extends Handler {
    final MyVoucherActivity activity;
    public VoucherHandler(MyVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case DefaultConsts.GET_VOUCHER_SUCCUESS:
            activity.et_input_volumes.setText("");
            activity.getData(1);
            break;

        default:
            break;
        }

        super.handleMessage(msg);
    }

}
