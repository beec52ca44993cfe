/*
 * Retry hook for the album list: tapping the failed loading state refetches from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;
import com.lanvadex.android.tastyfood.MyPictureActivity;

public final class PictureLoadListener implements OnLoadListener {
    final MyPictureActivity activity;
    public PictureLoadListener(MyPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailedClick() {
        activity.getData(1);
    }

}
