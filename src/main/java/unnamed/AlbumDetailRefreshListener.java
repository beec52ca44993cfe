/*
 * Pull-list callbacks for the album detail screen: refresh reloads from page 1, while load-more
 * asks the activity for the page index its adapter reports next.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.android.tastyfood.AlbumDetailActivity;

public final class AlbumDetailRefreshListener implements XListView.IXListViewListener {
    final AlbumDetailActivity activity;

    public AlbumDetailRefreshListener(AlbumDetailActivity albumDetailActivity) {
        activity = albumDetailActivity;
    }

    public final void onLoadMore() {
        activity.getData(activity.adapter.getPageIndex());
    }

    public final void onRefresh() {
        activity.getData(1);
    }
}
