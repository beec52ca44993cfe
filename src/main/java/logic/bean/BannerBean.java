/*
 * Serializable banner entry that implements IImage, so BannerAdapter can show it through
 * getImgUrl, with getObj also answering IImage. The full constructor sets every field, while the
 * two-argument one leaves bannerID, cityId, sort and createtime at 0. It does not extend BaseBean,
 * so none of the formatting helpers apply to it.
 */
package logic.bean;

import java.io.Serializable;

public class BannerBean implements Serializable, IImage {

    private static final long serialVersionUID = -8900457666827376542L;

    private long bannerID;

    private long cityId;

    private String imgUrl;

    private String obj;

    private int sort;

    private long createtime;

    public BannerBean() {
        super();
    }

    public BannerBean(long bannerID, long cityId, String imgUrl, String obj,
            int sort, long createtime) {
        super();
        this.bannerID = bannerID;
        this.cityId = cityId;
        this.imgUrl = imgUrl;
        this.obj = obj;
        this.sort = sort;
        this.createtime = createtime;
    }

    /**
     * Minimal form carrying only the image and its obj text; the numeric fields stay 0.
     */
    public BannerBean(String imgUrl, String obj) {
        super();
        this.imgUrl = imgUrl;
        this.obj = obj;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public long getBannerID() {
        return bannerID;
    }

    public long getCityId() {
        return cityId;
    }

    /**
     * A plain getter; with no BaseBean parent there is nothing to override.
     */
    public long getCreatetime() {
        return createtime;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String getObj() {
        return obj;
    }

    public int getSort() {
        return sort;
    }

    public void setBannerID(long bannerID) {
        this.bannerID = bannerID;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "BannerBean [bannerID=" + bannerID + ", cityId=" + cityId
                + ", imgUrl=" + imgUrl + ", obj=" + obj + ", sort=" + sort
                + ", createtime=" + createtime + "]";
    }

}
