/*
 * Applies a sort picked in the sort popup. The two cost-order names are mapped to shorter labels,
 * the label is shown in tvSort, activity.sort is derived from it with initSort, then the list
 * reloads from page 1 and vSort is deselected.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.ShopSortPopupWindow.Listener;
import com.lanvadex.android.tastyfood.ShopActivity;

/**
 * 接口：Listener
 * 业务：选择排序事件
 */
public final class ShopSortListener implements Listener {
	final ShopActivity activity;

	private ShopSortListener(ShopActivity activity) {
		this.activity = activity;
	}
	// 第二个参数不使用
	public ShopSortListener(ShopActivity activity, ShopRefreshRunnable refreshRunnable) {
		this(activity);
	}
	@Override
	public final void onSelect(String name, Integer distance, Integer type, Integer cost) {
		DebugLog.debug("ShopSort", "排序的名称："+"==========="+name);
		// 为了便于解析sort排序参数
		activity.sort = activity.initSort(name);
		// tvSort 文字展示
		if(name.equals("费用从高到低")){
			name = "人均最高";
			
			activity.tvSort.setText("人均最高");
		}else if(name.equals("费用从低到高")){
			name = "人均最低";
			activity.tvSort.setText("人均最低");
		}else{
			activity.tvSort.setText(name);
		}
		// This call uses the relabelled name, so 费用从高到低 is passed as 人均最高, and its result replaces
		// the one computed before the relabelling.
		activity.sort = activity.initSort(name);
		activity.getData(1);
		activity.vSort.setSelected(false);
	}
}
