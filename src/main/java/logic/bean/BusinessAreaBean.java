/*
 * Maps a business-area row through DbEntity: _id is reported as the primary key by name and value,
 * while getSelection builds a where-clause on businessAreaId instead. equals and hashCode also
 * rest on businessAreaId alone, so two beans with different _id but the same businessAreaId are
 * equal and hash alike.
 */
package logic.bean;

import unnamed.ColumnInfo;
import unnamed.DbEntity;
import unnamed.DbSelection;

/**
 * 商圈表
 */
public class BusinessAreaBean implements DbEntity {

    private static final long serialVersionUID = -2724678130459584494L;
    /**
     * 商圈名称
     */
    private String businessAreaName;
    /**
     * 主键
     */
    @ColumnInfo(notNull = true)
    private int _id;
    /**
     * 城市ID
     */
    private int cityId;
    /**
     * 区县ID
     */
    private int districtId;

    /**
     * Separate from _id; this is the value getSelection, equals and hashCode all use.
     */
    private int businessAreaId;
    private int provinceId;
    private String note;

    public BusinessAreaBean() {
    }

    public String getBusinessAreaName() {
        return businessAreaName;
    }

    public void setBusinessAreaName(String businessAreaName) {
        this.businessAreaName = businessAreaName;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getBusinessAreaId() {
        return businessAreaId;
    }

    public void setBusinessAreaId(int businessAreaId) {
        this.businessAreaId = businessAreaId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // Leaves out provinceId and note.
        return "BusinessAreaBean [businessAreaName=" + businessAreaName + ", _id=" + _id
                + ", cityId=" + cityId + ", districtId=" + districtId + ", businessAreaId="
                + businessAreaId + "]";
    }

    @Override
    public int getPrimaryKeyValue() {
        return get_id();
    }

    @Override
    public String getPrimaryKeyName() {
        // Returned name matches the _id field annotated notNull above.
        return "_id";
    }

    @Override
    public DbSelection getSelection() {
        // One placeholder bound to businessAreaId as text, e.g. 42 gives businessAreaId=? with the
        // argument "42".
        return new DbSelection("businessAreaId=?", new String[] { businessAreaId +

        "" });
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Only businessAreaId feeds the hash, matching equals; e.g. 5 gives 31 + 5 = 36.
        int result = prime + businessAreaId;
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so a subclass instance never equals a BusinessAreaBean.
        if (getClass() != obj.getClass())
            return false;
        BusinessAreaBean other = (BusinessAreaBean) obj;
        if (businessAreaId != other.businessAreaId)
            return false;
        return true;
    }
}
