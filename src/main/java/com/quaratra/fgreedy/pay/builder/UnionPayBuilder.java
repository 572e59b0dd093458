/*
 * Sends UnifyPay payment requests and forwards the plugin's result to a UnionPayCallback. The
 * constructor registers this object as the listener on the plugin instance for its context, so
 * results arrive in onResult. Results that arrive while no callback is set are dropped, so
 * setPayCallback should be called before the request completes.
 */
package com.quaratra.fgreedy.pay.builder;

import android.content.Context;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.fgreedy.pay.UnionPayCallback;

import java.lang.ref.WeakReference;

public class UnionPayBuilder implements UnifyPayListener {
    private UnionPayCallback mUnionPayCallback;
    private Context mContext;

    public UnionPayBuilder(Context context) {
        this.mContext = context;
        UnifyPayPlugin.getInstance(mContext).setListener(this);
    }

    /**
     * 银联支付
     *
     * @param channel
     * @param async
     * @return
     */
    public UnionPayBuilder UnionPayType(String channel, String async) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = channel;
        msg.payData = async;
        // channel and async go to the plugin unchecked; the result comes back later through
        // onResult.
        UnifyPayPlugin.getInstance(mContext).sendPayRequest(msg);
        return this;
    }

    public UnionPayBuilder setPayCallback(UnionPayCallback unionPayCallback) {
        this.mUnionPayCallback = new WeakReference<>(unionPayCallback).get();
        return this;
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        if (null != mUnionPayCallback) {
            // Result code and info are passed on unchanged.
            mUnionPayCallback.onResult(resultCode, resultInfo);
        }
    }
}
