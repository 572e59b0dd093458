/*
 * Holds one account record of five strings and implements Parcelable so it can travel between
 * Android components. writeToParcel and the Parcel constructor move the fields in one fixed order.
 * CREATOR is what the platform uses to rebuild an instance from that stream.
 */
package com.quaratra.fgreedy.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAccountBean implements Parcelable {
    public String accountId;
    public String userName;
    public String userAccount;
    public String bank;
    public String bankOpen;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankOpen() {
        return bankOpen;
    }

    public void setBankOpen(String bankOpen) {
        this.bankOpen = bankOpen;
    }

    /**
     * Needed alongside the Parcel constructor so code can create an empty instance and fill it
     * through setters.
     */
    public UserAccountBean() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Swapping two reads, such as bank
     * and bankOpen, would silently put each value into the other field.
     */
    protected UserAccountBean(Parcel in) {
        accountId = in.readString();
        userName = in.readString();
        userAccount = in.readString();
        bank = in.readString();
        bankOpen = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string passes through writeString and comes back as null from readString.
        dest.writeString(accountId);
        dest.writeString(userName);
        dest.writeString(userAccount);
        dest.writeString(bank);
        dest.writeString(bankOpen);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<UserAccountBean> CREATOR = new Creator<UserAccountBean>() {
        @Override
        public UserAccountBean createFromParcel(Parcel in) {
            return new UserAccountBean(in);
        }

        @Override
        public UserAccountBean[] newArray(int size) {
            return new UserAccountBean[size];
        }
    };
}
