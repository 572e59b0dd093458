/*
 * One date entry with four strings and two boolean flags, each with a getter and setter; the flags
 * stay false until set.
 */
package com.quaratra.fgreedy.entity;

public class DateMapListBeanEntity {
    public String date;
    public String monthDay;
    public String typeName;
    public String week;
    /**
     * Both flags default to false.
     */
    public boolean cheak;
    public boolean typeBoolean;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isCheak() {
        return cheak;
    }

    public void setCheak(boolean cheak) {
        this.cheak = cheak;
    }

    public boolean isTypeBoolean() {
        return typeBoolean;
    }

    public void setTypeBoolean(boolean typeBoolean) {
        this.typeBoolean = typeBoolean;
    }
}
