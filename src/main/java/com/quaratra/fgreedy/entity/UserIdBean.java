/*
 * Carries a single user id string, which is null until set.
 */
package com.quaratra.fgreedy.entity;

public class UserIdBean {
    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
