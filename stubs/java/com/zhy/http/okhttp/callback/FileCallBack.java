// Stand-in for okhttputils 2.4 (com.zhy:okhttputils), not served: saves the response body to destFileDir/destFileName,
// reporting inProgress(progress, total) on the main thread while writing.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void inProgress(float progress, long total);

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        Handler main = new Handler(Looper.getMainLooper());
        final long total = response.body().contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        InputStream is = response.body().byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buf = new byte[2048];
            long sum = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total);
                    }
                });
            }
            fos.flush();
        } finally {
            is.close();
            fos.close();
        }
        return file;
    }
}
