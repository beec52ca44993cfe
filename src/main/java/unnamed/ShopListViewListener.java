/*
 * Connects the plain shop list's pull-to-refresh and load-more gestures to ShopActivity.getData,
 * in the same way ShopExpandableListListener does for the groupon list.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XListView.IXListViewListener;
import com.lanvadex.android.tastyfood.ShopActivity;

/**
 * 接口：IXListViewListener
 * 业务：设置监听
 */
public final class ShopListViewListener implements IXListViewListener {
	final ShopActivity activity;

	public ShopListViewListener(ShopActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onLoadMore() {
		// Load-more requests the page number held by activity.adapter; refresh sets isRefresh and
		// restarts at page 1.
		activity.getData(activity.adapter.getPageIndex());
	}
	@Override
	public final void onRefresh() {
		activity.isRefresh = true;
		activity.getData(1);
	}
}
