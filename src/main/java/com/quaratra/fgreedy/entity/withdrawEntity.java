/*
 * Holds two lists, amount entries and explanation entries, each entry a single String value.
 * Amount entries also carry a boolean clicked flag that changes only through its setter. Both
 * lists are null until set.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class withdrawEntity {
    public List<CashAmountsBean> cashAmounts;
    /**
     * Spelled cashExplanins, so a name-based mapper fills it only from a key with the same
     * spelling.
     */
    public List<CashExplaninsBean> cashExplanins;

    public List<CashAmountsBean> getCashAmounts() {
        return cashAmounts;
    }

    public void setCashAmounts(List<CashAmountsBean> cashAmounts) {
        this.cashAmounts = cashAmounts;
    }

    public List<CashExplaninsBean> getCashExplanins() {
        return cashExplanins;
    }

    public void setCashExplanins(List<CashExplaninsBean> cashExplanins) {
        this.cashExplanins = cashExplanins;
    }

    public static class CashAmountsBean {
        public String systemValue;
        /**
         * This is a primitive boolean, so it reads false until setClicked(true) is called and it
         * never holds null.
         */
        public boolean clicked;

        public String getSystemValue() {
            return systemValue;
        }

        public void setSystemValue(String systemValue) {
            this.systemValue = systemValue;
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }

    public static class CashExplaninsBean {
        public String systemValue;

        public String getSystemValue() {
            return systemValue;
        }

        public void setSystemValue(String systemValue) {
            this.systemValue = systemValue;
        }
    }
}
