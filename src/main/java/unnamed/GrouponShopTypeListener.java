/*
 * Handles a pick in the store category popup. It shows the label in the type view, stores the
 * business type id and classify id on the page, then reloads the list from page 1.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.GrouponPage;
import com.lanvadex.andriud.ui.widget.ShopTypePopupWindow;

/**
 * 商家筛选．类别
 * 
 */
public final class GrouponShopTypeListener implements ShopTypePopupWindow.Listener {

    final GrouponPage page;

    public GrouponShopTypeListener(GrouponPage page) {
        this.page = page;
    }

    @Override
    public final void onSelect(String text, int businessTypeId, int classifyId) {
        page.mTypeTextView.setText(text);
        page.businessTypeId = businessTypeId;
        page.classifyId = classifyId;
        page.getData(1);
    }

}
