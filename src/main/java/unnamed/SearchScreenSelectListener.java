/*
 * Copies the filter dialog's choices into the activity's shared filterParam and then starts a new
 * load. The choices are the group-buy, coupon, VIP card and opFlag flags plus the low and high
 * average-cost bounds.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.ShopScreenDialog;
import com.lanvadex.android.tastyfood.SearchResultShopActivity;

public final class SearchScreenSelectListener implements
		ShopScreenDialog.Listener {

	final SearchResultShopActivity activity;

	private SearchScreenSelectListener(SearchResultShopActivity activity) {
		super();
		this.activity = activity;
	}

	// The second parameter is not used.
	public SearchScreenSelectListener(SearchResultShopActivity activity, SearchEditorActionListener listener) {
		this(activity);
	}

	@Override
	public void onSelect(int isGroupBuy, int couponFlag, int isVipCard,
			int opFlag, double lavgCost, double havgCost) {
		activity.filterParam.isGroupBuy = isGroupBuy;
		activity.filterParam.couponFlag = couponFlag;
		activity.filterParam.isVipCard = isVipCard;
		activity.filterParam.opFlag = opFlag;
		activity.filterParam.lavgCost = lavgCost;
		activity.filterParam.havgCost = havgCost;
		// All six fields are written before startLoad, so the load reads the complete filter.
		activity.mXLoadingView.startLoad();
	}

}
