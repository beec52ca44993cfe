/*
 * Describes one district of a city by id, owning city id, name and code. It is built either empty
 * or in one step through the four-argument constructor.
 */
package logic.bean;

import java.io.Serializable;

public class DistrictBean implements Serializable {
    private static final long serialVersionUID = 6131678310644837184L;

    /**
     * Starts at -1, so a bean made with the no-argument constructor has this id until
     * setDistrictId is called.
     */
    private long districtId = -1;

    private long cityId;

    private String districtName;

    private String districtCode;

    public DistrictBean() {
    }

    /**
     * Sets all four fields at once. The arguments are assigned directly, with no checks.
     */
    public DistrictBean(long districtId, long cityId, String districtName,
	    String districtCode) {
	this.districtId = districtId;
	this.cityId = cityId;
	this.districtName = districtName;
	this.districtCode = districtCode;
    }

    public static long getSerialversionuid() {
	return serialVersionUID;
    }

    public long getCityId() {
	return cityId;
    }

    public String getDistrictCode() {
	return districtCode;
    }

    public long getDistrictId() {
	return districtId;
    }

    public String getDistrictName() {
	return districtName;
    }

    public void setCityId(long cityId) {
	this.cityId = cityId;
    }

    public void setDistrictCode(String districtCode) {
	this.districtCode = districtCode;
    }

    public void setDistrictId(long districtId) {
	this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
	this.districtName = districtName;
    }

    @Override
    public String toString() {
	return "DistrictBean [districtId=" + districtId + ", cityId=" + cityId
		+ ", districtName=" + districtName + ", districtCode="
		+ districtCode + "]";
    }

}
