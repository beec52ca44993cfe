/*
 * Serializable holder for a city record with numeric and string IDs, name, codes, a firstPy string
 * and two flags. hot can be set from a boolean or from an int where 0 means false, and setIndexble
 * returns the bean so it can be chained. indexble defaults to true and, like businessFlag, is left
 * out of both the constructor and toString.
 */
package logic.bean;

import java.io.Serializable;

/**
 * 城市
 */
public class CityBean implements Serializable {

	private static final long serialVersionUID = -1782469404657833866L;

	private long cityId;
	private long provinceId;
	private String cityName, cityCode, areaCode, firstPy;
	private String isFrequent;
	private String orgCityId;
	private String orgProvinceId;

	private boolean hot;

	private String businessFlag;

	/**
	 * Starts true for every new bean; only setIndexble changes it.
	 */
	private boolean indexble = true;

	public CityBean() {
		super();
	}

	/**
	 * The py argument is stored in firstPy; businessFlag and indexble keep their defaults.
	 */
	public CityBean(long cityId, long provinceId, String cityName, String cityCode, String areaCode, String py,
			String isFrequent, String orgCityId, String orgProvinceId, boolean hot) {
		super();
		this.cityId = cityId;
		this.provinceId = provinceId;
		this.cityName = cityName;
		this.cityCode = cityCode;
		this.areaCode = areaCode;
		this.firstPy = py;
		this.isFrequent = isFrequent;
		this.orgCityId = orgCityId;
		this.orgProvinceId = orgProvinceId;
		this.hot = hot;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getBusinessFlag() {
		return businessFlag;
	}

	public String getCityCode() {
		return cityCode;
	}

	public long getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getFirstPy() {
		return firstPy;
	}

	public String getIsFrequent() {
		return isFrequent;
	}

	public String getOrgCityId() {
		return orgCityId;
	}

	public String getOrgProvinceId() {
		return orgProvinceId;
	}

	public long getProvinceId() {
		return provinceId;
	}

	public boolean isHot() {
		return hot;
	}

	public boolean isIndexble() {
		return indexble;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setBusinessFlag(String businessFlag) {
		this.businessFlag = businessFlag;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setFirstPy(String py) {
		this.firstPy = py;
	}

	public void setHot(boolean hot) {
		this.hot = hot;
	}

	public void setHot(int hot) {
		// Any nonzero value, negatives included, sets hot to true; e.g. 2 gives true and 0 gives
		// false.
		if (hot == 0)
			this.hot = false;
		else
			this.hot = true;
	}

	/**
	 * Returns this, so new CityBean().setIndexble(false) yields the bean itself.
	 */
	public CityBean setIndexble(boolean indexble) {
		this.indexble = indexble;
		return this;
	}

	public void setIsFrequent(String isFrequent) {
		this.isFrequent = isFrequent;
	}

	public void setOrgCityId(String orgCityId) {
		this.orgCityId = orgCityId;
	}

	public void setOrgProvinceId(String orgProvinceId) {
		this.orgProvinceId = orgProvinceId;
	}

	public void setProvinceId(long provinceId) {
		this.provinceId = provinceId;
	}

	@Override
	public String toString() {
		// Omits businessFlag and indexble.
		return "CityBean [cityId=" + cityId + ", provinceId=" + provinceId + ", cityName=" + cityName + ", cityCode="
				+ cityCode + ", areaCode=" + areaCode + ", firstPy=" + firstPy + ", isFrequent=" + isFrequent
				+ ", orgCityId=" + orgCityId + ", orgProvinceId=" + orgProvinceId + ", hot=" + hot + "]";
	}

}
