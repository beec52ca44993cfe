/*
 * Connects the groupon expandable list's pull-to-refresh and load-more gestures to
 * ShopActivity.getData.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XExpandableListView.IXListViewListener;
import com.lanvadex.android.tastyfood.ShopActivity;

/**
 * 接口：IXListViewListener
 * 业务：设置监听
 */
public final class ShopExpandableListListener implements IXListViewListener {
	final ShopActivity activity;

	public ShopExpandableListListener(ShopActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onLoadMore() {
		// Requests the page number held by the groupon adapter, which addAll advances after each
		// page is added.
		activity.getData(activity.grouponAdapter.getPageIndex());
	}
	@Override
	public final void onRefresh() {
		activity.isRefresh = true;
		activity.getData(1);
	}
}
