package com.quaratra.fgreedy.pay;

/**
 * 自定义的银联支付回调
 */
public interface UnionPayCallback {
    /**
     * 返回结果
     * @param resultCode
     * @param resultInfo
     */
    void onResult(String resultCode, String resultInfo);
}
