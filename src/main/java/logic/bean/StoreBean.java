/*
 * Holds one store's listing data (location names and ids, ratings, cost, flags, coordinates, group
 * deals and a comment) as a serializable bean that extends BaseBean and overrides its distance and
 * coordinate getters. A few getters derive display values instead of returning fields: average
 * cost becomes a blank string at zero, the area name falls back through district to city, and
 * integer flags turn into "visible"/"gone" strings or a boolean. The nested Param builds the
 * storeInfo request for one restaurant id and supplies the response types.
 */
package logic.bean;

import android.content.Context;
import android.text.TextUtils;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import unnamed.StoreBeanListParamType;
import unnamed.StoreBeanParamType;

public class StoreBean extends BaseBean implements Serializable{
	
	private static final long serialVersionUID = 2451946546017890257L;
	private long restaurantId; 
	private int businessTypeId;  
	private int classifyId; 
	/**
	 * These strings start as empty strings, so their getters return "" rather than null until a
	 * setter passes null; String fields declared without an initializer start as null.
	 */
	private String name = "", provinceName = "", cityName = "", districtName = "", address = "", recommendNames = "",contractId="";
	private String cuisineFirstName="", businessAreaName="";
	/**
	 * Only cuisineFirstId is initialized here, to -1; the other four ids start at 0 like any int
	 * field.
	 */
	private int provinceId, cityId, districtId,businessAreaId,cuisineFirstId=-1;
	private String imageAbbrUrl;
	private double starLevel,avgCost;
	/**
	 * Four of these ints are compared with 1 by isBook, isGroup, isVip and isPayBill, so any other
	 * value, including the default 0, counts as off.
	 */
	private int bookingStatus,isGroupBuy,isVipCard,couponFlag,opFlag,crownTag=0,imgNums,isPayBill;
	private double discount;
	private double gpsX;
	private double gpsY;
	private int distance;
	private String tag;
	private List<GroupBean> gbs;
	private String bookTel, htmlUrl,imageFullUrl;
	private CommentBean comment;
	private double flavour,environment,server,rebate;
	private String businessTime;
	private String couponName;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Returns Object, not double: a cost of exactly 0 comes back as an empty String and any other
	 * value as a boxed Double, e.g. 0.0 gives "" and 85.5 gives 85.5. Callers that cast the result
	 * must handle both types.
	 */
	public Object getAvgCost() {
		return this.avgCost == 0 ? "" : this.avgCost ;
	}

	public String getBookTel() {
		return bookTel;
	}

	public int getBookingStatus() {
		return bookingStatus;
	}

	public int getBusinessAreaId() {
		return businessAreaId;
	}

	/**
	 * Picks the first non-empty of businessAreaName, districtName and cityName, with
	 * TextUtils.isEmpty counting null as empty; e.g. an area of "" and a null district yield
	 * cityName, which may itself be empty.
	 */
	public String getBusinessAreaName() {
		return TextUtils.isEmpty(businessAreaName) ? (TextUtils.isEmpty(districtName)?cityName :districtName) : businessAreaName;
	}

	public String getBusinessTime() {
		return businessTime;
	}

	public int getBusinessTypeId() {
		return businessTypeId;
	}

	public int getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public int getClassifyId() {
		return classifyId;
	}

	public CommentBean getComment() {
		return comment;
	}

	public String getContractId() {
		return contractId;
	}

	public int getCouponFlag() {
		return couponFlag;
	}

	public String getCouponName() {
		return couponName;
	}

	public int getCrownTag() {
		return crownTag;
	}

	public int getCuisineFirstId() {
		return cuisineFirstId;
	}

	public String getCuisineFirstName() {
		return cuisineFirstName;
	}

	public double getDiscount() {
		return discount;
	}

	/**
	 * Widens the int distance to the long the overridden method declares; setDistance still
	 * accepts only int.
	 */
	@Override
	public long getDistance() {
		return distance;
	}

	public int getDistrictId() {
		return districtId;
	}

	public String getDistrictName() {
		return districtName;
	}

