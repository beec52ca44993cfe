/*
 * Serializable bean for an album entry, holding ids, a count, an obj text, a price, type and
 * classify codes, an image URL, a customer name and a creation time. It overrides getCreatetime
 * and getImgUrl of BaseBean, so the inherited time and image-URL helpers work on its own values.
 * toRecommendTypeBean copies part of it into a RecommendTypeBean.
 */
package logic.bean;

import java.io.Serializable;

public class AlbumBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 7787199894264646074L;

	private int id;
	private int custId;
	private int count;
	private String obj;
	private double price;
	private int type;
	private int classify;

	private long restaurantId;
	private String imgUrl;
	private String custName;
	private long createtime;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getClassify() {
		return classify;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Overrides BaseBean's zero default, so createTimeFormat reads this value as seconds.
	 */
	@Override
	public long getCreatetime() {
		return createtime;
	}

	public int getCustId() {
		return custId;
	}

	public String getCustName() {
		return custName;
	}

	public int getId() {
		return id;
	}

	/**
	 * Overrides BaseBean's null default, which imgUrlNormal and imgUrlSmall build on.
	 */
	@Override
	public String getImgUrl() {
		return imgUrl;
	}

	public String getObj() {
		return obj;
	}

	public double getPrice() {
		return price;
	}

	public long getRestaurantId() {
		return restaurantId;
	}

	public int getType() {
		return type;
	}

	public void setClassify(int classify) {
		this.classify = classify;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public void setCustId(int custId) {
		this.custId = custId;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setObj(String obj) {
		this.obj = obj;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setRestaurantId(long restaurantId) {
		this.restaurantId = restaurantId;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * id becomes the recommend type id and obj becomes the name; type, classify, count, custName
	 * and createtime are not carried over.
	 */
	public RecommendTypeBean toRecommendTypeBean() {
		RecommendTypeBean typebean = new RecommendTypeBean();
		typebean.setRecommendTypeId(id);
		typebean.setCustId(custId);
		typebean.setImgUrl(imgUrl);
		typebean.setRestaurantId(restaurantId);
		typebean.setPrice(price);
		typebean.setName(obj);
		return typebean;
	}

	@Override
	public String toString() {
		return "AlbumBean [restaurantId=" + restaurantId + ", custId="
				+ custId + ", id=" + id + ", type=" + type + ", classify="
				+ classify + ", obj=" + obj + ", price=" + price + ", imgUrl="
				+ imgUrl + ", custName=" + custName + ", createtime="
				+ createtime + ", count=" + count + "]";
	}

}
