/*
 * Takes a sort chosen in the sort popup of the advanced search screen. It logs the sort, stores
 * the raw name on the activity and shows it in the sort label. It starts no load and ignores the
 * id arguments.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.ShopSortPopupWindow;
import com.lanvadex.android.tastyfood.SearchHighActivity;

public final class SearchHighSortListener implements ShopSortPopupWindow.Listener {

	final SearchHighActivity activity;

	private SearchHighSortListener(SearchHighActivity activity) {
		super();
		this.activity = activity;
	}

	// The second parameter is not used.
	public SearchHighSortListener(SearchHighActivity activity, SearchHighListener listener) {
		this(activity);
	}

	@Override
	public final void onSelect(String sort, Integer id,
			Integer tag_id, Integer city_id) {
		DebugLog.debug("hss", "排序的名称：==========="+sort);
		this.activity.sort=sort;
		activity.tvSort.setText(sort);
		
	}

}
