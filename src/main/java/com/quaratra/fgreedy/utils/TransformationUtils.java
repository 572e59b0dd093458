/*
 * Glide target that shows the loaded bitmap and then sets the ImageView's height so the bitmap
 * keeps its aspect ratio at the view's current width.
 */
package com.quaratra.fgreedy.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide 目标: 按图片宽高比设置 ImageView 的高度(宽度不变)
 */
public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private ImageView target;

    public TransformationUtils(ImageView target) {
        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // The bitmap is set first, so a null resource clears the image and leaves the size
        // unchanged.
        view.setImageBitmap(resource);
        if (resource == null) {
            return;
        }
        int imageWidth = resource.getWidth();
        int imageHeight = resource.getHeight();
        // A 1080 px wide view and an 800×600 bitmap give round(1080×600/800) = 810 px; the float
        // cast avoids integer truncation.
        int height = Math.round((float) target.getWidth() * imageHeight / imageWidth);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = height;
        target.setLayoutParams(params);
    }
}
