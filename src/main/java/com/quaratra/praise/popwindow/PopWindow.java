/*
 * Shows a custom view in a full-width popup directly below an anchor view. The popup covers the
 * screen from the anchor's bottom edge down, with the content at the top and a tinted cover
 * filling the rest. Touching the cover, touching outside the popup or pressing back closes it. A
 * Builder collects the activity, content view and optional control-view animations, then its
 * show() builds and displays the window in one step. Each open and close can also play an
 * animation on a separate control view.
 */
package com.quaratra.praise.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quaratra.praise.popwindow.view.PopDownView;

/**
 * 从控件下方弹出的弹窗，下方半透明遮罩，点击遮罩关闭
 */
public class PopWindow {

    /**
     * Created once in the constructor; dismiss() and the dismiss listener act on this same window.
     */
    private final PopupWindow mPopupWindow;

    /**
     * Builds a vertical root with the white content panel first and the cover second, then sizes
     * the window from the anchor's on-screen position.
     */
    private PopWindow(final Builder builder, View anchor) {
        Activity activity = builder.activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        PopDownView popView = new PopDownView(activity, null);
        popView.setBackgroundColor(Color.WHITE);
        if (builder.view != null) {
            popView.addView(builder.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(popView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Clicking this cover goes through dismiss(), so the dismiss listener and its close
        // animation run as they do for any other close.
        View cover = new View(activity);
        cover.setBackgroundColor(0x80000000);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Height 0 with weight 1 makes the cover take all space left below the content panel.
        root.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The anchor's visible bottom is in screen coordinates; the window height is the screen
        // height minus that bottom, e.g. 1920 − 300 = 1620 px.
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        int height = activity.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;

        // If the anchor reaches the bottom of the screen, the difference is 0 or negative, so
        // MATCH_PARENT is used instead.
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background drawable, together with outside-touchable and focusable, lets
        // touches outside the window and the back key close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // Runs on every dismissal path, so the close animation plays however the window is closed;
        // it is skipped when the flag is false or no control view was set.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (builder.showControlAnim && builder.controlView != null) {
                    builder.controlView.startAnimation(AnimationUtils.loadAnimation(builder.activity, builder.closeAnimRes));
                }
            }
        });
    }

    /**
     * The open animation starts right after the window is shown, so it plays together with the
     * popup appearing.
     */
    private void show(Builder builder, View anchor) {
        mPopupWindow.showAsDropDown(anchor);
        if (builder.showControlAnim && builder.controlView != null) {
            builder.controlView.startAnimation(AnimationUtils.loadAnimation(builder.activity, builder.openAnimRes));
        }
    }

    /**
     * Calling this on a window that is not showing does nothing, so repeated calls are harmless.
     */
    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public enum PopWindowStyle {
        PopDown
    }

    /**
     * Holds the settings until show(); the activity is required because it supplies the context
     * for every view and animation.
     */
    public static class Builder {
        private final Activity activity;
        private PopWindowStyle style = PopWindowStyle.PopDown;
        private View view;
        private View controlView;
        private int openAnimRes;
        private int closeAnimRes;
        private boolean showControlAnim;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            this.style = style;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * 弹出/关闭时控制View（如箭头）执行的动画，controlView可为null
         */
        public Builder setControlViewAnim(View controlView, int openAnimRes, int closeAnimRes, boolean showAnim) {
            this.controlView = controlView;
            this.openAnimRes = openAnimRes;
            this.closeAnimRes = closeAnimRes;
            this.showControlAnim = showAnim;
            return this;
        }

        /**
         * 在 anchor 下方弹出
         */
        public PopWindow show(View anchor) {
            // Every call builds a new window, so callers must keep the returned instance to
            // dismiss that window later.
            PopWindow popWindow = new PopWindow(this, anchor);
            popWindow.show(this, anchor);
            return popWindow;
        }
    }
}
