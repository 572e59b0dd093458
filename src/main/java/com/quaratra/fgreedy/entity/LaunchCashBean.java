/*
 * Holds one withdrawal-style record as private String fields reached only through getter and
 * setter pairs, with no validation or conversion. Money, type and state codes are all kept as
 * text, so callers must parse or compare them as strings.
 */
package com.quaratra.fgreedy.entity;

public class LaunchCashBean {


    /**
     * cash_fallreason : null
     * cash_money : 10
     * cash_id : 02a997d3770c4ca78356bc6beefe6246
     * user_id : 5b7c508553464ed5bd2ca64cabce145b
     * user_name : a
     * cash_type : 2
     * cash_dealnum : null
     * insert_time : 2018-09-29 17:30:17
     * cash_state : 0
     */

    private String cash_fallreason;
    /**
     * Text such as "10". Parse it before adding amounts, because concatenating "10" and "5" gives
     * "105" rather than 15.
     */
    private String cash_money;
    private String cash_id;
    private String user_id;
    private String user_name;
    /**
     * cash_type and cash_state arrive as digit strings such as "2" and "0". Check them with equals
     * against the same strings.
     */
    private String cash_type;
    /**
     * Null in the sample, as cash_fallreason is, so guard against null before displaying it.
     */
    private String cash_dealnum;
    private String insert_time;
    private String cash_state;

    public String getCash_fallreason() {
        return cash_fallreason;
    }

    public void setCash_fallreason(String cash_fallreason) {
        this.cash_fallreason = cash_fallreason;
    }

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getCash_id() {
        return cash_id;
    }

    public void setCash_id(String cash_id) {
        this.cash_id = cash_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCash_type() {
        return cash_type;
    }

    public void setCash_type(String cash_type) {
        this.cash_type = cash_type;
    }

    public String getCash_dealnum() {
        return cash_dealnum;
    }

    public void setCash_dealnum(String cash_dealnum) {
        this.cash_dealnum = cash_dealnum;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getCash_state() {
        return cash_state;
    }

    public void setCash_state(String cash_state) {
        this.cash_state = cash_state;
    }
}
