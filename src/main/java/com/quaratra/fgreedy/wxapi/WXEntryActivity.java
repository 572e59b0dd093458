/*
 * Activity that receives callbacks from the messaging SDK. The intent it is started with, or later
 * re-delivered with, is handed to the shared API object, which calls back onReq or onResp, and
 * both close the page. It registers itself with MyApplication on create and unregisters on
 * destroy.
 */
package com.quaratra.fgreedy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quaratra.fgreedy.base.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页(登录授权/分享), 由微信 SDK 按包名启动
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.push(this);
        MyApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that a later getIntent returns this new intent rather than the first one.
        setIntent(intent);
        MyApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Authorization responses also log the returned code; other response types log only their
        // type and error code.
        if (resp instanceof SendAuth.Resp) {
            //授权登录结果(登录由 LoginActivity 通过 ShareSDK 完成, 登录后关闭本页)
            Log.i(TAG, "onResp: auth errCode=" + resp.errCode + " code=" + ((SendAuth.Resp) resp).code);
        } else {
            Log.i(TAG, "onResp: type=" + resp.getType() + " errCode=" + resp.errCode);
        }
        // The page closes after every response, whatever its result.
        finish();
    }

    @Override
    protected void onDestroy() {
        MyApplication.pop(this);
        super.onDestroy();
    }
}
