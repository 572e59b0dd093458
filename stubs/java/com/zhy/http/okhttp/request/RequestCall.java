// Stand-in for okhttputils 2.4 (com.zhy:okhttputils), not served: one request, run on the shared OkHttpClient.
// onBefore runs on the calling thread, parseNetworkResponse on OkHttp's thread, the other callbacks on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {
    private final Request.Builder builder;
    private final RequestBody body;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request.Builder builder, RequestBody body) {
        this.builder = builder;
        this.body = body;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (body != null) {
            builder.post(new CountingBody(body, main, callback));
        }
        Request request = builder.build();
        callback.onBefore(request);

        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            // newBuilder() keeps the dispatcher, so cancelTag still finds this call
            OkHttpClient.Builder b = client.newBuilder();
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(main, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        postError(main, callback, call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        postError(main, callback, call, new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                            callback.onAfter();
                        }
                    });
                } catch (Exception e) {
                    postError(main, callback, call, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void postError(Handler main, final Callback<?> callback, final Call call, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
                callback.onAfter();
            }
        });
    }

    /** 上传进度：写出请求体时把已写字节比例交给 callback.inProgress(float)（主线程） */
    private static class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final Handler main;
        private final Callback<?> callback;

        CountingBody(RequestBody delegate, Handler main, Callback<?> callback) {
            this.delegate = delegate;
            this.main = main;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written * 1.0f / total : 1f;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(progress);
                        }
                    });
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
