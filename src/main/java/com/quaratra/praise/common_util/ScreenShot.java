/*
 * Renders an Activity's decor view into a bitmap, writes it as a PNG into the app's files
 * directory, and keeps the absolute path in a static field. Callers read getPath after shoot: it
 * holds the path of the last successful shot, and null before any shot has succeeded.
 */
package com.quaratra.praise.common_util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 截屏并保存到文件
 */
public class ScreenShot {

    /**
     * Updated only when writing succeeds, so a failed shot leaves the previous path in place.
     */
    private static String path;

    private ScreenShot() {
    }

    public static void shoot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that has not been laid out reports zero size; it is then measured and laid out at
        // the full display size so draw has an area to paint.
        if (width <= 0 || height <= 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
            height = activity.getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // getExternalFilesDir gives null when external storage is unavailable; the internal files
        // directory is used instead.
        File dir = activity.getExternalFilesDir(null);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // The millisecond timestamp in the name keeps successive shots from overwriting each
        // other.
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            path = file.getAbsolutePath();
        } catch (Exception e) {
            // Failures are only printed; the method returns normally and path keeps its old value.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            // Recycled whether or not the write succeeded, since nothing reads the bitmap after
            // the file is written.
            bitmap.recycle();
        }
    }

    public static String getPath() {
        return path;
    }
}
