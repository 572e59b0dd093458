/*
 * Shows short toasts through a context stored by init, which must run before show, show(int) or
 * custom. showToast takes its own context and falls back to the stored one only when that argument
 * is null.
 */
package com.quaratra.praise.common_util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast工具：静态方法 + 单例(MyApplication.instant)
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static ToastUtils instance;
    /**
     * Holds the application context when one exists, otherwise the context passed to init.
     */
    private static Context sContext;

    private ToastUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static ToastUtils instant() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public static ToastUtils init(Context context) {
        // The application context is preferred because it lives as long as the process, unlike an
        // Activity passed in.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instant();
    }

    public static void showToast(Context context, String msg) {
        Context ctx = context != null ? context : sContext;
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(sContext, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 自定义位置的Toast
     *
     * @param yOffset 距底部的偏移(px)
     */
    public static void custom(String msg, int yOffset) {
        Toast toast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
        // Anchored at the bottom centre, so yOffset lifts the toast that many pixels above the
        // bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }
}
