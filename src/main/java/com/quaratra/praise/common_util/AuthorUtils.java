/*
 * Checks runtime permissions against a Context kept in a static field, asks for the missing ones,
 * and checks the grant results that come back; it also converts dp to pixels. An instance must be
 * constructed before checkPermissions runs, because that method reads only the static context the
 * constructor stores.
 */
package com.quaratra.praise.common_util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class AuthorUtils {

    /**
     * Request code passed to requestPermissions, so the grant results come back tagged with 0.
     */
    public static final int PERMISSON_REQUESTCODE = 0;

    /**
     * Shared by every static method; each new instance replaces the context stored by the one
     * before.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    public AuthorUtils(Context context) {
        mContext = context;
    }

    /**
     * 权限都已授予返回true，否则申请未授予的权限(requestCode 0)并返回false
     */
    public static boolean checkPermissions(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        // Only an Activity can show the permission prompt; with any other context the method
        // returns false without asking.
        if (mContext instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) mContext, denied.toArray(new String[0]), PERMISSON_REQUESTCODE);
        }
        return false;
    }

    /**
     * Returns true only when every entry is granted, so an empty array also gives true.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
