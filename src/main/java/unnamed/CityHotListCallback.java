/*
 * Success handler for the hot-city request: it appends the returned cities to the activity's
 * hotList and hands allList and hotList to setData. Error handling comes from ToastCallback.
 */
package unnamed;

import com.lanvadex.android.tastyfood.CityActivity;

import java.util.List;

import logic.bean.CityBean;

public final class CityHotListCallback extends ToastCallback {

    private final CityActivity activity;

    public CityHotListCallback(CityActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object info) {
        List<CityBean> cities = (List<CityBean>) info;
        addHotCities(cities);
    }

    private void addHotCities(List<CityBean> cities) {
        // Appends rather than replaces, so a repeated response adds the same cities again.
        activity.hotList.addAll(cities);
        activity.setData(activity.allList, activity.hotList);
    }

}
