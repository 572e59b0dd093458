// Stand-in for AMap's location SDK (com.amap.api:location). The real 5.5.0 jar is served, but it is a device
// service: under Robolectric its listener is never called. This client answers every request with "no fix"
// through the listener, on the main thread, so the app's own fallback (/app/genericClass/location) runs.
// setTestFix is for tests only (the app never calls it): it makes the next answer a fix at the given place.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** AMap's error code for "location failed, no network/GPS fix" */
    private static final int ERROR_NO_FIX = 4;

    private AMapLocationListener listener;
    private static AMapLocation testFix;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** 仅供测试：让下一次定位得到这个位置 */
    public static void setTestFix(String city, double latitude, double longitude) {
        testFix = new AMapLocation(city, latitude, longitude);
    }

    public void startLocation() {
        final AMapLocationListener l = listener;
        if (l == null) {
            return;
        }
        final AMapLocation answer = testFix != null ? testFix : new AMapLocation(ERROR_NO_FIX);
        testFix = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onLocationChanged(answer);
            }
        });
    }
}
