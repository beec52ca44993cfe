/*
 * Receives the results of business-area requests for the shop-area popup. On success the result is
 * cast to a list of BusinessAreaBean, stored on the popup, and the area adapter is notified to
 * redraw. Both error callbacks do nothing, so the list already shown stays in place.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;

import java.util.List;

import logic.bean.BusinessAreaBean;

/**
 *
 * 商区数据请求回调
 *
 */
public final class BusinessAreaDataCallback implements ResponseCallback {

    final ShopAreaPopupWindow window;

    private BusinessAreaDataCallback(ShopAreaPopupWindow window) {
        this.window = window;
    }

    public BusinessAreaDataCallback(ShopAreaPopupWindow window, DistrictDataCallback callback) {
        this(window);
    }

    private void refreshBusinessAreaBeans(List<BusinessAreaBean> businessAreaBeans) {
        window.businessAreaBeans = businessAreaBeans;
        // Needed after the swap, because the adapter reads the popup's field afresh on each call.
        window.adapterArea.notifyDataSetChanged();
    }

    @Override
    public final void onSuccess(Object obj) {

        refreshBusinessAreaBeans((List<BusinessAreaBean>) obj);
    }

    @Override
    public final void onError(int reqId) {
    }

    @Override
    public final void onError(int reqId, String msg) {
    }
}
