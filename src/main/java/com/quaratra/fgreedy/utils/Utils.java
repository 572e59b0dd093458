/*
 * Holds a base HTTP callback that turns a response body into the subclass's declared type argument
 * with Gson, so a subclass only implements success handling. The type is found by reflection on
 * the class hierarchy at parse time, and errors are only logged unless a subclass overrides
 * onError.
 */
package com.quaratra.fgreedy.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class Utils {

    /**
     * 网络请求回调: 默认把返回的 json 用 Gson 解析成泛型 T
     */
    public static abstract class MyResultCallback<T> extends Callback<T> {

        private static final String TAG = "MyResultCallback";

        @Override
        @SuppressWarnings("unchecked")
        public T parseNetworkResponse(Response response) throws Exception {
            // string() consumes the body, so it is read once here and trimmed; nothing else may
            // read this response.
            String json = response.body().string().trim();
            Type type = getSuperclassTypeParameter(getClass());
            // A String type argument, or a raw subclass that falls back to String, gets the raw
            // text with no JSON parsing.
            if (type == String.class) {
                return (T) json;
            }
            return new Gson().fromJson(json, type);
        }

        @Override
        public void onError(Call call, Exception e) {
            Log.e(TAG, "onError: " + e);
        }

        /**
         * 取子类声明的 MyResultCallback<T> 中的 T
         */
        private static Type getSuperclassTypeParameter(Class<?> subclass) {
            Class<?> c = subclass;
            // Walks up to the class that directly extends MyResultCallback, so deeper subclass
            // chains still find the argument; for example, new MyResultCallback<UserBean>(){}
            // yields UserBean.
            while (c.getSuperclass() != MyResultCallback.class) {
                c = c.getSuperclass();
            }
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                return ((ParameterizedType) superclass).getActualTypeArguments()[0];
            }
            // A raw declaration has no type argument, so parsing falls back to returning the text.
            return String.class;
        }
    }
}
