/*
 * Applies a sort choice to the search results. Two cost-order entries are shown under shorter
 * labels and other names are shown unchanged. initSort turns the shown label into the activity's
 * sort value, a new load starts, and the sort button is unselected.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.ShopSortPopupWindow;
import com.lanvadex.android.tastyfood.SearchResultShopActivity;

public final class SearchSortSelectListener implements
		ShopSortPopupWindow.Listener {

	final SearchResultShopActivity activity;

	private SearchSortSelectListener(SearchResultShopActivity activity) {
		super();
		this.activity = activity;
	}

	// The second parameter is not used.
	public SearchSortSelectListener(SearchResultShopActivity activity, SearchEditorActionListener listener) {
		this(activity);
	}

	@Override
	public void onSelect(String sort, Integer id, Integer tag_id,
			Integer city_id) {
		DebugLog.debug("hss", "排序的名称：==========="+sort);
		activity.sort = activity.initSort(sort);
		if (sort.equals("费用从高到低")) {
			activity.tvSort.setText("人均最高");
			sort="人均最高";
		} else if (sort.equals("费用从低到高")) {
			activity.tvSort.setText("人均最低");
			sort="人均最低";
		} else {
			activity.tvSort.setText(sort);
			
		}
		// initSort receives the possibly replaced label, so the two cost entries map through their
		// short labels.
		activity.sort = activity.initSort(sort);
		activity.mXLoadingView.startLoad();
		activity.vSort.setSelected(false);

	}

}
