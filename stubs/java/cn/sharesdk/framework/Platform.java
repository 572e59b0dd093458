// Stand-in for ShareSDK (Mob), not served: one sign-in/share platform. No Mob service is reachable from here, so
// never signed in, and showUser (and a share through onekeyshare) ends with the listener's onError, posted to the
// main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    static final int ACTION_USER_INFOR = 8;
    static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /**
     * The argument is ignored here. In ShareSDK, passing true turns off sign-in through the
     * platform's own client app.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void showUser(String account) {
        fail(listener, ACTION_USER_INFOR);
    }

    /** 服务不可达：在主线程回调 onError */
    void fail(final PlatformActionListener l, final int action) {
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action,
                        new Throwable("ShareSDK stand-in: the " + name + " service cannot be reached"));
            }
        });
    }

    /** onekeyshare 的分享入口 */
    public void share(PlatformActionListener l) {
        fail(l, ACTION_SHARE);
    }
}
