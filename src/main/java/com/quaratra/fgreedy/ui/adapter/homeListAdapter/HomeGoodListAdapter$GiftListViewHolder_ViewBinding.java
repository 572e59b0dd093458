/*
 * Binds a HomeGoodListAdapter.GiftListViewHolder to a goods row. Five TextViews and one
 * RoundedImageView are found by id in the source view and stored in the holder, and unbind nulls
 * those six fields so the holder no longer keeps the views.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeGoodListAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  private HomeGoodListAdapter.GiftListViewHolder target;

  public HomeGoodListAdapter$GiftListViewHolder_ViewBinding(HomeGoodListAdapter.GiftListViewHolder target,
      View source) {
    this.target = target;

    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    // tvGoodDetail takes the view with id tv_good_content, and ivFollowImg below takes
    // mine_item_img, so the layout must keep these ids rather than ids that match the field names.
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
    target.tvOriginalPic = Utils.findRequiredViewAsType(source, R.id.tv_goods_original_price, "field 'tvOriginalPic'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HomeGoodListAdapter.GiftListViewHolder target = this.target;
    // Only the first unbind succeeds; any later call throws because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodTitle = null;
    target.tvGoodDetail = null;
    target.tvGoodPic = null;
    target.tvHospName = null;
    target.tvOriginalPic = null;
    target.ivFollowImg = null;
  }
}
