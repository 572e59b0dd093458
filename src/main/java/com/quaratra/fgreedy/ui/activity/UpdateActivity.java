/*
 * Runs the in-app update screen: it reads the update description, download URL and expected size
 * from the launching Intent, then either installs an APK already cached in the app's external
 * "downLoad" directory or downloads a new one with OkHttpUtils. A cached or downloaded file is
 * only installed when its package name and signatures match the running app; a cached file must
 * also match the expected byte size. Until then the file is deleted and re-downloaded. initView
 * and initAppDir set the shared fields url, appName, target, destDir and downloadfile that
 * doUpdate and its callback read. Download progress drives the bar and text, failures reveal retry
 * and cancel buttons, and onDestroy cancels requests tagged with this activity.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.utils.FileUtils;
import com.quaratra.fgreedy.utils.InstallUtil;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;

public class UpdateActivity extends BaseAppCompatActivity {
    private static final String TAG = "UpdateActivity";

    @BindView(R.id.tv_update_des)
    TextView tvDes;
    @BindView(R.id.tv_progress_percent)
    TextView tvProgress;
    @BindView(R.id.update_pb)
    ProgressBar pb;
    @BindView(R.id.ll_update_try)
    LinearLayout lTry;
    @BindView(R.id.ll_update_cancel)
    LinearLayout lCancel;

    /**
     * Download progress as a whole percentage from 0 to 100, recomputed on each progress callback.
     */
    private int downPercent;
    /**
     * Local APK path, always destDir plus appName; initData replaces it with a fresh File for the
     * same path before re-downloading.
     */
    private File downloadfile;
    private File destDir;
    private String target;
    private String appName;

    /**
     * Raw Intent extras; appLen holds the expected APK size in bytes as a decimal string.
     */
    private String des;
    private String url;
    private String updateType;
    private String appLen;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_update;
    }

    @Override
    protected void initView() {
        // Any exception here, such as a missing "content" or "url" extra failing on replace or
        // substring, shows a toast, opens the main screen and finishes.
        try {
            des = getIntent().getStringExtra("content");
            // The description arrives with literal backslash-n pairs, which are turned into real
            // line breaks.
            tvDes.setText(des.replace("\\n", "\n"));

            url = getIntent().getStringExtra("url");
            updateType = getIntent().getStringExtra("updateType");
            appLen = getIntent().getStringExtra("applen");

            // The local file name is the URL's last path segment, e.g. ".../apk/app-v2.apk" gives
            // "app-v2.apk"; a URL without a slash is used whole, since lastIndexOf returns -1.
            appName = url.substring(url.lastIndexOf("/") + 1);

            Log.i(TAG, "initView: " +
                    "\n  url: " + url +
                    " \n des : " + des +
                    " \n tvDes : " + tvDes.getText().toString() +
                    " \n updateType : " + updateType +
                    " \n appLen : " + appLen +
                    " \n appName : " + appName);
        } catch (Exception e) {
            ToastUtils.showToast(this, "无法获取升级信息,请检查网络");
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void initData() {
        if (isFinishing()) return; // 升级信息无效, initView 已跳转首页
        if (initAppDir()) { // true 代表已经下载 false 代表未下载
            // The cached file is reused only if its length equals appLen and its signature
            // matches; parseInt throws NumberFormatException when appLen is null or not an
            // integer.
            if (Integer.parseInt(appLen) == getApkSize() && hasSameSignature(downloadfile)){
                // The install intent is started on the main thread after a 1000 ms delay, then the
                // screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("我开始从本地升级了");
                        getApplicationContext().startActivity(InstallUtil.startInstallAct(getApplicationContext(), downloadfile));
                        finish();
                    }
                }, 1000);
            }else {
                // A wrong-sized or wrongly signed cache is removed so the download starts from an
                // empty target.
                FileUtils.deleteFile(downloadfile);
                downloadfile = new File(destDir, appName);
                doUpdate();
            }
        } else { // 下载
            doUpdate();
        }
    }

    /**
     * Returns 0 when FileUtils.getFileSize throws, so the size check then passes only if appLen is
     * "0".
     */
    public long getApkSize() {
        long fileSize = 0;

        try {
            fileSize = FileUtils.getFileSize(downloadfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileSize;
    }

    /**
     * Returns true only when the APK parses, carries at least one signature, has this app's
     * package name, and its signature array equals the installed one element by element; a failed
     * package lookup yields false.
     */
    private boolean hasSameSignature(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 判断 && 创建下载目录
     *
     * @return true 代表已经下载 false 代表未下载
     */
    private boolean initAppDir() {
        // FileCallBack writes into this path, so target and appName together fix where the
        // download lands.
        target = getApplicationContext().getExternalFilesDir("downLoad").getPath();

        destDir = new File(target);

        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        downloadfile = new File(destDir, appName);

        // Reports existence only; size and signature are checked by initData.
        if (!downloadfile.exists()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each call starts a new GET with 30-second connect, read and write timeouts, tagged with this
     * activity so onDestroy can cancel it.
     */
    private void doUpdate() {
        OkHttpUtils//
                .get()//
                .url(url)
                .tag(this)
                .build()//
                .connTimeOut(30000L)
                .readTimeOut(30000L)
                .writeTimeOut(30000L)
                .execute(new FileCallBack(target, appName)//
                {
                    @Override
                    public void inProgress(float progress, long total) {
                        // The library reports a fraction, e.g. 0.456 becomes 45.6 and rounds to
                        // 46.
                        downPercent = Math.round(progress * 100);
                        Log.i(TAG, "inProgress: " + downPercent);
                        // The bar is updated only on API 26 and above; the text is updated on
                        // every version.
                        if (Build.VERSION.SDK_INT >= 26) {
                            pb.setProgress(downPercent);
                            tvProgress.setText("正在下载:" + downPercent + "%");
                        } else {
                            tvProgress.setText("正在下载:" + downPercent + "%");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Canceled calls, such as those stopped by cancelTag in onDestroy, are
                        // only logged; real failures show the retry and cancel buttons.
                        if (call.isCanceled()) {
                            LogUtils.i("我在Error中 Cancel ....." + e);
                            call.cancel();
                        } else {
                            LogUtils.i("我stopSelf了" + e);
                            lTry.setVisibility(View.VISIBLE);
                            lCancel.setVisibility(View.VISIBLE);
                        }
                    }


                    @Override
                    public void onResponse(File file) {
                        LogUtils.i("response中 AppName的值>>>>>" + appName);

                        // The callback was built with target and appName, so destFile names the
                        // same location under destDir.
                        File destFile = new File(destDir, appName);
                        file.renameTo(destFile);
                        // An APK not signed like the installed app is deleted and retry offered,
                        // returning before any install.
                        if (!hasSameSignature(destFile)) {
                            FileUtils.deleteFile(destFile);
                            ToastUtils.showToast(UpdateActivity.this, "安装包校验失败,请重试");
                            lTry.setVisibility(View.VISIBLE);
                            lCancel.setVisibility(View.VISIBLE);
                            return;
                        }
                        // chmod 644 makes the file readable by other processes such as the
                        // installer; if exec fails the error is only printed.
                        String cmd = "chmod 644 " + destFile;
                        Runtime runtime = Runtime.getRuntime();
                        try {
                            runtime.exec(cmd);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        /**
                         * 开始安装
                         */
                        Intent intent = InstallUtil.startInstallAct(UpdateActivity.this.getApplicationContext(), downloadfile);

                        if (Build.VERSION.SDK_INT >= 26) {
                            tvProgress.setText("下载完成,请点击安装");
                        } else {
                            tvProgress.setText("下载完成,请点击安装");
                        }

                        // A one-second vibration signals completion just before the installer
                        // starts and this screen finishes.
                        Vibrator vibrator = (Vibrator) UpdateActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(1000);

                        startActivity(intent);

                        finish();
                    }
                });
    }




    @OnClick({R.id.ll_update_try, R.id.ll_update_cancel})
    public void onClick(View view) {
        // Retry hides both buttons and starts a fresh download with the same url and appName.
        if (view.getId() == R.id.ll_update_try) {
            lTry.setVisibility(View.GONE);
            lCancel.setVisibility(View.GONE);
            doUpdate();
        } else if (view.getId() == R.id.ll_update_cancel) {
            // Cancel leaves the update and returns to the main screen.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    /**
     * 判断是否有存储卡
     */
    private boolean isHasSdcard() {
        // True only when external storage state is MEDIA_MOUNTED.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    //禁掉返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed so this screen can't be left by them; other keys
        // go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any running download, so its callback reports a canceled call
        // instead of updating views.
        OkHttpUtils.getInstance().cancelTag(this);
    }


}
