/*
 * Connects a GoodRecommendItemViewHolder to the views of its inflated row. The constructor looks
 * up each id in the source view and stores the cast view in the matching holder field, and unbind
 * later nulls those fields. Binding must happen before the holder's fields are read, and unbind
 * can succeed only once.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ConverGoodListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private ConverGoodListAdapter.GoodRecommendItemViewHolder target;

  @UiThread
  public ConverGoodListAdapter$GoodRecommendItemViewHolder_ViewBinding(
      ConverGoodListAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, and the error names the field.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_imgs, "field 'ItemImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvMarketPic = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_market_pic, "field 'tvMarketPic'", TextView.class);
    target.tvGoodOriginPic1 = Utils.findRequiredViewAsType(source, R.id.tv_good_origin_price1, "field 'tvGoodOriginPic1'", TextView.class);
    target.tvGoodOriginPic2 = Utils.findRequiredViewAsType(source, R.id.tv_good_origin_price2, "field 'tvGoodOriginPic2'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so the holder's fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConverGoodListAdapter.GoodRecommendItemViewHolder target = this.target;
    // A second call throws, because the first call cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemImg = null;
    target.tvTitle = null;
    target.tvPic = null;
    target.tvMarketPic = null;
    target.tvGoodOriginPic1 = null;
    target.tvGoodOriginPic2 = null;
  }
}
