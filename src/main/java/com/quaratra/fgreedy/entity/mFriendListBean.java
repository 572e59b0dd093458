/*
 * Holds one friend entry as three strings: avatar, nickname and phone.
 */
package com.quaratra.fgreedy.entity;

public class mFriendListBean {
    public String user_headimg;
    public String user_nickname;
    /**
     * Kept as text, so a leading zero or plus sign is preserved, and nothing here checks the
     * format.
     */
    public String user_phone;

    public String getUser_headimg() {
        return user_headimg;
    }

    public void setUser_headimg(String user_headimg) {
        this.user_headimg = user_headimg;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }
}
