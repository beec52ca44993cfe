/*
 * Serializable holder for a refund application: the order id, integer codes for the refund reason
 * and type, a refund count and a free-text note. Ints left unset stay 0 and strings stay null.
 */
package logic.bean;

import java.io.Serializable;

public class ApplyRefundBean implements Serializable {

    private static final long serialVersionUID = -2635877839747664413L;

    private String orderId;

    /**
     * Reason and type are plain int codes; no setter here checks their range.
     */
    private int refundReason;

    private int refundType;

    private int refundNum;

    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public int getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(int refundReason) {
        this.refundReason = refundReason;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

}
