// Stand-in for the ChinaUMS unified pay plugin (com.chinaums.pppay.unify, vendor aar), not served.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public static final String CHANNEL_WEIXIN = "01";
    public static final String CHANNEL_ALIPAY = "02";

    public String payChannel;
    public String payData;
}
