/*
 * Applies a sort picked in the sort popup: logs it, shows its label on the page, reloads page 1
 * and deselects the sort view.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.andriud.ui.widget.ShopSortPopupWindow;

public final class ShopListSortListener implements ShopSortPopupWindow.Listener {

	final ShopListPage page;

	private ShopListSortListener(ShopListPage page) {
		this.page = page;
	}

	public ShopListSortListener(ShopListPage page, ShopListPageCallback callback) {
		this(page);
	}

	@Override
	public final void onSelect(String sortName, Integer sortType, Integer first,
			Integer last) {
		
		DebugLog.debug("hss", "排序的名称：==========="+sortName);
		page.sort = page.initSort(sortName);
		// The two cost-order labels are replaced by shorter per-person labels; any other name is
		// shown unchanged. A null name throws here.
		if(sortName.equals("费用从高到低"))
		{
			sortName = "人均最高";
			page.tvSort.setText("人均最高");
		}
		else if(sortName.equals("费用从低到高"))
		{
			sortName = "人均最低";
			page.tvSort.setText("人均最低");
		}
		else
		{
			page.tvSort.setText(sortName);
		}
		// initSort runs again with the possibly renamed label, and this value is the one kept.
		page.sort = page.initSort(sortName);
		page.getData(1);
		page.vSort.setSelected(false);

	}

}
