/*
 * Applies an area picked in the shop-area popup to the search results screen. It shows the area
 * name, stores the distance, district and business-area ids on the activity, and then starts a new
 * load.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;
import com.lanvadex.android.tastyfood.SearchResultShopActivity;

public final class SearchAreaSelectListener implements
		ShopAreaPopupWindow.Listener {

	final SearchResultShopActivity activity;

	private SearchAreaSelectListener(SearchResultShopActivity activity) {
		super();
		this.activity = activity;
	}

	// The second parameter is not used.
	public SearchAreaSelectListener(SearchResultShopActivity activity, SearchEditorActionListener listener) {
		this(activity);
	}

	@Override
	public void onSelect(String name, int distance, int districtId,
			int businessAreaId) {
		activity.tvAreaName.setText(name);
		activity.distance = distance;
		activity.districtId = districtId;
		activity.businessAreaId = businessAreaId;
		// All three fields are written before startLoad, so the load sees the new area.
		activity.mXLoadingView.startLoad();
	}
}
