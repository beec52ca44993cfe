package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanvadex.android.tastyfood.MyVoucherActivity;

public final class VoucherHandler extends Handler {
    final MyVoucherActivity activity;
    public VoucherHandler(MyVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Clears the voucher code input and reloads page 1. VoucherReceiveCallback sends this
        // after a successful claim; other messages are ignored.
        case 0x0071:
            activity.et_input_volumes.setText("");
            activity.getData(1);
            break;

        default:
            break;
        }

        super.handleMessage(msg);
    }

}
