/*
 * Wires the four views of an ImageViewHolder row to its fields by id and clears them again on
 * unbind. Unbind is allowed only once, because target is null afterwards.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageViewHolder_ViewBinding implements Unbinder {
    private ImageViewHolder target;

    /**
     * Runs through ButterKnife.bind in ImageViewHolder's constructor, before that constructor
     * reads the image fields.
     */
    public ImageViewHolder_ViewBinding(ImageViewHolder target, View source) {
        this.target = target;

        target.ivSeckill = Utils.findRequiredViewAsType(source, R.id.iv_seckill, "field 'ivSeckill'", RoundedImageView.class);
        target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'ivSignIn'", RoundedImageView.class);
        target.ivNeckTicket = Utils.findRequiredViewAsType(source, R.id.iv_neck_ticket, "field 'ivNeckTicket'", RoundedImageView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change_, "field 'tvChange'", TextView.class);

    }

    @Override
    public void unbind() {
        ImageViewHolder target = this.target;
        // Guards against a second unbind, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivSeckill = null;
        target.ivSignIn = null;
        target.ivNeckTicket = null;
        target.tvChange = null;

    }
}
