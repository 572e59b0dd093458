/*
 * Holds date and time as two separate strings, with no parsing or format check.
 */
package com.quaratra.fgreedy.entity;

public class BespeaksSuccessEntity {
    public String date;
    public String time;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
