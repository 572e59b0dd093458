/*
 * Resolves a string resource through the application context, so no Activity is needed.
 */
package com.quaratra.fgreedy.utils;

import android.support.annotation.StringRes;

import com.quaratra.fgreedy.base.MyApplication;

/**
 * 取字符串资源
 */
public class WordUtil {

    public static String getString(@StringRes int res) {
        return MyApplication.getContext().getResources().getString(res);
    }
}
