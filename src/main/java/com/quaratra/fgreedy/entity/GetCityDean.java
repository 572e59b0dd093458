/*
 * Stores a city as an addressId and an addressName and serves them through CityInterface:
 * getCityId returns addressId and getCityName returns addressName, so setting either field changes
 * what the interface reports.
 */
package com.quaratra.fgreedy.entity;

import com.quaratra.praise.view.CityInterface;

public class GetCityDean implements CityInterface {
    public String addressId;
    public String addressName;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    @Override
    public String getCityName() {
        return addressName;
    }
    
    @Override
    public String getCityId() {
        return addressId;
    }
}
