/*
 * Share dialog with three labels that also shows a poster image above the grid; getSharePictorial
 * returns that ImageView for the caller to fill.
 */
package com.quaratra.praise.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 项目分享弹窗：海报图 + 0 保存图片，1 微信，2 朋友圈
 */
public class ProjectShareDialog extends CustomShareDialog {

    /**
     * Assigned in createView, which the superclass constructor calls; with no initializer, it
     * keeps that value afterwards.
     */
    private ImageView ivPictorial;

    public ProjectShareDialog(Context context) {
        super(context, new String[]{"保存图片", "微信", "朋友圈"});
    }

    @Override
    LinearLayout createView(Context context, String[] items) {
        LinearLayout root = super.createView(context, items);
        ivPictorial = new ImageView(context);
        ivPictorial.setAdjustViewBounds(true);
        ivPictorial.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Index 0 puts the image above the grid and the cancel row.
        root.addView(ivPictorial, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    public ImageView getSharePictorial() {
        return ivPictorial;
    }
}
