/*
 * Binds the ConverItemAdapter.ViewHolder fields to views. The constructor finds the title, price
 * and rounded image views by id in the row and assigns them, and unbind clears them again.
 * Butterknife's findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.quaratra.fgreedy.ui.adapter.mConverAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaratra.fgreedy.R;

public class ConverItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConverItemAdapter.ViewHolder target;

  public ConverItemAdapter$ViewHolder_ViewBinding(ConverItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_imgs, "field 'ItemImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ConverItemAdapter.ViewHolder target = this.target;
    // A second unbind call fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPic = null;
    target.ItemImg = null;
  }
}
