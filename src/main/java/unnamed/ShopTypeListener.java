/*
 * Applies a category chosen in the type popup. It shows the category's name, stores the chosen id
 * as businessTypeId and its parent id as classifyId on ShopActivity, reloads from page 1 and
 * deselects the type button.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.ShopTypePopupWindow.Listener;
import com.lanvadex.android.tastyfood.ShopActivity;

/**
 * 接口：Listener
 * 业务：选择类型事件
 */
public final class ShopTypeListener implements Listener {
	final ShopActivity activity;

	private ShopTypeListener(ShopActivity activity) {
		this.activity = activity;
	}
	// 第二个参数不使用
	public ShopTypeListener(ShopActivity activity, ShopRefreshRunnable refreshRunnable) {
		this(activity);
	}
	@Override
	public final void onSelect(String name, int id, int parentId) {
		// 更新：分类
		activity.tvTypeName.setText(name);
		activity.businessTypeId = id;
		activity.classifyId = parentId;
		activity.getData(1);
		activity.vType.setSelected(false);
	}
}
