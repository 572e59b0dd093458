/*
 * Wraps a list of explanation entries, each holding a single String value; the list is null until
 * set and is returned by reference.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class myWallEntity {
    public List<MoneyExplainsBean> moneyExplains;

    public List<MoneyExplainsBean> getMoneyExplains() {
        return moneyExplains;
    }

    public void setMoneyExplains(List<MoneyExplainsBean> moneyExplains) {
        this.moneyExplains = moneyExplains;
    }

    /**
     * This entry type holds only systemValue and has no message field.
     */
    public static class MoneyExplainsBean {
        public String systemValue;

        public String getSystemValue() {
            return systemValue;
        }

        public void setSystemValue(String systemValue) {
            this.systemValue = systemValue;
        }
    }
}
