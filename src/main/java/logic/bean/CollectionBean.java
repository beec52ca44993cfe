/*
 * Holds one saved collection entry, which mixes restaurant, set-meal and partner-activity fields
 * in a single serializable record. Display helpers turn raw fields into drawable ids,
 * "visible"/"gone" strings and formatted text. Activity status questions are not answered here:
 * the status and d_status values are copied into a fresh PartnerBean, and its answer is returned.
 * toStoreBean copies the restaurant part into a StoreBean. Prices go through doubleToString.
 */
package logic.bean;

import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import luki.x.util.WidgetUtils;

import unnamed.ColumnInfo;

public class CollectionBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = -3029592228684845386L;

	/**
	 * 价格格式化：整数不带小数；两位小数的末位为零时取一位，否则取两位
	 * 
	 * @param value
	 */
	public static String doubleToString(double value) {
		// The result is always assigned by one of the branches below, so this initial empty value
		// is never returned.
		String resultStr = "";
		// delt is the fractional part, because the (int) cast truncates toward zero. A negative
		// value with a fraction, such as -2.5, gives delt = -0.5 and so falls through to the
		// whole-number branch.
		double delt = value - (int) value;
		if (delt > 0) {
			String format = String.format("￥ %.2f", value);
			// The value is formatted once to two decimals, and the last character decides the
			// precision. For example, 12.35 gives "￥ 12.35", and 12.5 gives "￥ 12.50", which ends
			// in 0 and so becomes "￥ 12.5". A fraction that rounds up to a whole number, such as
			// 12.999, gives "￥ 13.00" and then "￥ 13.0".
			if (!format.substring(format.length() - 1).equals("0")) {
				resultStr = String.format("￥ %.2f", value);
			} else{
				resultStr = String.format("￥ %.1f", value);
			}
			
		} else {
			// A whole value prints with no decimals, so 12.0 gives "￥ 12".
			resultStr = String.format("￥ %.0f", value);
		}

		return resultStr;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@ColumnInfo(primaryKey = true, notNull = true)
	private long collectionId;

	private long createtime;
	private long gbId;
	private long cuisineFirstId = -1;

	public void setCuisineFirstId(long cuisineFirstId) {
		this.cuisineFirstId = cuisineFirstId;
	}

	public long getCuisineFirstId() {
		return cuisineFirstId;
	}

	private int type;
	private long nowTime;
	private String title;
	private String note;
	private double value;
	private int sex;

	/**
	 * Only 1 selects the male drawable. Every other value selects the female drawable, including
	 * the default 0.
	 */
	int sexRes() {
		return sex == 1 ? R.drawable.as_male : R.drawable.as_female;
	}

	/**
	 * For example, limitSize 4 with limitSex 2 gives "限定4位，女性". limitSex 1 appends "，男性", any
	 * value above 1 appends "，女性", and zero or the default -1 appends nothing. A limitSize of 0 or
	 * less gives "人数不限".
	 */
	String limit() {
		return (limitSize > 0 ? "限定" + limitSize + "位" : "人数不限")
				+ (limitSex > 0 ? limitSex > 1 ? "，女性" : "，男性" : "");
	}

	private int eatType = 0;

	/**
	 * Builds the drawable name from eatType, so the default 0 looks up "partner_tag_0" through the
	 * application context held in FoodApp.sContext.
	 */
	public int typeString() {
		return WidgetUtils.getRes(FoodApp.sContext, "partner_tag_" + eatType,
				WidgetUtils.ResType.DRAWABLE);
	}

	public boolean activityEnable() {
		// Only status is copied into the temporary PartnerBean, so PartnerBean's own rules decide
		// the result. Any other PartnerBean field stays at its default.
		PartnerBean partnerBean = new PartnerBean();
		partnerBean.setStatus(status);
		return partnerBean.activityEnable();
	}

	public String activityStatus() {
		PartnerBean partnerBean = new PartnerBean();
		partnerBean.setStatus(status);
		return partnerBean.activityStatus();
	}

	private long signId;

	private long eatId;
	private long startTime;
	private long endTime;
	private long activityTime;
	private String activityAddress;
	/**
	 * Both status and d_status start at -1 and are passed on unchanged to PartnerBean by the
	 * status helpers.
	 */
	private int status = -1;

	private String imgUrl;

	private int d_status = -1;
	private String restaurantName;

	private String address;

	private String contractId;

	private String businessAreaName = "";

	private int isVipCard;

	private double gpsX;

	private double gpsY;

	private String cuisineFirstName;

	private String imageAbbrUrl;

	private String imageFullUrl;

	private int businessStatus;

	private double price;

	private double starLevel;

	private long distance;

	private double avgCost;

	private long restaurantId;

	private int opFlag;

	private boolean container;
	private String username;
	private String constellation;
	private String name;
	private String signature;
	private int isGroupBuy;
	private int couponFlag;
	int joinSize;
	private String birthday;
	private int cityId;
	private int count;
	private long custId;
	private int provinceId;
	
	/**
	 * Date.getYear() returns the year minus 1900, so subtracting 1900 again leaves the current
	 * year minus the birth year. The birth month and day are not considered. If the text does not
	 * match yyyy-MM-dd, the ParseException is swallowed and the default 18 is returned.
	 */
	int age(){
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
		int age=18;
		try {
			age = Calendar.getInstance().get(Calendar.YEAR)-format.parse(birthday).getYear()-1900;
		} catch (ParseException e) {
		}
		return age;
	}
	private int realSize;
	public String isVip() {
		// Returns view visibility words rather than a boolean: only an isVipCard of 1 gives
		// "visible".
		return isVipCard == 1 ? "visible" : "gone";
	}

	public String isGroup() {
		return isGroupBuy == 1 ? "visible" : "gone";
	}

	/**
	 * Both businessStatus and opFlag must equal 1 for "visible". Any other combination gives
	 * "gone".
	 */
	public String isBook() {
		return businessStatus == 1 && opFlag == 1 ? "visible" : "gone";
	}

	/**
	 * A cost of 0 yields an empty String, so the display stays blank. Any other cost is returned
	 * as a boxed Double.
	 */
	public Object getAvgCost() {
		return avgCost == 0 ? "" : avgCost;
	}

	public void setCouponFlag(int couponFlag) {
		this.couponFlag = couponFlag;
	}

	public String getContractId() {
		return contractId;
	}

	public void setIsGroupBuy(int isGroupBuy) {
		this.isGroupBuy = isGroupBuy;
	}

	/**
	 * 套餐id
	 */
	public long getId() {
		return gbId;
	}

	public void setRestaurantId(long restaurantId) {
		this.restaurantId = restaurantId;
	}

	public long getEatId() {
		return eatId;
	}

	public void setOpFlag(int opFlag) {
		this.opFlag = opFlag;
	}

	public int getOpFlag() {
		return opFlag;
	}

	public void setStarLevel(double starLevel) {
		this.starLevel = starLevel;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setContainer(boolean container) {
		this.container = container;
	}

	public void setImageAbbrUrl(String imageAbbrUrl) {
		this.imageAbbrUrl = imageAbbrUrl;
	}

	public void setImageFullUrl(String imageFullUrl) {
		this.imageFullUrl = imageFullUrl;
	}

	/**
	 * The logic is inverted compared with the other visibility helpers: container true hides the
	 * view.
	 */
	public String containerVisible() {
		return container ? "gone" : "visible";
	}

	public void setAvgCost(double avgCost) {
		this.avgCost = avgCost;
	}

	public void setIsVipCard(int isVipCard) {
		this.isVipCard = isVipCard;
	}

	public int getIsVipCard() {
		return isVipCard;
	}

	public void setCuisineFirstName(String cuisineFirstName) {
		this.cuisineFirstName = cuisineFirstName;
	}

	/**
	 * endTime is held in seconds and is multiplied by 1000 to get Date's milliseconds. The result
	 * is formatted in the default locale and time zone.
	 */
	String endTimeFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
				.format(new Date(endTime * 1000));
	}

	/**
	 * Uses the same seconds-to-milliseconds step as endTimeFormat but omits seconds from the
	 * output.
	 */
	String activityTimeFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
				.format(new Date(activityTime * 1000));
	}

	public String getCuisineFirstName() {
		return cuisineFirstName;
	}

	public void setGpsX(double gpsX) {
		this.gpsX = gpsX;
	}

	public void setGpsY(double gpsY) {
		this.gpsY = gpsY;
	}

	@Override
	public double getGpsX() {
		return gpsX;
	}

	@Override
	public double getGpsY() {
		return gpsY;
	}

	public void setBusinessAreaName(String businessAreaName) {
		this.businessAreaName = businessAreaName;
	}

	public String getBusinessAreaName() {
		return businessAreaName;
	}

	/**
	 * @return restaurantId 酒店id
	 */
	public long getRestaurantId() {
		return restaurantId;
	}

	/**
	 * @return starLevel
	 */
	public double getStarLevel() {
		return starLevel;
	}

	/**
	 * 价格格式化：整数不带小数；两位小数的末位为零时取一位，否则取两位
	 */
	public String getRealPriceString() {

		return doubleToString(price);
	}

	/**
	 * @return price
	 */
	public double getPrice() {
		return price;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * 营业状态
	 */
	public int getBusinessStatus() {
		return businessStatus;
	}

	/**
	 * 缩略url
	 */
	public String getImageAbbrUrl() {
		return imageAbbrUrl;
	}

	public String getImageFullUrl() {
		return imageFullUrl;
	}

	public String getName() {
		return name;
	}

	/**
	 * 距离
	 */
	@Override
	public long getDistance() {
		return distance;
	}

	/**
	 * 是否团购酒店：1是 0否
	 */
	public int getIsGroupBuy() {
		return isGroupBuy;
	}

	/**
	 * 是否优惠酒店：1是 0否
	 */
	public int getCouponFlag() {
		return couponFlag;
	}

	/**
	 * Unlike the activity helpers above, this one hands PartnerBean both status and d_status.
	 */
	public String normalStatus() {
		PartnerBean partnerBean = new PartnerBean();
		partnerBean.setStatus(status);
		partnerBean.setD_status(d_status);
		return partnerBean.normalStatus();
	}

	public boolean normalEnable() {
		PartnerBean partnerBean = new PartnerBean();
		partnerBean.setStatus(status);
		partnerBean.setD_status(d_status);
		return partnerBean.normalEnable();
	}

	private int limitSize;
	private int timeType = -1;
	private int limitSex = -1;

	public long getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(long collectionId) {
		this.collectionId = collectionId;
	}

	@Override
	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public void setId(long gbId) {
		this.gbId = gbId;
	}

	public int getType() {
		return type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBusinessStatus(int businessStatus) {
		this.businessStatus = businessStatus;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setDistance(long distance) {
		this.distance = distance;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public long getSignId() {
		return signId;
	}

	public void setSignId(long signId) {
		this.signId = signId;
	}

	@Override
	public String toString() {
		// Prints only the restaurant-related subset of fields. The partner and activity fields are
		// left out.
		return "CollectionBean [collectionId=" + collectionId + ", gbId=" + gbId
				+ ", type=" + type + ", name=" + name + ", address=" + address
				+ ", imageAbbrUrl=" + imageAbbrUrl + ", imageFullUrl="
				+ imageFullUrl + ", starLevel=" + starLevel + ", avgCost="
				+ avgCost + ", businessStatus=" + businessStatus
				+ ", isGroupBuy=" + isGroupBuy + ", isVipCard=" + isVipCard
				+ ", couponFlag=" + couponFlag + ", opFlag=" + opFlag
				+ ", distance=" + distance + ", createtime=" + createtime + "]";
	}

	/**
	 * 转换为酒店 StoreBean
	 */
	public StoreBean toStoreBean() {
		// Copies only the fields set below. Name, price, coordinates, distance and business status
		// stay at StoreBean's defaults.
		StoreBean storeBean = new StoreBean();
		storeBean.setRestaurantId(restaurantId);
		storeBean.setAvgCost(avgCost);
		storeBean.setAddress(address);
		storeBean.setIsVipCard(isVipCard);
		storeBean.setImageAbbrUrl(imageAbbrUrl);
		storeBean.setContractId(contractId);
		storeBean.setOpFlag(opFlag);
		storeBean.setIsGroupBuy(isGroupBuy);
		storeBean.setStarLevel(starLevel);
		storeBean.setCouponFlag(couponFlag);
		storeBean.setIsGroupBuy(isGroupBuy);
		return storeBean;
	}

}
