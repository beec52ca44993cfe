/*
 * Copies the choices from the shop screen dialog into the page's filter parameters, then reloads
 * the list from page 1 so the new filter applies.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.andriud.ui.widget.ShopScreenDialog;

public final class ShopListScreenListener implements ShopScreenDialog.Listener {

	final ShopListPage page;

	private ShopListScreenListener(ShopListPage page) {
		this.page = page;
	}

	public ShopListScreenListener(ShopListPage page, ShopListPageCallback callback) {
		this(page);
	}

	@Override
	public final void onSelect(int ac, int coupon, int used, int rang,
			double low, double hihg) {
		// 设置筛选请求参数
		page.filterParam.isGroupBuy = ac;
		// Each argument maps to a single filterParam field; low and hihg bound the per-person cost
		// range.
		page.filterParam.couponFlag = coupon;
		page.filterParam.isVipCard = used;
		page.filterParam.opFlag = rang;
		page.filterParam.lavgCost = low;
		page.filterParam.havgCost = hihg;

		// 刷新数据
		page.getData(1);

	}
}
