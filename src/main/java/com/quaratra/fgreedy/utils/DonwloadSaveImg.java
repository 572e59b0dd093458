/*
 * Downloads an image on a new thread and writes it as the name plus ".jpg" into a "fgreedy" folder
 * under the public Pictures directory. It then asks the media scanner to index the file and shows
 * a toast with the outcome on the main thread. A non-success response, a null body or any
 * exception ends in the failure toast.
 */
package com.quaratra.fgreedy.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载网络图片保存到相册
 */
public class DonwloadSaveImg {

    /**
     * One client is shared by all downloads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * @param imgUrl 图片地址
     * @param name   文件名(不含后缀)
     */
    public static void donwloadImg(Context context, final String imgUrl, final String name) {
        // The thread and the toast keep only the application context, not the context passed in.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    // execute blocks until the reply arrives, which is why this runs on its own
                    // thread; Android rejects network calls on the main thread.
                    Response response = client.newCall(new Request.Builder().url(imgUrl).build()).execute();
                    if (response.isSuccessful() && response.body() != null) {
                        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fgreedy");
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // An existing file with the same name is overwritten.
                        File file = new File(dir, name + ".jpg");
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(file);
                        byte[] buf = new byte[4096];
                        int len;
                        // Copies in 4096-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        out.close();
                        in.close();
                        //通知相册刷新
                        appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        success = true;
                    }
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into a final local so the Runnable below can capture it.
                final boolean result = success;
                // Toasts are shown from the main thread, so the result is posted to its looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appContext, result ? "图片保存成功" : "图片保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
