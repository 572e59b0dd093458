/*
 * Lazily created singleton whose only job here is to cancel requests by tag through the shared
 * OkHttpUtils instance.
 */
package com.quaratra.fgreedy.utils;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 文件上传请求管理(与 OkHttpUtils 共用 MyApplication 配置的 OkHttpClient)
 */
public class OkhttpFileUtils {

    private static OkhttpFileUtils instance;

    private OkhttpFileUtils() {
    }

    public static synchronized OkhttpFileUtils getInstance() {
        if (instance == null) {
            instance = new OkhttpFileUtils();
        }
        return instance;
    }

    /**
     * 取消该 tag 的所有请求
     */
    public void cancelTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}
