/*
 * Looks up the four views of a GoodsViewHolder's item layout by id and stores them in the holder's
 * fields. unbind later clears those fields and releases the holder, and it may run only once per
 * binding.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HospProjectListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private HospProjectListAdapter.GoodsViewHolder target;

  public HospProjectListAdapter$GoodsViewHolder_ViewBinding(HospProjectListAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type. The quoted field
    // name is used only in that error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'textView'", TextView.class);
    target.textViewPic = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'textViewPic'", TextView.class);
    target.tvGoodHosp = Utils.findRequiredViewAsType(source, R.id.goods_similar_btn, "field 'tvGoodHosp'", TextView.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.goods_imageview, "field 'roundedImageView'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HospProjectListAdapter.GoodsViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textViewPic = null;
    target.tvGoodHosp = null;
    target.roundedImageView = null;
  }
}
