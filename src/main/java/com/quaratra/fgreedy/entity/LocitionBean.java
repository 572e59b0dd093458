/*
 * Holds a city name with latitude and longitude as doubles; both coordinates default to 0.0 when
 * never set, so an unset pair reads the same as a real point at 0.0, 0.0.
 */
package com.quaratra.fgreedy.entity;

public class LocitionBean {
    public String city;
    public double latitude;
    public double longitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
