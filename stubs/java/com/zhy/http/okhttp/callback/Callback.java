// Stand-in for okhttputils 2.4 (com.zhy:okhttputils), not served: the request callback the app extends.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** 请求发出前，调用线程 */
    public void onBefore(Request request) {
    }

    /** 请求结束后（onResponse/onError 之后），主线程 */
    public void onAfter() {
    }

    /** 上传进度 0..1，主线程 */
    public void inProgress(float progress) {
    }

    /** 在 OkHttp 的线程上把响应解析成 T */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
