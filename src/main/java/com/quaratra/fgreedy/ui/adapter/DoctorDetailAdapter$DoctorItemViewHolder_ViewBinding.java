/*
 * Binds a doctor-detail item view holder's two text views and its rounded image to views found by
 * id in the source view. unbind clears those three fields once and throws on any later call. No
 * listeners are attached.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DoctorDetailAdapter$DoctorItemViewHolder_ViewBinding implements Unbinder {
    private DoctorDetailAdapter.DoctorItemViewHolder target;

    public DoctorDetailAdapter$DoctorItemViewHolder_ViewBinding(DoctorDetailAdapter.DoctorItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the found view is not the
        // requested type, so the layout must contain all three views.
        target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
        target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
        target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        DoctorDetailAdapter.DoctorItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so that a second unbind call hits the check above.
        this.target = null;

        target.tvGoodTitle = null;
        target.tvGoodPic = null;
        target.ivFollowImg = null;
    }
}
