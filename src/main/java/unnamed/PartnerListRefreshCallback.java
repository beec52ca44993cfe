/*
 * Replaces one entry of the activity tab's list with fresh PartnerBean data returned by a request.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.MyPartnerListPage;

import logic.bean.PartnerBean;

public final class PartnerListRefreshCallback extends ToastCallback {

    final MyPartnerListPage page;
    final int index;

    public PartnerListRefreshCallback(MyPartnerListPage page, int index) {
        this.page = page;
        this.index = index;
    }

    private void refreshItem(PartnerBean data) {
        // This always targets tab 0 (listAdapters[0]), whatever tab is current; index is the row
        // position given at construction.
        page.listAdapters[0].refresh(index, data);
    }

    @Override
    public void onSuccess(Object data) {
        refreshItem((PartnerBean) data);
    }

}
