/*
 * Tapping the failed state of the loading view calls getData on the group-buy detail screen, which
 * retries the load.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.GrouponDetailActivity;

public final class LoadRetryListener implements XLoadingView.OnLoadListener {

    final GrouponDetailActivity activity;

    public LoadRetryListener(GrouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailedClick() {
        this.activity.getData();
    }
}
