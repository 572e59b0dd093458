// Stand-in for ZXingLite 1.x (com.king.zxing:zxing-lite), not served: written from the app's calls.
// The camera is a device: this helper opens no camera, so its lifecycle calls do nothing visible and it never
// reports a scan result to the OnCaptureCallback. The options are kept. Picture decoding: util.CodeUtils.
package com.king.zxing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

public class CaptureHelper {
    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View ivTorch;
    private OnCaptureCallback onCaptureCallback;
    private boolean playBeep;
    private boolean vibrate;
    private boolean supportVerticalCode;
    private boolean continuousScan;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.ivTorch = ivTorch;
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Always false, with no zooming; the library's helper uses pinch touches to zoom the open
     * camera.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }
}
