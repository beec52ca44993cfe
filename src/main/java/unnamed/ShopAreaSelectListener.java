/*
 * Applies an area choice from the shop area popup. It shows the label, stores distance, district
 * and business-area ids on the page, reloads from page 1 so results match the new filter, and
 * deselects the area header.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow.Listener;

public final class ShopAreaSelectListener implements Listener {

    final ShopListPage page;

    private ShopAreaSelectListener(ShopListPage shopListPage) {
        this.page = shopListPage;
    }

    public ShopAreaSelectListener(ShopListPage shopListPage, ShopListRefreshListener shopListRefreshListener) {
        this(shopListPage);
    }

    @Override
    public final void onSelect(String selectWord, int distance, int districtId, int businessAreaId) {
        page.tvAreaName.setText(selectWord);
        page.distance = distance;
        page.districtId = districtId;
        page.businessAreaId = businessAreaId;
        int pageOffset = 1;
        page.getData(pageOffset);
        page.vArea.setSelected(false);
    }
}
