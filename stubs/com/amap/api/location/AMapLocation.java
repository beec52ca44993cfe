/* Stand-in for the AMap location SDK (not served by any registry): a location fix, an
   android.location.Location plus the address fields the app reads (province, city, district,
   city code, POI id, area code). The street description travels in getExtras() under "desc". */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String poiId;
    private String adCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** Copies the Location part (extras included) and the address fields of another fix. */
    AMapLocation(AMapLocation other) {
        super(other);
        province = other.province;
        city = other.city;
        cityCode = other.cityCode;
        district = other.district;
        poiId = other.poiId;
        adCode = other.adCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Override
    public String toString() {
        return "AMapLocation[" + getProvider() + " " + getLatitude() + "," + getLongitude()
                + " " + province + " " + city + " " + district + "]";
    }
}
