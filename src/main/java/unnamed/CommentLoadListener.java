/*
 * When the failure state of the loading view is tapped, it retries by loading page 1 of the
 * comments again through CommentActivity.getData.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.CommentActivity;

public final class CommentLoadListener implements XLoadingView.OnLoadListener {

    private final CommentActivity activity;

    public CommentLoadListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailedClick() {
        activity.getData(1);
    }
}
