/*
 * Applies a category picked in the type popup: shows its name, stores its ids on the page, reloads
 * page 1 and deselects the type view.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.andriud.ui.widget.ShopTypePopupWindow;

public final class ShopListTypeListener implements ShopTypePopupWindow.Listener {

	final ShopListPage page;

	private ShopListTypeListener(ShopListPage page) {
		this.page = page;
	}

	public ShopListTypeListener(ShopListPage page, ShopListPageCallback callback) {
		this(page);
	}

	@Override
	public final void onSelect(String typeName, int classCode, int classId) {
		page.tvTypeName.setText(typeName);
		page.businessTypeId = classCode;
		page.classifyId = classId;
		page.getData(1);
		page.vType.setSelected(false);

	}

}
