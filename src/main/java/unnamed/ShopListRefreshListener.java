/*
 * Maps the shop list's gestures to loads: refresh goes to page 1, load-more to the adapter's page
 * index.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;

public final class ShopListRefreshListener implements IXListViewListener {
    final ShopListPage page;

    public ShopListRefreshListener(ShopListPage shopListPage) {
        this.page = shopListPage;
    }

    @Override
    public final void onLoadMore() {
        int pageOffset = page.adapter.getPageIndex();
        page.getData(pageOffset);
    }

    @Override
    public final void onRefresh() {
        // Only refresh sets isRefresh before loading; load-more leaves the flag unchanged.
        page.isRefresh = true;
        int pageOffset = 1;
        page.getData(pageOffset);
    }
}
