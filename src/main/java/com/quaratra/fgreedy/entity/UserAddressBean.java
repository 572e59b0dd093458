/*
 * Holds one address record (id, contact name, phone, area, detail and address_ids) as six strings
 * and implements Parcelable. writeToParcel and the Parcel constructor walk the fields in the same
 * fixed order, and CREATOR rebuilds instances from that stream.
 */
package com.quaratra.fgreedy.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAddressBean implements Parcelable {
    public String user_address_id;
    public String user_name;
    public String user_phone;
    public String address_area;
    public String address_detail;
    /**
     * Kept as a single String, and nothing in this class splits it into parts.
     */
    public String address_ids;

    public String getUser_address_id() {
        return user_address_id;
    }

    public void setUser_address_id(String user_address_id) {
        this.user_address_id = user_address_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getAddress_area() {
        return address_area;
    }

    public void setAddress_area(String address_area) {
        this.address_area = address_area;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getAddress_ids() {
        return address_ids;
    }

    public void setAddress_ids(String address_ids) {
        this.address_ids = address_ids;
    }

    /**
     * Needed alongside the Parcel constructor so code can build an empty instance and fill it
     * through setters.
     */
    public UserAddressBean() {
    }

    /**
     * Each read must match writeToParcel position by position. A new field has to be added at the
     * same place in both methods, or every later field shifts by one.
     */
    protected UserAddressBean(Parcel in) {
        user_address_id = in.readString();
        user_name = in.readString();
        user_phone = in.readString();
        address_area = in.readString();
        address_detail = in.readString();
        address_ids = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string survives the round trip and comes back as null.
        dest.writeString(user_address_id);
        dest.writeString(user_name);
        dest.writeString(user_phone);
        dest.writeString(address_area);
        dest.writeString(address_detail);
        dest.writeString(address_ids);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by this exact name, so it must stay public, static and final.
     */
    public static final Creator<UserAddressBean> CREATOR = new Creator<UserAddressBean>() {
        @Override
        public UserAddressBean createFromParcel(Parcel in) {
            return new UserAddressBean(in);
        }

        @Override
        public UserAddressBean[] newArray(int size) {
            return new UserAddressBean[size];
        }
    };
}
