/*
 * Applies an area picked in the area popup. It shows the area's name, stores the distance,
 * district id and business-area id on ShopActivity, reloads from page 1 and clears the area
 * button's selected state.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow.Listener;
import com.lanvadex.android.tastyfood.ShopActivity;

/**
 * 接口：Listener
 * 业务：选择地址事件
 */
public final class ShopAreaListener implements Listener {
	final ShopActivity activity;

	private ShopAreaListener(ShopActivity activity) {
		this.activity = activity;
	}
	// 第二个参数不使用
	public ShopAreaListener(ShopActivity activity, ShopRefreshRunnable refreshRunnable) {
		this(activity);
	}
	@Override
	public final void onSelect(String name, int distance, int districtId, int businessAreaId) {
		// 更新：地区
		activity.tvAreaName.setText(name);
		activity.distance = distance;
		activity.districtId = districtId;
		activity.businessAreaId = businessAreaId;
		activity.getData(1);
		activity.vArea.setSelected(false);
	}
}
