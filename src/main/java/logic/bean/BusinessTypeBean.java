/*
 * Serializable holder for one business type: an ID, a name, a status code, a note and a sort
 * value, set through the five-argument constructor or individual setters. It does no validation
 * and defines no equals or hashCode, so instances compare by identity.
 */
package logic.bean;

import java.io.Serializable;

public class BusinessTypeBean implements Serializable {
    /**
     * Fixed so serialized instances stay readable while the field layout remains compatible.
     */
    private static final long serialVersionUID = -7894350161302050750L;
    private int businessTypeId;
    private String businessTypeName;
    private int status;
    private String note;
    private int sort;

    public BusinessTypeBean() {
    }

    public BusinessTypeBean(int businessTypeId, String businessTypeName, int status, String note,
            int sort) {
        this.businessTypeId = businessTypeId;
        this.businessTypeName = businessTypeName;
        this.status = status;
        this.note = note;
        this.sort = sort;
    }

    public int getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(int businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // Prints all five fields.
        return "BusinessTypeBean [businessTypeId=" + businessTypeId + ", businessTypeName="
                + businessTypeName + ", status=" + status + ", note=" + note + ", sort=" + sort
                + "]";
    }
}
