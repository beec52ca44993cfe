/*
 * Pull-to-refresh and load-more handler for the card list; refresh reloads from page 1, and
 * load-more continues paging through activity.getData.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.android.tastyfood.MyCardActivity;

public final class CardListListener implements XListView.IXListViewListener {
    final MyCardActivity activity;

    public CardListListener(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the adapter's page counter.
        activity.getData(activity.adapter.getPageIndex() + 1);
    }

    @Override
    public void onRefresh() {
        // Page numbers start at 1, so after two pages have been appended a load-more asks for page
        // 3.
        activity.getData(1);
    }
}
