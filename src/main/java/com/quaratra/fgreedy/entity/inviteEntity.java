/*
 * Groups three lists: plain invitation strings and two lists of single-value items.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class inviteEntity {
    /**
     * Plain strings with no wrapper type, unlike the other two lists.
     */
    public List<String> invitations;
    public List<AnticsBean> antics;
    public List<RulesBean> rules;

    public List<String> getInvitations() {
        return invitations;
    }

    public void setInvitations(List<String> invitations) {
        this.invitations = invitations;
    }

    public List<AnticsBean> getAntics() {
        return antics;
    }

    public void setAntics(List<AnticsBean> antics) {
        this.antics = antics;
    }

    public List<RulesBean> getRules() {
        return rules;
    }

    public void setRules(List<RulesBean> rules) {
        this.rules = rules;
    }

    /**
     * Has the same shape as RulesBean but is a separate type, so a List<AnticsBean> cannot be
     * passed where a List<RulesBean> is expected.
     */
    public static class AnticsBean {
        public String systemValue;

        public String getSystemValue() {
            return systemValue;
        }

        public void setSystemValue(String systemValue) {
            this.systemValue = systemValue;
        }
    }

    /**
     * Holds a single systemValue string, like AnticsBean, and each list keeps its own item type.
     */
    public static class RulesBean {
        public String systemValue;

        public String getSystemValue() {
            return systemValue;
        }

        public void setSystemValue(String systemValue) {
            this.systemValue = systemValue;
        }
    }
}
