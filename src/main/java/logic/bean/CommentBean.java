/*
 * Holds one customer review of a restaurant: an overall star level, separate service, environment
 * and flavour scores, average cost, text, image URLs, the restaurant's coordinates and a list of
 * recommendation tags. All state is reached through plain getters and setters except
 * businessTypeId, which is a public field. getCreatetime and the coordinate getters override
 * BaseBean, so code written against BaseBean reads this review's own values.
 */
package logic.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class CommentBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 5110373961976503066L;
    private long commentId;
    private long custId;
    private long restaurantId;
    private long createtime;
    private String custName;
    private double starLevel;// 综合评价
    private double serviceV;// 服务评价
    private double environmentV;// 环境评价
    private double flavourV;// 口味评价
    private double avgCost;
    private String content;
    /**
     * setImgUrls stores the given array as is, and getImgUrls returns that same array, so a caller
     * changing its elements changes this bean.
     */
    private String[] imgUrls;// 图片地址
    private double gpsX;// 商家x坐标
    private double gpsY;// 商家y坐标
    private String restaurantName;
    private List<RecommendTypeTagBean> recommendTypes;
    /**
     * Read and written directly because it is public, and it is not included in toString.
     */
    public int businessTypeId;

    public static long getSerialversionuid() {
	return serialVersionUID;
    }

    public double getAvgCost() {
	return avgCost;
    }

    public long getCommentId() {
	return commentId;
    }

    public String getContent() {
	return content;
    }

    /**
     * Overrides BaseBean so that base-class time logic sees this review's creation time.
     */
    @Override
    public long getCreatetime() {
	return createtime;
    }

    public long getCustId() {
	return custId;
    }

    public String getCustName() {
	return custName;
    }

    public double getEnvironmentV() {
	return environmentV;
    }

    public double getFlavourV() {
	return flavourV;
    }

    @Override
    public double getGpsX() {
	return gpsX;
    }

    @Override
    public double getGpsY() {
	return gpsY;
    }

    public String[] getImgUrls() {
	return imgUrls;
    }

    public List<RecommendTypeTagBean> getRecommendTypes() {
	return recommendTypes;
    }

    public long getRestaurantId() {
	return restaurantId;
    }

    public String getRestaurantName() {
	return restaurantName;
    }

    public double getServiceV() {
	return serviceV;
    }

    public double getStarLevel() {
	return starLevel;
    }

    public void setAvgCost(double avgCost) {
	this.avgCost = avgCost;
    }

    public void setCommentId(long commentId) {
	this.commentId = commentId;
    }

    public void setContent(String content) {
	this.content = content;
    }

    public void setCreatetime(long createtime) {
	this.createtime = createtime;
    }

    public void setCustId(long custId) {
	this.custId = custId;
    }

    public void setCustName(String custName) {
	this.custName = custName;
    }

    public void setEnvironmentV(double environmentV) {
	this.environmentV = environmentV;
    }

    public void setFlavourV(double flavourV) {
	this.flavourV = flavourV;
    }

    public void setGpsX(double gpsX) {
	this.gpsX = gpsX;
    }

    public void setGpsY(double gpsY) {
	this.gpsY = gpsY;
    }

    public void setImgUrls(String[] imgUrls) {
	this.imgUrls = imgUrls;
    }

    public void setRecommendTypes(List<RecommendTypeTagBean> recommendTypes) {
	this.recommendTypes = recommendTypes;
    }

    public void setRestaurantId(long restaurantId) {
	this.restaurantId = restaurantId;
    }

    public void setRestaurantName(String restaurantName) {
	this.restaurantName = restaurantName;
    }

    public void setServiceV(double serviceV) {
	this.serviceV = serviceV;
    }

    public void setStarLevel(double starLevel) {
	this.starLevel = starLevel;
    }

    @Override
    public String toString() {
	// Arrays.toString prints the URL strings themselves rather than the array's identity, and a
	// null array prints as "null". recommendTypes relies on the list's own toString.
	return "CommentBean [commentId=" + commentId + ", custId=" + custId
		+ ", custName=" + custName + ", starLevel=" + starLevel
		+ ", flavourV=" + flavourV + ", environmentV=" + environmentV
		+ ", serviceV=" + serviceV + ", avgCost=" + avgCost
		+ ", content=" + content + ", imgUrls="
		+ Arrays.toString(imgUrls) + ", createtime=" + createtime
		+ ", restaurantName=" + restaurantName + ", gpsX=" + gpsX
		+ ", gpsY=" + gpsY + ", restaurantId=" + restaurantId
		+ ", recommendTypes=" + recommendTypes + "]";
    }
}
