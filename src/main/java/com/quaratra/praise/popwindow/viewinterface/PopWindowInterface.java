/*
 * Declares what a popup content view must support: margins, replacing or adding content views,
 * adding item actions, and switching divider lines and a circular background on or off. Two nested
 * callbacks mark when showing or dismissing begins.
 */
package com.quaratra.praise.popwindow.viewinterface;

import android.view.View;

import com.quaratra.praise.popwindow.PopItemAction;

public interface PopWindowInterface {
    public void setPopWindowMargins(int left, int top, int right, int bottom);

    public void setView(View view);

    public void addContentView(View view);

    public void addItemAction(PopItemAction item);

    public void setIsShowLine(boolean isShowline);

    public void setIsShowCircleBackground(boolean isShow);

    /**
     * Both callbacks receive the popup interface itself, so a listener can act on the popup that
     * triggered it.
     */
    public interface OnStartShowListener {
        public void onStartShow(PopWindowInterface contentView);
    }

    public interface OnStartDismissListener {
        public void onStartDismiss(PopWindowInterface v);
    }

}
