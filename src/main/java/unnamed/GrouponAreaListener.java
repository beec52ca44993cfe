/*
 * When an area is picked in the area popup, shows its name on the page and copies the distance,
 * district and business-area filters into the page. It then calls getData(1) last, so the reload
 * reads the new filters.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.GrouponPage;
import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;

public final class GrouponAreaListener implements ShopAreaPopupWindow.Listener {

    final GrouponPage page;

    public GrouponAreaListener(GrouponPage page) {
        this.page = page;
    }

    @Override
    public void onSelect(String area, int distance, int districtId, int businessAreaId) {
        page.mAreaTextView.setText(area);
        page.distance = distance;
        page.districtId = districtId;
        page.businessAreaId = businessAreaId;
        page.getData(1);
    }
}
