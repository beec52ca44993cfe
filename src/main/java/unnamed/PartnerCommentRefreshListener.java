/*
 * Connects XListView pull-to-refresh and load-more to PartnerCommentListPage.getData.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerCommentListPage;
import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;

public final class PartnerCommentRefreshListener implements IXListViewListener {
    final PartnerCommentListPage page;

    public PartnerCommentRefreshListener(PartnerCommentListPage page) {
        this.page = page;
    }

    @Override
    public final void onLoadMore() {
        // Load more requests the page index that the adapter is tracking.
        page.getData(page.adapter.getPageIndex());
    }

    @Override
    public final void onRefresh() {
        // Refresh always starts again from page 1.
        page.getData(1);
    }
}
