/*
 * Binds five child views of a good-item row to the fields of a GoodViewHolder and later releases
 * them. The constructor looks up each view by id in the source view and stores it in the holder.
 * After that, unbind may be called once, and it drops the holder's references to those views.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class SmartStoreTopDetailAdapter$GoodViewHolder_ViewBinding implements Unbinder {

    private SmartStoreTopDetailAdapter.GoodViewHolder target;

    

    public SmartStoreTopDetailAdapter$GoodViewHolder_ViewBinding(SmartStoreTopDetailAdapter.GoodViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found in source or the view is not of the given
        // class, and the quoted field name is part of that error message.
        target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", ImageView.class);
        target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
        target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
        target.tvGoodListHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvGoodListHospName'", TextView.class);
        target.tvMyInfoFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_num, "field 'tvMyInfoFollowNum'", TextView.class);
    }


    @Override
    public void unbind() {
        SmartStoreTopDetailAdapter.GoodViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any second unbind fail the check above
        // and throw.
        this.target = null;



        target.mineItemImg = null;
        target.tvGoodContent = null;
        target.tvGoodPic = null;
        target.tvGoodListHospName = null;
        target.tvMyInfoFollowNum = null;
    }
}
