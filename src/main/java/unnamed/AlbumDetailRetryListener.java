/*
 * Retry handler for the album detail loading view; tapping the failed state reloads the data
 * starting again from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.AlbumDetailActivity;

public final class AlbumDetailRetryListener implements XLoadingView.OnLoadListener {
    final AlbumDetailActivity activity;

    public AlbumDetailRetryListener(AlbumDetailActivity albumDetailActivity) {
        activity = albumDetailActivity;
    }

    public final void onFailedClick() {
        activity.getData(1);
    }
}
