/*
 * Binds a hot-recommendation view holder to its layout: the constructor looks up six child views
 * in source by id and stores each, cast to its expected type, in a holder field.
 * findRequiredViewAsType fails with an exception naming the field when a view is missing or has
 * another type. unbind nulls those fields and the stored target.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HotRecommAdapters$HotRecommViewHolder_ViewBinding implements Unbinder {
  private HotRecommAdapters.HotRecommViewHolder target;

  public HotRecommAdapters$HotRecommViewHolder_ViewBinding(HotRecommAdapters.HotRecommViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_title1, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_content1, "field 'tvContent'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", RoundedImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_price1, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_stock, "field 'tvStock'", TextView.class);
    target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HotRecommAdapters.HotRecommViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.iv = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.hotlll = null;
  }
}
