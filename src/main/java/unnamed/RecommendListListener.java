/*
 * Links the XListView's refresh and load-more gestures to RecommendActivity.initData.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.android.tastyfood.RecommendActivity;

public final class RecommendListListener implements XListView.IXListViewListener {

	@Override
	public final void onLoadMore() {
		// Load-more uses the page number the adapter reports, while refresh always restarts at
		// page 1.
		activity.initData(activity.adapter.getPage());
	}

	@Override
	public final void onRefresh() {
		activity.initData(1);
	}
	final RecommendActivity activity;
	public RecommendListListener(RecommendActivity activity) {
		this.activity = activity;
	}

}
