/*
 * Holds one group-buy search result: deal, restaurant and sign ids, names, image, price and value,
 * coordinates and note texts. Price and value are also offered as strings built by
 * GroupBean.doubleToString with a yuan prefix. The coordinate getters override BaseBean's.
 */
package logic.bean;

public class SearchGroupBuyBean extends BaseBean{
	
	private static final long serialVersionUID = 5892255990293671084L;
	
	private long gbId;
	private String gbName;
	private String gbStoreName;
	private long restaurantId;
	private String imageAbbrUrl;
	private double price;
	private double value;
	private double gpsX;
	private double gpsY;
	private String shortNote;
	private String note;
	private String retainInfo;
	/**
	 * Starts at -1 rather than 0, so getSignId returns -1 until setSignId is called.
	 */
	private long signId = -1;
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public long getGbId() {
		return gbId;
	}
	public String getGbName() {
		return gbName;
	}
	public String getGbStoreName() {
		return gbStoreName;
	}
	@Override
	public double getGpsX() {
		return gpsX;
	}
	@Override
	public double getGpsY() {
		return gpsY;
	}
	public String getImageAbbrUrl() {
		return imageAbbrUrl;
	}
	public String getNote() {
		return note;
	}
	public double getPrice() {
		return price;
	}
	/**
	 * Passes the raw price to GroupBean.doubleToString with "￥" as the prefix, while getPrice
	 * keeps the unformatted number; getRealValueString does the same for value.
	 */
	public String getRealPriceString() {
		return GroupBean.doubleToString("￥", price);
	}
	public String getRealValueString() {
		return GroupBean.doubleToString("￥", value);
	}
	public long getRestaurantId() {
		return restaurantId;
	}
	public String getRetainInfo() {
		return retainInfo;
	}
	public String getShortNote() {
		return shortNote;
	}
	public long getSignId() {
		return signId;
	}
	public double getValue() {
		return value;
	}
	public void setGbId(long gbId) {
		this.gbId = gbId;
	}
	public void setGbName(String gbName) {
		this.gbName = gbName;
	}
	public void setGbStoreName(String gbStoreName) {
		this.gbStoreName = gbStoreName;
	}
	public void setGpsX(double gpsX) {
		this.gpsX = gpsX;
	}
	public void setGpsY(double gpsY) {
		this.gpsY = gpsY;
	}
	public void setImageAbbrUrl(String imageAbbrUrl) {
		this.imageAbbrUrl = imageAbbrUrl;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setRestaurantId(long restaurantId) {
		this.restaurantId = restaurantId;
	}
	public void setRetainInfo(String retainInfo) {
		this.retainInfo = retainInfo;
	}
	public void setShortNote(String shortNote) {
		this.shortNote = shortNote;
	}
	public void setSignId(long signId) {
		this.signId = signId;
	}
	public void setValue(double value) {
		this.value = value;
	}

}
