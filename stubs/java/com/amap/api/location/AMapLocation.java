// Stand-in for AMap's location SDK: a location result; an error without coordinates, or (tests only, see
// AMapLocationClient.setTestFix) a fix.
package com.amap.api.location;

public class AMapLocation {

    private final int errorCode;
    private String city;
    private double latitude;
    private double longitude;

    public AMapLocation(int errorCode) {
        this.errorCode = errorCode;
    }

    AMapLocation(String city, double latitude, double longitude) {
        this(0);
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
