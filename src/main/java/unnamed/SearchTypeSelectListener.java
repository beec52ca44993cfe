/*
 * Applies a business type picked in the type popup. It shows the type name, stores the
 * business-type and classify ids on the search results activity, and starts a new load.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.ShopTypePopupWindow;
import com.lanvadex.android.tastyfood.SearchResultShopActivity;

public final class SearchTypeSelectListener implements
		ShopTypePopupWindow.Listener {

	final SearchResultShopActivity activity;

	private SearchTypeSelectListener(SearchResultShopActivity activity) {
		super();
		this.activity = activity;
	}

	// The second parameter is not used.
	public SearchTypeSelectListener(SearchResultShopActivity activity, SearchEditorActionListener listener) {
		this(activity);
	}

	@Override
	public void onSelect(String businessName, int businessTypeId, int classifyId) {
		activity.tvTypeName.setText(businessName);
		activity.businessTypeId = businessTypeId;
		activity.classifyId = classifyId;
		activity.mXLoadingView.startLoad();
	}

}
