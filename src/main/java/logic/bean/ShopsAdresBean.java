/*
 * Holds a shop's province, city, district and street address together with its two GPS
 * coordinates, as plain get/set properties serialized as a whole.
 */
package logic.bean;

import java.io.Serializable;

/**
 * A shop's address and position, as findStoreGPS returns it.
 */
public class ShopsAdresBean implements Serializable {

	private static final long serialVersionUID = 8217335930158047624L;

	private String provinceName;
	private String cityName;
	private String districtName;
	private String address;
	/**
	 * The coordinates are primitives, so a position never set reads as 0.0 rather than as absent;
	 * gpsX and gpsY are stored as given, with no range check.
	 */
	private double gpsX;
	private double gpsY;

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getGpsX() {
		return gpsX;
	}

	public void setGpsX(double gpsX) {
		this.gpsX = gpsX;
	}

	public double getGpsY() {
		return gpsY;
	}

	public void setGpsY(double gpsY) {
		this.gpsY = gpsY;
	}
}
