/*
 * Handles the full city-list request for CityActivity, with retries driven by RetryCallback. On
 * success it records the load time in ConfigStore under CacheKey.province, stores the cities as
 * allList, runs initData and closes the loading view. onRetry issues getAllCity again; on giving
 * up it shows a failure toast and closes the loading view.
 */
package unnamed;

import com.lanvadex.android.tastyfood.CityActivity;

import java.util.List;

import logic.bean.CityBean;

public final class CityListLoadCallback extends RetryCallback {

    private final CityActivity activity;

    public CityListLoadCallback(CityActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object info) {
        List<CityBean> cities = (List<CityBean>) info;
        saveCities(cities);
    }

    private void saveCities(List<CityBean> cities) {
        // Stored as the string form of System.currentTimeMillis(), before the list is applied.
        ConfigStore.getInstance(activity).setValue(CacheKey.province, String.valueOf(System.currentTimeMillis()));
        activity.allList = cities;
        activity.initData();
        activity.closeLoading();
    }

    @Override
    public void onGiveUp() {
        // The superclass's give-up handling runs first, then the toast and the loading view is
        // closed.
        super.onGiveUp();
        activity.showToast("加载城市数据失败");
        activity.closeLoading();
    }

    @Override
    public void onRetry() {
        activity.getAllCity();
    }

}
