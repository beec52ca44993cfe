/*
 * Copies the choices from the store filter dialog into the page's grouponFilterParam and reloads
 * the list from page 1. The public constructor takes a GrouponPageAccessMarker that it does not
 * use and delegates to the private one.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.GrouponPage;
import com.lanvadex.andriud.ui.widget.GrouponShopScreenDialog;

/**
 * 团购. 商家筛选
 * 
 */
public final class GrouponScreenListener2 implements GrouponShopScreenDialog.Listener {

    final GrouponPage page;

    private GrouponScreenListener2(GrouponPage page) {
        this.page = page;
    }

    public GrouponScreenListener2(GrouponPage page, GrouponPageAccessMarker marker) {
        this(page);
    }

    @Override
    public final void onSelect(int starLevel, int opFlag, int isVoucher, String tastyType) {
        page.grouponFilterParam.starLevel = starLevel;
        page.grouponFilterParam.opFlag = opFlag;
        page.grouponFilterParam.isVoucher = isVoucher;
        // The taste type from the dialog is stored in the gbType field.
        page.grouponFilterParam.gbType = tastyType;
        // Page 1 is requested because results fetched under the old filters no longer match.
        page.getData(1);
    }

}
