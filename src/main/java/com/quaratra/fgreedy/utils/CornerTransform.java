/*
 * Glide transformation that center-crops the image to the requested size and redraws it with
 * rounded corners, optionally keeping chosen corners square. transform paints the cropped bitmap
 * through a BitmapShader, first as a rounded rectangle and then as radius-sized squares over each
 * excluded corner. getId folds the radius and the four flags into the cache key, so differently
 * shaped results are cached apart.
 */
package com.quaratra.fgreedy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角(居中裁剪后), 可指定某些角不做圆角
 */
public class CornerTransform extends BitmapTransformation {

    private float radius;
    /**
     * All four are false by default, so every corner is rounded until setExceptCorner is called.
     */
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    /**
     * 设置哪些角不需要圆角(true 为保持直角)
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Passes a pooled bitmap for the crop to draw into, when the pool has one.
        Bitmap source = com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(
                pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888), toTransform, outWidth, outHeight);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Uses a pooled bitmap of the same size when one exists, otherwise allocates a new one.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        //不需要圆角的角用直角盖住
        if (exceptLeftTop) {
            // Each square repaints its corner with the same shader, filling it with image pixels.
            // With width 200 and radius 16, the top-right square spans x 184 to 200 and y 0 to 16.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // The crop goes back to the pool, or is recycled if the pool refuses it, only when it is a
        // separate bitmap from the input.
        if (source != toTransform && !pool.put(source)) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        return CornerTransform.class.getName() + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }
}
