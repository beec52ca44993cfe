/*
 * Drives CityActivity's search box: on each text change it sets isSearch, fills searchList from
 * cityDao and picks the list the adapter shows. A non-empty query searches cities, limited to the
 * province of the last location fix when currProvince is set and that province is known. An empty
 * query restores the full data list. afterTextChanged separately shows vSearchEmpty only while the
 * box is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.lanvadex.android.tastyfood.CityActivity;

import logic.bean.ProvinceBean;

public final class CitySearchWatcher implements TextWatcher {

    private final CityActivity activity;

    public CitySearchWatcher(CityActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.vSearchEmpty.setVisibility(View.VISIBLE);
        }
        else {
            activity.vSearchEmpty.setVisibility(View.GONE);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            activity.isSearch = true;
            // With code 108 on the in-province tab no query runs; searchList is set to null, so
            // the empty list is shown.
            if (activity.currCode == 108 && activity.currProvince) {
                activity.searchList = null;
            }
            else {
                // Any exception clears searchList, so the empty list is shown.
                try {
                    AMapLocation mapLocation = UserSession.getLastLocation();
                    // The province from the last location fix is matched against either
                    // provinceName or shortName.
                    String pro = (mapLocation == null ? null : mapLocation.getProvince());
                    ProvinceBean ferivinceBean = activity.provinceDao.queryProvince("provinceName=? or shortName =?", new String[]{pro, pro});
                    // Stays null when there is no fix or no matching province row.
                    Long province = (ferivinceBean == null ? null : ferivinceBean.getProvinceId());
                    // The province id is passed only on the in-province tab with a known province
                    // name; e.g. out of province, or with no location, null is passed.
                    activity.searchList = activity.cityDao.searchCities(s.toString(), (activity.currProvince && pro != null) ? province : null);
                } catch (Exception e) {
                    activity.searchList = null;
                }
            }
            // A null or empty result shows emptyList with false as the first argument, while a hit
            // shows searchList with true.
            if (activity.searchList == null || activity.searchList.isEmpty()) {
                activity.setAdapter(false, activity.emptyList);
            }
            else {
                activity.setAdapter(true, activity.searchList);
            }
        }
        else {
            // Clearing the text leaves search mode and shows data again, so row taps index data.
            activity.isSearch = false;
            activity.setAdapter(true, activity.data);
        }
    }
}
