/*
 * Serializable holder for a classification type with an ID, name, businessTypeId, status, note and
 * sort value. Values are set through the six-argument constructor or setters without checks, and
 * no equals or hashCode is defined, so instances compare by identity.
 */
package logic.bean;

import java.io.Serializable;

public class ClassifyTypeBean implements Serializable {
    private static final long serialVersionUID = -403104301069540871L;
    /**
     * int here, while ClassifyBean stores its classifyId as long.
     */
    private int classifyId;
    private String classifyName;
    /**
     * Holds a value under the same name BusinessTypeBean uses for its own ID.
     */
    private int businessTypeId;
    private int status;
    private String note;
    private int sort;

    public ClassifyTypeBean() {
    }

    /**
     * Sets every field; the no-argument constructor leaves numbers at 0 and strings null.
     */
    public ClassifyTypeBean(int classifyId, String classifyName, int businessTypeId, int status,
            String note, int sort) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        this.businessTypeId = businessTypeId;
        this.status = status;
        this.note = note;
        this.sort = sort;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public int getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(int businessTypeId) {
        this.businessTypeId = businessTypeId;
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
        // Prints all six fields.
        return "ClassifyTypeBean [classifyId=" + classifyId + ", classifyName=" + classifyName
                + ", businessTypeId=" + businessTypeId + ", status=" + status + ", note=" + note
                + ", sort=" + sort + "]";
    }
}
