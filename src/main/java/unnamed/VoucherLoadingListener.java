/*
 * Handles a tap on the failed state of the balance screen's XLoadingView by calling
 * MyBalanceActivity.getData again; other load events keep SimpleOnLoadListener's behaviour.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.SimpleOnLoadListener;
import com.lanvadex.android.tastyfood.MyBalanceActivity;

public final class VoucherLoadingListener extends SimpleOnLoadListener {
    final MyBalanceActivity activity;

    public VoucherLoadingListener(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailedClick() {
        // Retrying reloads page 1.
        activity.getData(1);
    }
}
