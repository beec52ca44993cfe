/*
 * Holds one example entry tied to a restaurant: an id, a sort order, a note, an image URL, and a
 * creation time. getCreatetime and getImgUrl override BaseBean, so shared code reading those
 * methods gets this bean's fields.
 */
package logic.bean;

import java.io.Serializable;

public class ExampleDetailBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 2309391895276615359L;
    
    /**
     * id and sort are the first accessor pair, declared above their fields. Field order has no
     * effect in Java.
     */
    public long getId() {
        return id;
    }
    public int getSort() {
        return sort;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }
    private String cityName;
    private String districtName;
    private long id;
    private String note;
    private double exponent;
    private int sort;
    private String imgUrl;
    private int position;
    private long did;
    private long createtime;
    private String restaurantName;
    private long restaurantId;
    public String getNote() {
        return note;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public long getRestaurantId() {
        return restaurantId;
    }
    public String getRestaurantName() {
        return restaurantName;
    }
    public void setRestaurantId(long restaurantId) {
        this.restaurantId = restaurantId;
    }
    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }
    /**
     * Overrides BaseBean. It returns 0 until createtime is given a value, since no setter for it
     * appears in this class.
     */
    @Override
    public long getCreatetime() {
        return createtime;
    }
    public long getDid() {
        return did;
    }
    @Override
    public String getImgUrl() {
        return imgUrl;
    }
    public void setDid(long did) {
        this.did = did;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setPosition(int position) {
        this.position = position;
    }
}
