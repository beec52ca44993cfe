/*
 * Connects one partner tab's XListView refresh and load-more to MyPartnerListPage.getData for that
 * tab.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;

final class PartnerListLoadMoreListener implements IXListViewListener {

    final PartnerListPagerAdapter outer;
    final int                     p;

    PartnerListLoadMoreListener(PartnerListPagerAdapter paManager, int position) {
        this.outer = paManager;
        p = position;
    }

    @Override
    public final void onLoadMore() {
        // Load more requests the page index tracked by this tab's adapter.
        outer.page.getData(p, outer.page.listAdapters[p].getPageIndex());
    }

    @Override
    public final void onRefresh() {
        outer.page.getData(p, 1);
    }
}
