// Stand-in for the ChinaUMS unified pay plugin (com.chinaums.pppay.unify, vendor aar), not served: the billing
// service cannot be reached here, so every request is answered "not paid" (resultCode "1000"; "0000" is what the
// app reads as paid), through the listener on the main thread. setTestPaid is for tests only (the app never
// calls it): it makes the next answer "0000".
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;
    private static boolean testPaid;
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    /** 仅供测试：让下一次支付请求得到“已支付”的答复 */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final boolean paid = testPaid;
        testPaid = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (paid) {
                    listener.onResult("0000", "支付成功");
                } else {
                    listener.onResult("1000", "未支付：支付服务不可用");
                }
            }
        });
    }
}
