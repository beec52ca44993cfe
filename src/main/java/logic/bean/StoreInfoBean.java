/*
 * Serializable holder for a restaurant id, its business-hours text and its specialty text, read
 * and written only through plain getters and setters.
 */
package logic.bean;

import java.io.Serializable;

public class StoreInfoBean implements Serializable{

	private static final long serialVersionUID = 3122041035203842674L;
	private long restaurantId; 
	private String businessTime;
	private String specialty;
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getBusinessTime() {
		return businessTime;
	}
	public long getRestaurantId() {
		return restaurantId;
	}
	public String getSpecialty() {
		return specialty;
	}
	public void setBusinessTime(String businessTime) {
		this.businessTime = businessTime;
	}
	public void setRestaurantId(long restaurantId) {
		this.restaurantId = restaurantId;
	}
	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}
	/**
	 * The label printed is RestaurantBean, not the class name, so log searches for StoreInfoBean
	 * will not match this output.
	 */
	@Override
	public String toString() {
		return "RestaurantBean [restaurantId=" + restaurantId
				+ ", businessTime=" + businessTime + ", specialty=" + specialty
				+ "]";
	}
	
	
}
