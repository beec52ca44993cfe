/*
 * Serializable holder for a classification entry with an ID, name, image URL, an obj string, a
 * sort value and a city ID. The six-argument constructor fills every field; the four-argument one
 * leaves sort and cityId at 0.
 */
package logic.bean;

import java.io.Serializable;

public class ClassifyBean implements Serializable {
    private static final long serialVersionUID = -2106311840675031647L;

    private long classifyId;
    private String name;
    private String imgUrl;
    private String obj;
    private int sort;
    private long cityId;

    public ClassifyBean() {
        super();
    }

    /**
     * Argument order differs from the four-argument constructor: cityId comes second and imgUrl
     * precedes name, so swapped string arguments still compile but land in the wrong fields.
     */
    public ClassifyBean(long classifyId, long cityId, String imgUrl, String name, String obj,
            int sort) {
        super();
        this.classifyId = classifyId;
        this.cityId = cityId;
        this.imgUrl = imgUrl;
        this.name = name;
        this.obj = obj;
        this.sort = sort;
    }

    /**
     * sort and cityId keep their default of 0.
     */
    public ClassifyBean(long classifyId, String name, String imgUrl, String obj) {
        super();
        this.classifyId = classifyId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.obj = obj;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public long getCityId() {
        return cityId;
    }

    public long getClassifyId() {
        return classifyId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getObj() {
        return obj;
    }

    public int getSort() {
        return sort;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setClassifyId(long classifyId) {
        this.classifyId = classifyId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Prints all six fields.
        return "ClassifyBean [classifyId=" + classifyId + ", cityId=" + cityId + ", imgUrl="
                + imgUrl + ", name=" + name + ", obj=" + obj + ", sort=" + sort + "]";
    }
}
