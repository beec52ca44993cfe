/*
 * Connects the list's pull gestures to the balance screen's loader: a pull-down refresh reloads
 * page 1, and loading more requests the page index the adapter currently holds.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;
import com.lanvadex.android.tastyfood.MyBalanceActivity;

public final class VoucherXListViewListener implements IXListViewListener {
    final MyBalanceActivity activity;

    public VoucherXListViewListener(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.getData(1);
    }

    @Override
    public void onLoadMore() {
        activity.getData(activity.adapter.getPageIndex());
    }
}
