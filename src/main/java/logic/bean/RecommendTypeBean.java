/*
 * Holds one recommendation type for a restaurant, with a name, an image, a price and a count.
 * Unlike RecommendBean it does not extend BaseBean. It can project itself into the lighter
 * RecommendTypeTagBean.
 */
package logic.bean;

import java.io.Serializable;

public class RecommendTypeBean implements Serializable {
    private static final long serialVersionUID = -7675866908390265811L;
    private long recommendTypeId, restaurantId;
    private int custId;
    private String name, imgUrl;
    private double price;
    private int count;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public int getCount() {
        return count;
    }

    public int getCustId() {
        return custId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public long getRecommendTypeId() {
        return recommendTypeId;
    }

    public long getRestaurantId() {
        return restaurantId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRecommendTypeId(long recommendTypeId) {
        this.recommendTypeId = recommendTypeId;
    }

    public void setRestaurantId(long restaurantId) {
        this.restaurantId = restaurantId;
    }

    @Override
    public String toString() {
        return "RecommendTypeBean [recommendTypeId=" + recommendTypeId + ", restaurantId=" + restaurantId + ", custId="
                + custId + ", name=" + name + ", imgUrl=" + imgUrl + ", price=" + price + ", count=" + count + "]";
    }

    /**
     * Keeps only the id and the name. Because RecommendTypeTagBean compares by name alone, two
     * types with the same name and different ids yield equal tags, which collapse into one entry
     * in a HashSet.
     */
    public RecommendTypeTagBean toTagBean() {
        return new RecommendTypeTagBean(recommendTypeId, name);
    }

}
