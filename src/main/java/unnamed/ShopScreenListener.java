/*
 * Copies every value chosen in the shop filter dialog into ShopActivity.filterParam, including the
 * low and high average-cost bounds, then reloads from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.ShopScreenDialog.Listener;
import com.lanvadex.android.tastyfood.ShopActivity;

/**
 * 接口：Listener
 * 业务：筛选监听
 */
public final class ShopScreenListener implements Listener {
	final ShopActivity activity;

	private ShopScreenListener(ShopActivity activity) {
		this.activity = activity;
	}
	// 第二个参数不使用
	public ShopScreenListener(ShopActivity activity, ShopRefreshRunnable refreshRunnable) {
		this(activity);
	}
	@Override
	public final void onSelect(int isGroupBuy, int couponFlag, int isVipCard, int opFlag, double lavgCost, double havgCost) {
		activity.filterParam.isGroupBuy = isGroupBuy;
		activity.filterParam.couponFlag = couponFlag;
		activity.filterParam.isVipCard = isVipCard;
		activity.filterParam.opFlag = opFlag;
		activity.filterParam.lavgCost = lavgCost;
		activity.filterParam.havgCost = havgCost;

		// All six fields are written before the reload, so the page-1 request uses only the newly
		// chosen values.
		activity.getData(1);
	}
}
