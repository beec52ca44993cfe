/*
 * Retries a province load: onRetry logs a province failure message under the "QY" tag and calls
 * loadProvinces again. It adds no success or give-up handling of its own.
 */
package unnamed;

import java.util.List;

import logic.bean.ProvinceBean;
import logic.util.HomePageUtil;

public final class ProvinceAction extends RetryCallback<List<ProvinceBean>> {
    final HomePageUtil homePageUtil;
    
    private ProvinceAction(HomePageUtil homePageUtil) {
        this.homePageUtil = homePageUtil;
    }

    public ProvinceAction(HomePageUtil homePageUtil, AccessMarker marker) {
        this(homePageUtil);
    }

    @Override
    protected final void onRetry() {
        DebugLog.info("QY", "onError -> 获取省份数据异常");
        homePageUtil.loadProvinces();
    }
}
