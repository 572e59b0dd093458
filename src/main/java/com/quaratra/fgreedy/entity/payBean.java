/*
 * Holds one int status, which is 0 when never set, and prints it through toString for logging.
 */
package com.quaratra.fgreedy.entity;

public class payBean {
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "payBean{" +
                "status=" + status +
                '}';
    }
}
