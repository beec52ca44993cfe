/*
 * Describes one image in a user's album: the restaurant it belongs to, its type and
 * classification, price, URL, uploader, upload time, store name and like count. It can be
 * serialized. toAddImage converts it into an AddImage and keeps only the fields that type takes,
 * so uploader details, times, store name and count stay behind on this bean.
 */
package logic.bean;

import java.io.Serializable;

public class MyAlbumBean implements Serializable {

    private static final long serialVersionUID = 7787199894264646074L;

    // 图片所属餐厅ID
    private long restaurantId;

    /** 用户id **/
    private int custId;

    // 主键id
    private int id;

    // 类型
    private int type;

    // 分类
    private int classify;

    private String obj;

    /** 价格 **/
    private double price;

    // 图片
    private String imgUrl;

    /** 上传人 **/
    private String custName;

    /** 上传时间 **/
    private long createtime;

    private String storeName;

    /** 点赞数 **/
    private int count;

    private int businessTypeId;// 餐厅类型Id
    /**
     * Public with no getter or setter, so callers write it directly. toAddImage reads it and
     * passes it on through AddImage.setImgId.
     */
    public long imgId;

    /**
     * A static accessor for the serialization constant; it takes no part in serialization itself.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public int getBusinessTypeId() {
        return businessTypeId;
    }

    public int getClassify() {
        return classify;
    }

    public int getCount() {
        return count;
    }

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

    public String getStoreName() {
        return storeName;
    }

    public int getType() {
        return type;
    }

    public void setBusinessTypeId(int businessTypeId) {
        this.businessTypeId = businessTypeId;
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

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The AddImage constructor receives restaurantId, id, businessTypeId, type, classify, obj and
     * imgUrl by position, then the literal 0. The chained calls rely on setImgId returning the
     * AddImage. custId, custName, createtime, storeName and count are not carried over.
     */
    public AddImage toAddImage() {
        return new AddImage(restaurantId, id, businessTypeId, type, classify, obj, imgUrl, 0).setImgId(imgId).setPrice(
                price);
    }

    @Override
    public String toString() {
        // Omits businessTypeId and imgId, so two beans that differ only in those fields print the
        // same.
        return "MyAlbumBean [restaurantId=" + restaurantId + ", custId=" + custId + ", id=" + id + ", type=" + type
                + ", classify=" + classify + ", obj=" + obj + ", price=" + price + ", imgUrl=" + imgUrl + ", custName="
                + custName + ", createtime=" + createtime + ", storeName=" + storeName + ", count=" + count + "]";
    }

}
