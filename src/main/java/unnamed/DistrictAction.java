/*
 * Resolves a district id for the current location once a district request completes. It finds the
 * first stored district whose cityId matches this action's cityId and whose name matches the
 * location's district. It then saves provinceId, cityId and that district id through the home page
 * helper; the returned list itself is only logged. On retry it reloads districts for the same
 * province and city; on giving up it only logs.
 */
package unnamed;

import java.util.List;

import logic.bean.DistrictBean;
import logic.util.HomePageUtil;

public final class DistrictAction extends RetryCallback {
    public long cityId;
    public long provinceId;
    final HomePageUtil homePageUtil;
    
    private DistrictAction(HomePageUtil homePageUtil) {
        this.homePageUtil = homePageUtil;
    }

    public DistrictAction(HomePageUtil homePageUtil, AccessMarker marker) {
        this(homePageUtil);
    }

    private void setProvinceAndCityId(long provinceId, long cityId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
    }

    /**
     * Runs the same lookup and save as onSuccess, but takes an already typed list.
     */
    private void handleDistricts(List<DistrictBean> list) {
        DebugLog.debug("HomePage", "GetDistrictAction OK! -> " + (list == null ? "" : list.toString()));
        if (HomePageUtil.getLocation(this.homePageUtil) != null) {
            long districtId;
            DistrictStore store = HomePageUtil.getDistrictStore(this.homePageUtil);
            long cityId = this.cityId;
            String district = HomePageUtil.getLocation(this.homePageUtil).getDistrict();
            DistrictBean districtBean = (DistrictBean) store.findFirst("cityId=? and districtName=?", new String[]{String.valueOf(cityId), district});
            if (districtBean != null) {
                districtId = districtBean.getDistrictId();
            } else {
                districtId = 0;
            }
            this.homePageUtil.saveLocation(this.provinceId, this.cityId, districtId);
        }
    }

    @Override
    protected final void onRetry() {
        this.homePageUtil.loadDistrict(this.provinceId, this.cityId);
    }

    @Override
    protected final void onGiveUp() {
        DebugLog.info("HomePage", "onError -> 获取区县数据异常");
    }

    @Override
    public final void onSuccess(Object result) {
        List<DistrictBean> list = (List) result;
        DebugLog.debug("HomePage", "GetDistrictAction OK! -> " + (list == null ? "" : list.toString()));
        // Without a location there is no district name to match, so nothing is saved.
        if (HomePageUtil.getLocation(this.homePageUtil) != null) {
            long districtId;
            DistrictStore store = HomePageUtil.getDistrictStore(this.homePageUtil);
            long cityId = this.cityId;
            String district = HomePageUtil.getLocation(this.homePageUtil).getDistrict();
            // The query binds the city id as a string and the location's district name as it is,
            // and takes the first match.
            DistrictBean districtBean = (DistrictBean) store.findFirst("cityId=? and districtName=?", new String[]{String.valueOf(cityId), district});
            if (districtBean != null) {
                districtId = districtBean.getDistrictId();
            } else {
                // No match saves 0 as the district id. For example, province 5 and city 12 with an
                // unknown district name saves (5, 12, 0).
                districtId = 0;
            }
            this.homePageUtil.saveLocation(this.provinceId, this.cityId, districtId);
        }
    }
}
