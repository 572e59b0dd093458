/*
 * Keeps one process-wide WeChat API handle, which is created and registered for an app id on
 * demand and handed out through getWxApi.
 */
package com.quaratra.fgreedy.pay;

import com.quaratra.fgreedy.base.MyApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 IWXAPI 单例(按 appId 创建并注册)
 */
public class WxApiWrapper {

    private static WxApiWrapper instance;
    private IWXAPI mWxApi;
    private String mAppId;

    private WxApiWrapper() {
    }

    public static synchronized WxApiWrapper getInstance() {
        if (instance == null) {
            instance = new WxApiWrapper();
        }
        return instance;
    }

    public void setAppID(String appId) {
        // The handle is rebuilt only when needed. For example, setAppID("a") called twice creates
        // one handle, and a later setAppID("b") replaces it. A null id rebuilds every time.
        if (mWxApi == null || appId == null || !appId.equals(mAppId)) {
            mAppId = appId;
            mWxApi = WXAPIFactory.createWXAPI(MyApplication.getContext(), appId);
            mWxApi.registerApp(appId);
        }
    }

    /**
     * Returns null until setAppID has run.
     */
    public IWXAPI getWxApi() {
        return mWxApi;
    }
}
