/*
 * Refresh and load-more listener for one pay page. Refresh refetches from page index 1, and
 * load-more asks for the page index held by that page's list adapter.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;

final class PayListListener implements IXListViewListener {
    final int position;
    final PayPagerAdapter pagerAdapter;
    PayListListener(PayPagerAdapter pay, int position) {
        this.pagerAdapter = pay;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        pagerAdapter.activity.getData(position, 1);
    }

    @Override
    public void onLoadMore() {
        pagerAdapter.activity.getData(position, pagerAdapter.activity.listAdapters[position].getPageIndex());
    }

}
