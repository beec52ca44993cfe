/*
 * Handles a city request result. On success it logs the returned list and tells the city view to
 * show cityName, the name held by this action rather than anything taken from the result. On retry
 * it reloads with that same name; on giving up it only logs.
 */
package unnamed;

import java.util.List;

import logic.bean.CityBean;
import logic.util.HomePageUtil;

public final class CityAction extends RetryCallback {
    public String cityName;
    final HomePageUtil homePageUtil;
    
    private CityAction(HomePageUtil homePageUtil) {
        this.homePageUtil = homePageUtil;
    }

    public CityAction(HomePageUtil homePageUtil, AccessMarker marker) {
        this(homePageUtil);
    }

    private void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    protected final void onRetry() {
        homePageUtil.loadCity(this.cityName);
    }

    @Override
    protected final void onGiveUp() {
        DebugLog.info("HomePage", "onError -> 获取城市数据异常");
    }

    @Override
    public final void onSuccess(Object result) {
        // The raw RetryCallback type passes an Object, so the result is cast to List without
        // checking its element type; only toString is used on it.
        List list = (List) result;
        DebugLog.debug("HomePage", "GetCityAction OK -> " + (list == null ? "" : list.toString()));
        HomePageUtil.getCityView(this.homePageUtil).updateCity(this.cityName);
    }

    /**
     * Does the same logging and city update as onSuccess, but takes an already typed list.
     */
    private void handleCities(List<CityBean> list) {
        DebugLog.debug("HomePage", "GetCityAction OK -> " + (list == null ? "" : list.toString()));
        HomePageUtil.getCityView(this.homePageUtil).updateCity(this.cityName);
    }
}
