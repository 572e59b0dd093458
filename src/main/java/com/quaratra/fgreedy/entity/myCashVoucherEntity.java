/*
 * Holds one cash-voucher summary as public fields with matching getters and setters, plus two
 * lists of message/value pairs in nested bean types. Nothing is validated or converted: every
 * amount stays a String that callers must parse, and both lists stay null until set.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class myCashVoucherEntity {
    /**
     * Capitalized like ObtainSubsidies, so any mapper that binds by field name needs a key with
     * exactly this capitalization.
     */
    public List<EffectBean> Effect;
    public List<ObtainSubsidiesBean> ObtainSubsidies;
    /**
     * Sums and balances are kept as text, not numbers, and a missing value is null rather than
     * zero.
     */
    public String sumCouponAlreadyUsed;
    public String sumCouponConsumption;
    public String userCoupon;
    public String userCouponFrozen;

    public List<EffectBean> getEffect() {
        return Effect;
    }

    public void setEffect(List<EffectBean> Effect) {
        this.Effect = Effect;
    }

    public List<ObtainSubsidiesBean> getObtainSubsidies() {
        return ObtainSubsidies;
    }

    public void setObtainSubsidies(List<ObtainSubsidiesBean> ObtainSubsidies) {
        this.ObtainSubsidies = ObtainSubsidies;
    }

    public String getSumCouponAlreadyUsed() {
        return sumCouponAlreadyUsed;
    }

    public void setSumCouponAlreadyUsed(String sumCouponAlreadyUsed) {
        this.sumCouponAlreadyUsed = sumCouponAlreadyUsed;
    }

    public String getSumCouponConsumption() {
        return sumCouponConsumption;
    }

    public void setSumCouponConsumption(String sumCouponConsumption) {
        this.sumCouponConsumption = sumCouponConsumption;
    }

    public String getUserCoupon() {
        return userCoupon;
    }

    public void setUserCoupon(String userCoupon) {
        this.userCoupon = userCoupon;
    }

    public String getUserCouponFrozen() {
        return userCouponFrozen;
    }

    public void setUserCouponFrozen(String userCouponFrozen) {
        this.userCouponFrozen = userCouponFrozen;
    }

    /**
     * Has the same two String fields as ObtainSubsidiesBean but is a separate type, so the two
     * lists cannot be swapped without converting entries.
     */
    public static class EffectBean {
        public String systemMsg;
        public String systemValue;

        public String getSystemMsg() {
            return systemMsg;
        }

        public void setSystemMsg(String systemMsg) {
            this.systemMsg = systemMsg;
        }

        public String getSystemValue() {
            return systemValue;
        }

        public void setSystemValue(String systemValue) {
            this.systemValue = systemValue;
        }
    }

    /**
     * Each entry pairs a message with a value, both text and both null when absent.
     */
    public static class ObtainSubsidiesBean {
        public String systemMsg;
        public String systemValue;

        public String getSystemMsg() {
            return systemMsg;
        }

        public void setSystemMsg(String systemMsg) {
            this.systemMsg = systemMsg;
        }

        public String getSystemValue() {
            return systemValue;
        }

        public void setSystemValue(String systemValue) {
            this.systemValue = systemValue;
        }
    }
}
