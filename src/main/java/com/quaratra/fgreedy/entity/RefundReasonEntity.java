package com.quaratra.fgreedy.entity;

import java.util.List;

public class RefundReasonEntity {
    public String refundInstruction;
    public List<RefundReasonBean> refundReason;
    public List<RefundReasonDtBean> refundReasonDt;

    public String getRefundInstruction() {
        return refundInstruction;
    }

    public void setRefundInstruction(String refundInstruction) {
        this.refundInstruction = refundInstruction;
    }

    public List<RefundReasonBean> getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(List<RefundReasonBean> refundReason) {
        this.refundReason = refundReason;
    }

    public List<RefundReasonDtBean> getRefundReasonDt() {
        return refundReasonDt;
    }

    public void setRefundReasonDt(List<RefundReasonDtBean> refundReasonDt) {
        this.refundReasonDt = refundReasonDt;
    }

    public static class RefundReasonBean {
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

    public static class RefundReasonDtBean {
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
