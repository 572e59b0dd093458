/*
 * Binds an ItemViewHolder to the views of one inflated list item and later releases them. The
 * constructor looks up fourteen views in the source view by resource id and stores each in the
 * matching holder field. unbind sets the same fields back to null so the holder stops referencing
 * those views. The holder's fields are usable only after construction, and unbind can succeed only
 * once.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.view.CommonTextView;
import com.quaratra.fgreedy.view.CustomCountDownTimerViewColor;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeDialogAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which also marks the binding
   * as released.
   */
  private HomeDialogAdapter.ItemViewHolder target;

  /**
   * Every lookup is required: findRequiredViewAsType throws, naming the field in its message, if
   * the id is absent under source or the view is not of the requested class, so a layout lacking
   * any one of these ids cannot be bound at all.
   */
  public HomeDialogAdapter$ItemViewHolder_ViewBinding(HomeDialogAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", RoundedImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodName'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", CommonTextView.class);
    target.tvGoodOriginPic = Utils.findRequiredViewAsType(source, R.id.tv_good_origin_price, "field 'tvGoodOriginPic'", TextView.class);
    target.tvGoodListHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvGoodListHospName'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvCouponN = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponN'", TextView.class);
    target.ivBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
    target.tvCouponSy = Utils.findRequiredViewAsType(source, R.id.tv_good_pic_coupon_symbol, "field 'tvCouponSy'", TextView.class);
    target.tvGoodPic2 = Utils.findRequiredViewAsType(source, R.id.tv_good_pic2, "field 'tvGoodPic2'", CommonTextView.class);
    target.tvGoodOriginPic2 = Utils.findRequiredViewAsType(source, R.id.tv_good_origin_price2, "field 'tvGoodOriginPic2'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.item_goods_detial_tv_end, "field 'tvEnd'", TextView.class);
    target.tvEnds = Utils.findRequiredViewAsType(source, R.id.item_goods_detial_tv_ends, "field 'tvEnds'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.item_goods_detial_timer, "field 'timer'", CustomCountDownTimerViewColor.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before clearing means a second unbind call finds
    // null and throws, instead of silently clearing an already-cleared holder.
    HomeDialogAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineItemImg = null;
    target.tvGoodName = null;
    target.tvGoodPic = null;
    target.tvGoodOriginPic = null;
    target.tvGoodListHospName = null;
    target.tvFollowNum = null;
    target.tvCouponN = null;
    target.ivBtn = null;
    target.tvCouponSy = null;
    target.tvGoodPic2 = null;
    target.tvGoodOriginPic2 = null;
    target.tvEnd = null;
    target.tvEnds = null;
    target.timer = null;
  }
}
