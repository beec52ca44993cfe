/*
 * When the failure state of the loading view is tapped, reloads RecommendActivity's data from page
 * 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.RecommendActivity;

public final class RetryLoadListener implements XLoadingView.OnLoadListener {

	@Override
	public final void onFailedClick() {
		activity.initData(1);
	}
	final RecommendActivity activity;
	public RetryLoadListener(RecommendActivity activity) {
		this.activity = activity;
	}

}
