/*
 * Reads an HTTP response body as trimmed text and logs it. It then parses that text as a
 * BaseEntity envelope and hands the numeric code, the message and the raw text to the subclass's
 * onSuccess. Request failures are logged and then routed to a no-argument onError hook.
 */
package com.quaratra.fgreedy.http;

import android.util.Log;

import com.quaratra.fgreedy.entity.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpBeanCallback<T> extends Callback<String> {
    private String TAG = HttpBeanCallback.class.getSimpleName();

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
    }

    @Override
    public void onAfter() {
        super.onAfter();
    }

    @Override
    public void onError(Call call, Exception e) {
        Log.i(TAG, "onError: " + e.toString());
        onError();
    }

    @Override
    public void inProgress(float progress) {
        super.inProgress(progress);
    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        String result = response.body().string().trim();
        Log.i(TAG, "parseNetworkResponse: " + result);
        return result;
    }

    @Override
    public void onResponse(String response) {
        BaseEntity<T> resultBean = new Gson().fromJson(response, new TypeToken<BaseEntity<T>>() {
        }.getType());
        // Integer.parseInt throws NumberFormatException if the code is null or not numeric. The
        // raw response string, not the parsed bean, is passed on, so subclasses parse their own
        // payload from it.
        onSuccess(Integer.parseInt(resultBean.getCode()), resultBean.getMsg(), response);
    }

    /**
     * Does nothing by default; subclasses override it to react to a failed request after the
     * failure has been logged.
     */
    public void onError() {
    }

    public abstract void onSuccess(int code, String msg, String result);
}