	public double getEnvironment() {
		return environment;
	}

	public double getFlavour() {
		return flavour;
	}

	public List<GroupBean> getGbs() {
		return gbs;
	}

	@Override
	public double getGpsX() {
		return gpsX;
	}

	@Override
	public double getGpsY() {
		return gpsY;
	}

	public String getHtmlUrl() {
		return htmlUrl;
	}

	public String getImageAbbrUrl() {
		return imageAbbrUrl;
	}

	public String getImageFullUrl() {
		return imageFullUrl;
	}

	public int getImgNums() {
		return imgNums;
	}

	public int getIsGroupBuy() {
		return isGroupBuy;
	}

	public int getIsVipCard() {
		return isVipCard;
	}

	public String getName() {
		return name;
	}

	public int getOpFlag() {
		return opFlag;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public double getRebate() {
		return rebate;
	}

	public String getRecommendNames() {
		return recommendNames;
	}

	public long getRestaurantId() {
		return restaurantId;
	}

	public double getServer() {
		return server;
	}

	public double getStarLevel() {
		return starLevel;
	}

	public String getTag() {
		return tag;
	}

	/**
	 * Package-private view helper: returns the string "visible" when opFlag is 1 and "gone"
	 * otherwise; it reads opFlag, not bookingStatus.
	 */
	String isBook(){
		return this.opFlag == 1 ? "visible" : "gone";
	}
	/**
	 * Same visible/gone mapping, driven by isGroupBuy.
	 */
	String isGroup(){
		return this.isGroupBuy == 1 ? "visible" : "gone";
	}

	/**
	 * True only for the value 1; 0, 2 or -1 all give false.
	 */
	public boolean isPayBill() {
		return isPayBill == 1;
	}

	/**
	 * Same visible/gone mapping, driven by isVipCard.
	 */
	String isVip(){
		return this.isVipCard == 1 ? "visible" : "gone";
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAvgCost(double avgCost) {
		this.avgCost = avgCost;
	}

	public void setBookTel(String bookTel) {
		this.bookTel = bookTel;
	}

	public void setBookingStatus(int bookingStatus) {
		this.bookingStatus = bookingStatus;
	}

	public void setBusinessAreaId(int businessAreaId) {
		this.businessAreaId = businessAreaId;
	}

	public void setBusinessAreaName(String businessAreaName) {
		this.businessAreaName = businessAreaName;
	}

	public void setBusinessTime(String businessTime) {
		this.businessTime = businessTime;
	}

	public void setBusinessTypeId(int businessTypeId) {
		this.businessTypeId = businessTypeId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setClassifyId(int classifyId) {
		this.classifyId = classifyId;
	}

	public void setComment(CommentBean comment) {
		this.comment = comment;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public void setCouponFlag(int couponFlag) {
		this.couponFlag = couponFlag;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setCrownTag(int crownTag) {
		this.crownTag = crownTag;
	}

	public void setCuisineFirstId(int cuisineFirstId) {
		this.cuisineFirstId = cuisineFirstId;
	}

	public void setCuisineFirstName(String cuisineFirstName) {
		this.cuisineFirstName = cuisineFirstName;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setDistrictId(int districtId) {
		this.districtId = districtId;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setEnvironment(double environment) {
		this.environment = environment;
	}

	public void setFlavour(double flavour) {
		this.flavour = flavour;
	}

	public void setGbs(List<GroupBean> gbs) {
		this.gbs = gbs;
	}

	public void setGpsX(double gpsX) {
		this.gpsX = gpsX;
	}

	public void setGpsY(double gpsY) {
		this.gpsY = gpsY;
	}

	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}

	public void setImageAbbrUrl(String imageAbbrUrl) {
		this.imageAbbrUrl = imageAbbrUrl;
	}

	public void setImageFullUrl(String imageFullUrl) {
		this.imageFullUrl = imageFullUrl;
	}

	public void setImgNums(int imgNums) {
		this.imgNums = imgNums;
	}

	public void setIsGroupBuy(int isGroupBuy) {
		this.isGroupBuy = isGroupBuy;
	}

	public void setIsVipCard(int isVipCard) {
		this.isVipCard = isVipCard;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpFlag(int opFlag) {
		this.opFlag = opFlag;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setRecommendNames(String recommendNames) {
		this.recommendNames = recommendNames;
	}

	public void setRestaurantId(long restaurantId) {
		this.restaurantId = restaurantId;
	}

	public void setServer(double server) {
		this.server = server;
	}

	public void setStarLevel(double starLevel) {
		this.starLevel = starLevel;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Prints raw fields, so avgCost shows 0.0 and businessAreaName may be blank where the getters
	 * would substitute a value; crownTag, isPayBill and rebate are not included.
	 */
	@Override
	public String toString() {
		return "StoreBean [restaurantId=" + restaurantId + ", businessTypeId="
				+ businessTypeId + ", classifyId=" + classifyId + ", name="
				+ name + ", provinceId=" + provinceId + ", provinceName="
				+ provinceName + ", cityId=" + cityId + ", cityName="
				+ cityName + ", districtId=" + districtId + ", districtName="
				+ districtName + ", address=" + address + ", businessAreaId="
				+ businessAreaId + ", imageAbbrUrl=" + imageAbbrUrl
				+ ", imageFullUrl=" + imageFullUrl + ", starLevel=" + starLevel
				+ ", avgCost=" + avgCost + ", bookingStatus=" + bookingStatus
				+ ", isGroupBuy=" + isGroupBuy + ", isVipCard=" + isVipCard
				+ ", couponFlag=" + couponFlag + ", discount=" + discount
				+ ", gpsX=" + gpsX + ", gpsY=" + gpsY + ", distance="
				+ distance + ", tag=" + tag + ", gbs=" + gbs + ", bookTel="
				+ bookTel + ", htmlUrl=" + htmlUrl + ", recommendNames="
				+ recommendNames + ", comment=" + comment + ", businessTime="
				+ businessTime + ", imgNums=" + imgNums + ", contractId="
				+ contractId + ", cuisineFirstName=" + cuisineFirstName
				+ ", businessAreaName=" + businessAreaName
				+ ", cuisineFirstId=" + cuisineFirstId + ", opFlag=" + opFlag
				+ ", flavour=" + flavour + ", environment=" + environment
				+ ", server=" + server + ", couponName=" + couponName + "]";
	}

	
	

	/**
	 * Request descriptor for this bean: it carries the command name and the restaurant id, and
	 * hands out the response Type objects for a single StoreBean and for a list.
	 */
	@PublicCMD
	public static class Param implements ICMD<StoreBean>{
	
		private static final long serialVersionUID = 4740751037227148599L;
		private String cmd;
		@JSONParam
		private long restaurantId;
	
		/**
		 * This public constructor leaves restaurantId at 0; createInfoParam is the path that also
		 * sets it.
		 */
		public Param(String query) {
			this.cmd = query;
		}

		/**
		 * Builds a storeInfo command for the given id, assigning the private field directly
		 * because Param has no setter.
		 */
		public static Param createInfoParam(long storeId){
			Param info = new Param("storeInfo");
			info.restaurantId = storeId;
			return info;
		}
	
	
	
		@Override
		public String getCMD() {
			return cmd;
		}

		/**
		 * Delegates to a StoreBeanParamType wrapping this Param; getListType does the same with
		 * StoreBeanListParamType.
		 */
		@Override
		public Type getType() {
			return new StoreBeanParamType(this).getType();
		}

		@Override
		public Type getListType() {
			return new StoreBeanListParamType(this).getType();
		}

		/**
		 * Does nothing with the parsed bean or the context, so a storeInfo response is not
		 * persisted here; onDataListSave behaves the same way for lists.
		 */
		@Override
		public void onDataSave(StoreBean t, Context context) {
		}

		@Override
		public void onDataListSave(List<StoreBean> t, Context context) {
		}
	
	
	}
}
