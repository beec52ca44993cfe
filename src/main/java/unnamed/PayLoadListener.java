/*
 * Retry hook for one pay page: tapping the loading view's failed state refetches that page from
 * page index 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;

final class PayLoadListener implements OnLoadListener {
    final int position;
    final PayPagerAdapter pagerAdapter;
    PayLoadListener(PayPagerAdapter pay, int position) {
        this.pagerAdapter = pay;
        this.position = position;
    }

    @Override
    public void onFailedClick() {
        pagerAdapter.activity.getData(position, 1);
    }

}
