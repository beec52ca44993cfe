/*
 * Holds one coupon's details: its URL, the store it belongs to, a download count, long and short
 * notes, and a validity window. Start and end times are stored as given but returned multiplied by
 * 1000. Unlike most of the sibling beans, it does not extend BaseBean.
 */
package logic.bean;

import java.io.Serializable;

public class CouponsDetailBean implements Serializable{

	private static final long serialVersionUID = -4520676726893951L;
	
	private String url;
	private long couponId;
	private long restaurantId;
	private long downNum;
	private  String note;
	private String storeUrl;
	private String shortNote;
	private long startTime;
	private long endTime;
	private String storeName;
	
	public long getCouponId() {
		return couponId;
	}
	public long getDownNum() {
		return downNum;
	}
	public long getEndTime() {
		// The setter stores the raw value, and this getter multiplies it by 1000. A stored 1,000
		// is returned as 1,000,000, so passing this result back to setEndTime would scale it a
		// second time.
		return endTime*1000;
	}
	public String getNote() {
		return note;
	}
	public long getRestaurantId() {
		return restaurantId;
	}
	public String getShortNote() {
		return shortNote;
	}
	public long getStartTime() {
		// Uses the same ×1000 step as getEndTime, so the two getters return values in the same
		// unit.
		return startTime*1000;
	}
	public String getStoreName() {
		return storeName;
	}
	public String getStoreUrl() {
		return storeUrl;
	}
	public String getUrl() {
		return url;
	}
	public void setCouponId(long couponId) {
		this.couponId = couponId;
	}
	public void setDownNum(long downNum) {
		this.downNum = downNum;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setRestaurantId(long restaurantId) {
		this.restaurantId = restaurantId;
	}
	public void setShortNote(String shortNote) {
		this.shortNote = shortNote;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public void setStoreUrl(String storeUrl) {
		this.storeUrl = storeUrl;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	
}
