/*
 * Callback contract used to report a payment as succeeded or failed.
 */
package com.quaratra.fgreedy.pay;

/**
 * 自定义的支付回调
 */
public interface PayCallback {
    void onSuccess();
    void onFailed();
}
