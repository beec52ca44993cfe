package logic.bean;

import com.food.httpsdk.face.annotations.JSONParam;

import java.io.Serializable;

/**
 * Membership card record. It is also the base class of VipCardBean$Param, whose request fields sit
 * beside these.
 */
public class VipCardBean implements Serializable {

	/**
	 * Changing this value breaks deserialization of previously stored instances.
	 */
	private static final long serialVersionUID = -866957659112052725L;
	/**
	 * necessities names the vipCardInfo and delvipCard commands, the two VipCardBean$Param
	 * commands built with a real card id.
	 */
	@JSONParam(necessities = {"vipCardInfo","delvipCard"})
	private long cardId;
	/**背景图片**/
	private String bgImgUrl;
	@JSONParam
	private long restaurantId;
	private String name;
	private String custName;
	private String branchName;
	
	/**logo图片**/
	private String icon;
	private String discountInfos;
	private float vipDiscount;
	
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getBgImgUrl() {
		return bgImgUrl;
	}

	public String getBranchName() {
		return branchName;
	}

	public long getCardId() {
		return cardId; 
	}

	public String getCustName() {
		return custName;
	}

	public String getDiscountInfos() {
		return discountInfos;
	}

	
	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public long getRestaurantId() {
		return restaurantId;
	}

	public float getVipDiscount() {
		return vipDiscount;
	}

	public void setBgImgUrl(String bgImgUrl) {
		this.bgImgUrl = bgImgUrl;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setCardId(long cardId) {
		this.cardId = cardId;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setDiscountInfos(String discountInfos) {
		this.discountInfos = discountInfos;
	}
 
	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Int overload: a call with an int literal such as setRestaurantId(-1) binds here. Both
	 * overloads store the same widened long.
	 */
	public void setRestaurantId(int restaurantId) {
		this.restaurantId = restaurantId;
	}

	public void setRestaurantId(long restaurantId) {
		this.restaurantId = restaurantId;
	}

	public void setVipDiscount(float vipDiscount) {
		this.vipDiscount = vipDiscount;
	}

	@Override
	public String toString() {
		return "VipCardBean [cardId=" + cardId + ", bgImgUrl=" + bgImgUrl
				+ ", restaurantId=" + restaurantId + ", name=" + name
				+ ", custName=" + custName + ", branchName=" + branchName
				+ ", icon=" + icon + ", discountInfos=" + discountInfos
				+ ", vipDiscount=" + vipDiscount + "]";
	}
 
	
}
