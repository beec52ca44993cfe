/*
 * Serializable record of a group-buy item's check data: ids, name, two prices, refund and shelf
 * flags, sign id and activeType. Values are read and written through plain accessors, and toString
 * prints every field in one bracketed line.
 */
package logic.bean;

import java.io.Serializable;

public class GroupCheckBean implements Serializable{

	/**
	 * Fixed serialization id; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -6579874110022705925L;
	private long gbId;
	private long restaurantId;
	private String gbName;
	private double price;
	private int isExit;
	private int isAutoExit;
	/**
	 * Explicitly 0 until setTotalNum is called.
	 */
	private int totalNum = 0;
	private int isShelves;
	private int signId;
	private double groupPrice;
	private int activeType;  //收预约金 1：仅微信支付 0：没限制

	public int getActiveType() {
		return activeType;
	}
	public long getGbId() {
		return gbId;
	}
	public String getGbName() {
		return gbName;
	}
	public double getGroupPrice() {
		return groupPrice;
	}
	public int getIsAutoExit() {
		return isAutoExit;
	}
	public int getIsExit() {
		return isExit;
	}
	public int getIsShelves() {
		return isShelves;
	}
	public double getPrice() {
		return price;
	}
	public long getRestaurantId() {
		return restaurantId;
	}
	public int getSignId() {
		return signId;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public void setActiveType(int activeType) {
		this.activeType = activeType;
	}
	public void setGbId(long gbId) {
		this.gbId = gbId;
	}
	public void setGbName(String gbName) {
		this.gbName = gbName;
	}
	public void setGroupPrice(int groupPrice) {
		this.groupPrice = groupPrice;
	}
	public void setIsAutoExit(int isAutoExit) {
		this.isAutoExit = isAutoExit;
	}
	public void setIsExit(int isExit) {
		this.isExit = isExit;
	}
	public void setIsShelves(int isShelves) {
		this.isShelves = isShelves;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setRestaurantId(long restaurantId) {
		this.restaurantId = restaurantId;
	}
	public void setSignId(int signId) {
		this.signId = signId;
	}
	
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	
	@Override
	public String toString() {
		// Prints all eleven fields in declaration order, so a newly added field must also be added
		// here to appear in the output.
		return "GroupCheckBean [gbId=" + gbId + ", restaurantId="
				+ restaurantId + ", gbName=" + gbName + ", price=" + price
				+ ", isExit=" + isExit + ", isAutoExit=" + isAutoExit
				+ ", totalNum=" + totalNum + ", isShelves=" + isShelves
				+ ", signId=" + signId + ", groupPrice=" + groupPrice
				+ ", activeType=" + activeType + "]";
	}

	
}
