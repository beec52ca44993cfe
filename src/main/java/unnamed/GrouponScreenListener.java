/*
 * Receives the choices from the groupon filter dialog, copies them into ShopActivity's
 * grouponFilterParam and reloads from page 1 so the list reflects the new filter.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.GrouponShopScreenDialog.Listener;
import com.lanvadex.android.tastyfood.ShopActivity;

/**
 * 接口：Listener
 * 业务：团购筛选监听
 */
public final class GrouponScreenListener implements Listener {
	final ShopActivity activity;

	private GrouponScreenListener(ShopActivity activity) {
		this.activity = activity;
	}
	// 第二个参数不使用
	public GrouponScreenListener(ShopActivity activity, ShopRefreshRunnable refreshRunnable) {
		this(activity);
	}
	@Override
	public final void onSelect(int starLevel, int opFlag, int isVoucher, String gbType) {
		// All four fields are overwritten on every selection, so no value from an earlier filter
		// survives into the reload.
		activity.grouponFilterParam.starLevel = starLevel;
		activity.grouponFilterParam.opFlag = opFlag;
		activity.grouponFilterParam.isVoucher = isVoucher;
		activity.grouponFilterParam.gbType = gbType;
		activity.getData(1);
	}
}
