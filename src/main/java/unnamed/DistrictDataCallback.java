/*
 * Receives the results of district requests for the shop-area popup. On success the result is cast
 * to a list of DistrictBean, stored on the popup, and the district adapter is notified, which then
 * counts those beans plus its two fixed rows. Both error callbacks ignore the failure.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;

import java.util.List;

import logic.bean.DistrictBean;

/**
 *
 * 地区数据请求回调
 *
 */

public final class DistrictDataCallback implements ResponseCallback {

    final ShopAreaPopupWindow window;

    public DistrictDataCallback(ShopAreaPopupWindow window) {
        this.window = window;
    }

    private void refreshDistrictBeans(List<DistrictBean> districtBeans) {
        window.districtBeans = districtBeans;
        window.adapterDistrict.notifyDataSetChanged();
    }

    @Override
    public final void onSuccess(Object obj) {
        refreshDistrictBeans((List<DistrictBean>) obj);
    }

    @Override
    public final void onError(int reqId) {
    }

    @Override
    public final void onError(int reqId, String msg) {
    }
}
