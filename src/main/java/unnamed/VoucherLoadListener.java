/*
 * Load-state listener for the voucher list. A tap on the failed state refetches page 1, and the
 * empty-state tap is overridden to do nothing.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.SimpleOnLoadListener;
import com.lanvadex.android.tastyfood.MyVoucherActivity;

public final class VoucherLoadListener extends SimpleOnLoadListener {
    final MyVoucherActivity activity;
    public VoucherLoadListener(MyVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailedClick() {
        activity.getData(1);
    }

    @Override
    public void onEmptyClick() {

    }
}
