/*
 * Reports whether the package named by ALIPAY_PACKAGE is installed by asking the PackageManager
 * for its package info.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.content.pm.PackageManager;

public class InstallApp {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private InstallApp() {
    }

    /**
     * 是否安装了支付宝
     */
    public static boolean isAliPayInstalled(Context context) {
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws decides the
            // result.
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
