/*
 * Starts a WeChat Pay request and reports its outcome to a PayCallback through EventBus. The
 * constructor sets the app id on the shared WxApiWrapper and registers this object, so a BaseResp
 * posted on the bus reaches onPayResponse on the main thread. That handler maps errCode 0 to
 * onSuccess and any other code to onFailed, then clears its state and unregisters, so each builder
 * handles one response. UnionPay sends a UnifyPay request instead.
 */
package com.quaratra.fgreedy.pay.builder;

import android.content.Context;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.fgreedy.entity.PayInfoBean;
import com.quaratra.fgreedy.pay.PayCallback;
import com.quaratra.fgreedy.pay.WxApiWrapper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 *
 *功 能：微信支付
 */
public class WxPayBuilder {

    private static final String TAG = "WxPayBuilder";
    private Context mContext;
    private PayCallback mPayCallback;

    public WxPayBuilder(Context context, String wxAppId) {
        this.mContext = context;
        WxApiWrapper.getInstance().setAppID(wxAppId);
        //注册事件总线  为微信支付回调做事件传递
        EventBus.getDefault().register(this);
    }

    /**
     * 微信  支付
     *
     * @param payInfoBean
     * @return
     */
    public  WxPayBuilder pay(final PayInfoBean payInfoBean) {
        PayReq msg = new PayReq();
        // All request fields except packageValue and extData come from the app pay JSON in
        // payInfoBean; if getAppPayJson() returns null, this line throws NullPointerException.
        msg.appId = payInfoBean.getAppPayJson().getAppid();
        msg.partnerId = payInfoBean.getAppPayJson().getPartnerid();
        msg.prepayId = payInfoBean.getAppPayJson().getPrepayid();
        msg.nonceStr = payInfoBean.getAppPayJson().getNoncestr();
        msg.timeStamp = payInfoBean.getAppPayJson().getTimestamp();
        msg.packageValue = "Sign=WXPay";
        msg.sign = payInfoBean.getAppPayJson().getSign();
        msg.extData = "app data"; // optional
        WxApiWrapper.getInstance().getWxApi().sendReq(msg);
        return this;
    }

    /**
     * 银联支付
     *
     * @param async
     * @return
     */
    public WxPayBuilder UnionPay(String async) {
        UnifyPayRequest msg1 = new UnifyPayRequest();
        msg1.payChannel = "01";
        msg1.payData = async;
        UnifyPayPlugin.getInstance(mContext).sendPayRequest(msg1);
        return this;
    }

    public WxPayBuilder setPayCallback(PayCallback payCallback) {
        this.mPayCallback = new WeakReference<>(payCallback).get();
        return this;
    }

    /**
     * 微信支付结果回调
     *
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResponse(BaseResp resp) {
        Log.e(TAG, "resp---微信支付回调---->" + resp.errCode);
        if (mPayCallback != null) {
            // errCode 0 becomes "0" and counts as success; every other code goes to onFailed.
            if (String.valueOf(resp.errCode).equals("0")) {       //支付成功
                mPayCallback.onSuccess();
            } else {
                mPayCallback.onFailed();
            }
        }
        // Clearing state and unregistering after one response means later BaseResp events no
        // longer reach this builder, so another payment needs a new builder.
        mContext = null;
        mPayCallback = null;
        EventBus.getDefault().unregister(this);    //解除注册
    }

}
