/*
 * Sets up process-wide services when the app starts and holds static state shared across screens.
 * onCreate stores the instance in a static field, then initializes screen metrics, toasts, fonts,
 * the HTTP client, the WeChat API and the Fresco image pipeline, in that order. Static helpers
 * such as isAppExist and getContext read the stored instance, so they depend on onCreate having
 * run. A static stack holds activities added by push and removed by pop, and exit drains it by
 * finishing each one.
 */
package com.quaratra.fgreedy.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.widget.controller.TextField;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.WindowDisplayManager;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApplication extends MultiDexApplication {

    private static final String TAG = "MyApplication";
    private Typeface mPingFangTf;

    public static MyApplication mApplication = null;
    //保存 Activity 入栈
    public static Stack<Activity> atyStack = new Stack<Activity>();
    /**
     * Filled by initialize from WindowDisplayManager; it stays 0.0f until onCreate has run.
     */
    public static float ratio = 0.0f;
    public static boolean isRefesh = true;
    public static boolean orderDetial = true;
    /**
     * 订单分销刷新，true,就刷新
     */
    public static boolean orderListRefresh = false;
    /**
     * 订单分销,是否更改价格退出，刷新列表
     */
    public static boolean orderlistReceiver = false;

    /**
     * 吐司
     */
    public static ToastUtils instant;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the Fresco configs below, getContext and isAppExist all read
        // mApplication.
        mApplication = this;
        ScreenUtil.init(this);
        initialize();
        ToastUtils.instant();
        instant = ToastUtils.init(MyApplication.this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .addCustomStyle(TextField.class, R.attr.textFieldStyle).build());
        //判断是否弹出了协议提示框，没有弹出就调用初始化
        if (!UserUtils.getInstance().getIsFirstShowProtocol()) {
            // ShareSDK is initialized here only when getIsFirstShowProtocol returns false;
            // otherwise this startup path skips it.
            ShareSDK.initSDK(this);
        }
        UserUtils.getInstance().saveIsFirstDirectShowDialog(true);

        // Connect and read timeouts are 60000 ms each, so a request can wait up to 60 s to connect
        // and another 60 s between reads.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .build();

        // Passes the configured client so OkHttpUtils' shared instance is built around these
        // timeouts.
        OkHttpUtils.getInstance(okHttpClient);



        // Created with a null app id; the id is supplied by registerApp on the next line.
        mWxApi = WXAPIFactory.createWXAPI(this, null);

        //将应用的appId注册到微信
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");

        /**
         * 图片缓存
         */
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(mApplication)
                .setBaseDirectoryName("rsSystemPicCache")
                .setMaxCacheSize(200 * 1024 * 1024)//最大缓存空间200M
                .setMaxCacheSizeOnLowDiskSpace(100 * 1024 * 1024)//当存储空间小时最大空间100M
                .setMaxCacheSizeOnVeryLowDiskSpace(50 * 1024 * 1024)//当存储空间特别小时最大缓存50M
                .setMaxCacheSize(80 * 1024 * 1024)//缓存图片基本大小为80M
                .build();

        // Downsampling only takes effect for requests that set resize options; resize and rotate
        // stays off for network images.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(mApplication)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setResizeAndRotateEnabledForNetwork(false)
                .setDownsampleEnabled(true)//resizeOptions调用的时候有效
                .build();
        Fresco.initialize(mApplication, config);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes stored in them can load
        // during startup.
        MultiDex.install(this);
    }

    /**
     * 判断包名对应的是否存在App
     */
    public static boolean isAppExist(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            // Flag 0 fetches basic package info only. The match ignores case, and a null or empty
            // name returns false without a lookup.
            List<PackageInfo> list = mApplication.getPackageManager().getInstalledPackages(0);
            for (PackageInfo info : list) {
                //遍历每个应用的包名，找到就赶紧return true
                if (packageName.equalsIgnoreCase(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取当前缩放比例
     */
    private void initialize() {
        ratio = WindowDisplayManager.getRatio(MyApplication.this);
    }


    /**
     * Returns null if called before onCreate has stored the instance.
     */
    public static synchronized MyApplication getContext() {
        return mApplication;
    }

    public Typeface getPingFang() {
        // Loaded once from assets and cached, so later calls return the same Typeface.
        if (mPingFangTf == null) {
            mPingFangTf = Typeface.createFromAsset(getAssets(), "fonts/DIN-Medium.otf");
        }
        return mPingFangTf;
    }

    public static void push(Activity currentActivity) {
        atyStack.push(currentActivity);
    }

    public static void pop(Activity currentActivity) {
        // Removes only the first matching entry and does nothing if the activity is absent; an
        // activity pushed twice leaves one copy behind.
        atyStack.remove(currentActivity);
    }

    // 遍历所有存在的activity 并关闭
    public static void exit() {
        emptyTheStackAndExit();
    }


    private static void emptyTheStackAndExit() {
        while (!atyStack.isEmpty()) {
            // Each activity is removed before finish is called, and the loop ends once the stack
            // is empty.
            atyStack.pop().finish();
        }
    }

    /**
     * 返回栈中Activity的数量
     */
    public static int getActivitySize() {
        if (atyStack != null) {
            return atyStack.size();
        } else {
            return 0;
        }
    }

    /**
     * 根据Class获取制定的ACtivity
     */
    public static Activity getActivity(Class<?> cls) {
        //当栈中没有对应的Activity时返回null
        if (atyStack == null) {
            return null;
        }
        // Iterates from the oldest entry to the newest, so it returns the earliest-pushed activity
        // of exactly this class; subclasses do not match.
        for (Activity screen : atyStack) {
            if (screen.getClass().equals(cls)) {
                return screen;
            }
        }
        return null;
    }


    /**
     * 用来发启微信支付
     */
    public static IWXAPI mWxApi;

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Forwards the same trim level so Glide can release cached memory in step with the system
        // request.
        Glide.with(this).onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.with(this).onLowMemory();
    }
}
