/*
 * Holds one location fix from the AMap SDK together with province, city and district IDs that the
 * caller supplies, and can be serialized. save copies the SDK object's fields into a new bean and
 * hands it to LocationStore as the last location. toAMapLocation goes the other way, rebuilding an
 * SDK object from the stored fields. The description travels in the extras Bundle under the key
 * "desc" in both directions, so a saved location can be turned back into an AMapLocation and saved
 * again without losing it.
 */
package logic.bean;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;

import unnamed.LocationStore;

public class LocationBean implements Serializable {

    /**
     * Java serialization compares this value when reading an instance back and rejects beans
     * written under a different value, so changing it makes older serialized copies unreadable.
     */
    private static final long serialVersionUID = -8894892570421312414L;

    private String city; // 获取城市的名称
    private String cityCode; // 返回城市编码
    /**
     * Unlike the named fields, cityId, districtId and provinceId do not come from the AMap fix.
     * save takes them as separate arguments, so they are only as good as the IDs its caller
     * resolves.
     */
    private long cityId; // 城市ID

    private String district; // 获取区的名称
    private long districtId; // 区ID

    private String province; // 获取省份的名称
    private long provinceId; // 省份ID

    private double latitude; // 获取纬度
    private double longitude; // 获取经度
    /**
     * save passes accuracy and bearing through Double.valueOf, so they are kept widened to double
     * even though the SDK getters hand them over as float.
     */
    private double accuracy; // 获取精度信息
    private String desc; // 定位描述
    private long time; // 获取定位时间
    private String provider; // 获取定位提供者

    private String poiId; // 获取定位的POI的ID

    private String adCode; // 获取城市AdCode编码

    private double altitude; // 获取海拔

    private double bearing; // 获取方向角

    /**
     * Leaves every field at its Java default: null for the strings and zero for the numbers.
     * Callers fill it in through the setters.
     */
    public LocationBean() {

    }

    /**
     * All values are positional and several share a type: longs for the three IDs and time, and
     * doubles for latitude, longitude, accuracy, altitude and bearing. A swapped argument
     * therefore compiles silently, so keep this order in step with the call in save.
     */
    public LocationBean(String city, String cityCode, long cityId, String district, long districtId, String province,
            long provinceId, double latitude, double longitude, double accuracy, String desc, long time,
            String provider, String poiId, String adCode, double altitude, double bearing) {
        super();
        this.city = city;
        this.cityCode = cityCode;
        this.cityId = cityId;
        this.district = district;
        this.districtId = districtId;
        this.province = province;
        this.provinceId = provinceId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.desc = desc;
        this.time = time;
        this.provider = provider;
        this.poiId = poiId;
        this.adCode = adCode;
        this.altitude = altitude;
        this.bearing = bearing;
    }

    /** 保存定位信息 **/
    public static void save(AMapLocation amapLocation, Context context, long cityId, long districtId, long provinceId) {
        // The description lives in the extras Bundle, not in a field. With no extras, desc stays
        // "". With extras but no "desc" key, Bundle.getString returns null, and null is what gets
        // stored.
        Bundle bundle = amapLocation.getExtras();
        String desc = "";
        if (bundle != null) {
            desc = bundle.getString("desc");
        }
        // A new bean is built on every call. TextUtils.isEmpty treats null and empty alike, so a
        // missing poiId is stored as "" rather than null. The other strings are copied as the SDK
        // returns them, null included.
        LocationStore.getInstance(context).saveLastLocation(
                new LocationBean(amapLocation.getCity(), amapLocation.getCityCode(), cityId, amapLocation.getDistrict(),
                        districtId, amapLocation.getProvince(), provinceId, amapLocation.getLatitude(), amapLocation
                                .getLongitude(), Double.valueOf(amapLocation.getAccuracy()), desc, amapLocation.getTime(),
                        amapLocation.getProvider(), TextUtils.isEmpty(amapLocation.getPoiId()) ? "" : amapLocation
                                .getPoiId(), amapLocation.getAdCode(), amapLocation.getAltitude(), Double
                                .valueOf(amapLocation.getBearing())));
    }

    public double getAccuracy() {
        return accuracy;
    }

    public String getAdCode() {
        return adCode;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getBearing() {
        return bearing;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public long getCityId() {
        return cityId;
    }

    public String getDesc() {
        return desc;
    }

    public String getDistrict() {
        return district;
    }

    public long getDistrictId() {
        return districtId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getProvider() {
        return provider;
    }

    public String getProvince() {
        return province;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public long getTime() {
        return time;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setBearing(double bearing) {
        this.bearing = bearing;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** 构造一个AMapLocation **/
    public AMapLocation toAMapLocation() {
        // The stored provider string becomes the constructor argument. Coordinates, place names
        // and codes are then copied back one by one.
        AMapLocation amapLocation = new AMapLocation(provider);
        amapLocation.setLatitude(latitude);
        amapLocation.setLongitude(longitude);
        amapLocation.setCity(city);
        amapLocation.setAltitude(altitude);

        // desc is put into a fresh extras Bundle under the same "desc" key that save reads, so
        // saving the rebuilt object keeps its description.
        Bundle bundle = new Bundle();
        bundle.putString("desc", desc);
        amapLocation.setExtras(bundle);
        amapLocation.setCityCode(cityCode);
        amapLocation.setDistrict(district);
        amapLocation.setProvince(province);
        amapLocation.setPoiId(poiId);
        amapLocation.setAdCode(adCode);
        // Narrowed back to float for the SDK setter. A value that entered through save began as a
        // float, so that round trip loses nothing.
        amapLocation.setBearing((float) bearing);
        // Only the fields set above are restored. Accuracy, time and the three region IDs are not
        // set on the returned object, so code that needs them must read this bean instead.
        return amapLocation;
    }

    @Override
    public String toString() {
        // Lists every field, exact coordinates included, in declaration order.
        return "LocationBean [city=" + city + ", cityCode=" + cityCode + ", cityId=" + cityId + ", district="
                + district + ", districtId=" + districtId + ", province=" + province + ", provinceId=" + provinceId
                + ", latitude=" + latitude + ", longitude=" + longitude + ", accuracy=" + accuracy + ", desc=" + desc
                + ", time=" + time + ", provider=" + provider + ", poiId=" + poiId + ", adCode=" + adCode
                + ", altitude=" + altitude + ", bearing=" + bearing + "]";
    }

}
