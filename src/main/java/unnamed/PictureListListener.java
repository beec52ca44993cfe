/*
 * Refresh and load-more listener for the album list. Refresh fetches page 1, and load-more fetches
 * the page index held by the activity's adapter.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;
import com.lanvadex.android.tastyfood.MyPictureActivity;

public final class PictureListListener implements IXListViewListener {
    final MyPictureActivity activity;
    public PictureListListener(MyPictureActivity activity) {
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
