/*
 * Holds a single string of address names, set and read through a plain getter and setter.
 */
package com.quaratra.fgreedy.entity;

public class HospAddListBean {
    private String address_names;

    public String getAddress_names() {
        return address_names;
    }

    public void setAddress_names(String address_names) {
        this.address_names = address_names;
    }
}
