/*
 * Shows an animated CircularProgressDrawable, built in the constructor with a round-capped stroke
 * of 2 passed through ContextExtensions.dp2px, an arrow and the theme color, and runs its
 * animation only while the view is attached.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.extensions.ContextExtensions;

public class ProgressImageView extends ImageView {

    private CircularProgressDrawable drawable;

    /**
     * Returns the held progress drawable, which may differ from what ImageView displays:
     * setDrawable changes only this field, which attach and detach then start and stop, without
     * calling setImageDrawable.
     */
    @Override
    public CircularProgressDrawable getDrawable() {
        return drawable;
    }

    public void setDrawable(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The field must be non-null here and on detach, so it must not be set to null while the
        // view can attach.
        drawable.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        drawable.stop();
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs,int defStyleAttrs){
        super(context, attrs, defStyleAttrs);
        drawable = new CircularProgressDrawable(context);
        drawable.setStrokeWidth(ContextExtensions.dp2px(context, 2f));
        drawable.setStrokeCap(Paint.Cap.ROUND);
        drawable.setArrowEnabled(true);
        drawable.setColorSchemeColors(context.getResources().getColor(R.color.themeColor));
        setImageDrawable(drawable);
    }

}
