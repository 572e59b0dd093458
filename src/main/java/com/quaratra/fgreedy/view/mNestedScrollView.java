/*
 * NestedScrollView that forwards every scroll position change to one optional callback, passing
 * the new and previous horizontal and vertical offsets in pixels.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 带滚动回调的 NestedScrollView
 */
public class mNestedScrollView extends NestedScrollView {

    private Callbacks mCallbacks;

    public mNestedScrollView(Context context) {
        super(context);
    }

    public mNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public mNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallbacks(Callbacks callbacks) {
        // Only one callback is kept; a new one replaces the old one, and null stops forwarding.
        this.mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, and then the callback receives the same four values.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface Callbacks {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
