// Stand-in for AMap's location SDK (com.amap.api:location). The real 5.5.0 jar is served, but it is a device
// service: under Robolectric its listener is never called. This client answers every request with "no fix"
// through the listener, on the main thread, so the app's own fallback (/app/genericClass/location) runs.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** AMap's error code for "location failed, no network/GPS fix" */
    private static final int ERROR_NO_FIX = 4;

    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocationListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onLocationChanged(new AMapLocation(ERROR_NO_FIX));
            }
        });
    }
}
