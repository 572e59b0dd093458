/*
 * Links the rounded shop image and five text views of a "mine" list row to the holder's fields by
 * id, and clears them in unbind.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineAdapter$MyInfoItemViewHolder_ViewBinding implements Unbinder {
  private MineAdapter.MyInfoItemViewHolder target;

  /**
   * Each lookup throws if its id is absent from source or of the wrong type, so the row layout
   * must contain all six ids.
   */
  public MineAdapter$MyInfoItemViewHolder_ViewBinding(MineAdapter.MyInfoItemViewHolder target, View source) {
    this.target = target;

    // Must be a RoundedImageView from the praise library, not a plain ImageView.
    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvPic2 = Utils.findRequiredViewAsType(source, R.id.tv_pic2, "field 'tvPic2'", TextView.class);
    target.tvItemBuy = Utils.findRequiredViewAsType(source, R.id.tv_item_buy, "field 'tvItemBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAdapter.MyInfoItemViewHolder target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its views.
    target.itemPartakeShopImg = null;
    target.tvTitle = null;
    target.tvHeading = null;
    target.tvPic = null;
    target.tvPic2 = null;
    target.tvItemBuy = null;
  }
}
