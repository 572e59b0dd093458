// Stand-in for ShareSDK (Mob), not served: a third-party sign-in/share service that cannot be reached here, so it
// is not rebuilt. initSDK does nothing; getPlatform gives a Platform whose actions end through the listener's
// onError path (see Platform).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
