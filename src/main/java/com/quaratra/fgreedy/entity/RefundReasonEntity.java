/*
 * Bundles an instruction text with two lists of id and reason pairs. Both lists use the same item
 * type, so one loop or binder can walk either.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class RefundReasonEntity {
    /**
     * Free text kept apart from the lists. It may be set while both lists are null, or the other
     * way round.
     */
    public String refundInstruction;
    public List<RefundReasonDtBean> refundReason;
    /**
     * Separate from refundReason even though the item type matches, so setting one never changes
     * the other.
     */
    public List<RefundReasonDtBean> refundReasonDt;

    public String getRefundInstruction() {
        return refundInstruction;
    }

    public void setRefundInstruction(String refundInstruction) {
        this.refundInstruction = refundInstruction;
    }

    public List<RefundReasonDtBean> getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(List<RefundReasonDtBean> refundReason) {
        this.refundReason = refundReason;
    }

    public List<RefundReasonDtBean> getRefundReasonDt() {
        return refundReasonDt;
    }

    public void setRefundReasonDt(List<RefundReasonDtBean> refundReasonDt) {
        this.refundReasonDt = refundReasonDt;
    }

    /** 退款原因 (refundReason 与 refundReasonDt 两个列表的项) */
    public static class RefundReasonDtBean {
        /**
         * Held as a String, so ids compare with equals, and "01" and "1" count as different.
         */
        public String refundReasonId;
        public String reason;

        public String getRefundReasonId() {
            return refundReasonId;
        }

        public void setRefundReasonId(String refundReasonId) {
            this.refundReasonId = refundReasonId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
