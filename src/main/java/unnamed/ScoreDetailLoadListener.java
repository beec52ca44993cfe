/*
 * Retry hook for the score detail list: tapping the failed loading state refetches from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView.OnLoadListener;
import com.lanvadex.android.tastyfood.MyScoreDetailActivity;

public final class ScoreDetailLoadListener implements OnLoadListener {
    final MyScoreDetailActivity activity;
    public ScoreDetailLoadListener(MyScoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailedClick() {
        activity.getData(1);
    }

}
