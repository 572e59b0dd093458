/*
 * Starts an Alipay payment and turns its result into a PayCallback call. invokeAliPay runs the
 * payV2 call on a new thread, then posts the result map to PayHandler, which checks the status on
 * the thread that created it. setPayCallback must come before invokeAliPay, or no result is
 * posted. UnionPay sends a UnifyPay request instead and reports nothing back here.
 */
package com.quaratra.fgreedy.pay.builder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.fgreedy.pay.PayCallback;

import java.lang.ref.WeakReference;
import java.util.Map;

/***
 *
 *功 能： 支付宝核心类
 */
public class AliPayBuilder {

    private String TAG = "AliPayBuilder";
    private Activity mActivity;
    private String mPartner;
    private PayHandler mPayHandler;

    public AliPayBuilder(Activity activity, String partner) {
        this.mActivity = new WeakReference<>(activity).get();
        this.mPartner = partner;
    }

    public AliPayBuilder setPayCallback(final PayCallback payCallback) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so call this
        // from a thread that has one, usually the main thread; the callback then runs there.
        mPayHandler = new PayHandler(payCallback);
        return this;
    }

    public AliPayBuilder invokeAliPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 waits for the Alipay flow to end, which is why it runs on its own thread
                // rather than the caller's.
                PayTask aliPay = new PayTask(mActivity);
                Map result = aliPay.payV2(mPartner, true);
                Log.e(TAG, "支付宝返回结果----->" + result);
                // With no handler set, the result is only logged.
                if (mPayHandler != null) {
                    Message msg = Message.obtain();
                    msg.obj = result;
                    mPayHandler.sendMessage(msg);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        return this;
    }


    /**
     * 银联支付
     *
     * @param async
     * @return
     */
    public AliPayBuilder UnionPay(String async) {
        UnifyPayRequest msg1 = new UnifyPayRequest();
        msg1.payChannel = "02";
        msg1.payData = async;
        UnifyPayPlugin.getInstance(mActivity).sendPayRequest(msg1);
        return this;
    }


    private static class PayHandler extends Handler {

        private PayCallback mPayCallback;

        public PayHandler(PayCallback payCallback) {
            this.mPayCallback = new WeakReference<>(payCallback).get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Any resultStatus other than "9000", including a missing key, goes to onFailed.
            if (mPayCallback != null) {
                //利用map集合对支付宝返回的支付结果进行处理
                if ("9000".equals(((Map<String, String>) msg.obj).get("resultStatus"))) {   //判断支付宝返回的支付状态
                    mPayCallback.onSuccess();
                } else {
                    mPayCallback.onFailed();
                }
            }
            // Cleared after the first message, so any later message reaches no callback.
            mPayCallback = null;
        }
    }
}
