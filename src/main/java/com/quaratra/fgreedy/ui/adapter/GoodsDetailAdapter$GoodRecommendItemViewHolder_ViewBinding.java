/*
 * Binds the recommendation item holder's four views, an image and three text views, from an item
 * layout, and releases them in unbind. The constructor must run first. unbind then clears the
 * target and the fields, and it may run only once.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsDetailAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.GoodRecommendItemViewHolder target;

  @UiThread
  public GoodsDetailAdapter$GoodRecommendItemViewHolder_ViewBinding(
      GoodsDetailAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    // As in the banner binding, a missing id or a view of the wrong class makes the lookup throw
    // and name the field.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_hospital_name, "field 'tvHospitalName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailAdapter.GoodRecommendItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.ItemImg = null;
    target.tvTitle = null;
    target.tvPic = null;
    target.tvHospitalName = null;
  }
}
