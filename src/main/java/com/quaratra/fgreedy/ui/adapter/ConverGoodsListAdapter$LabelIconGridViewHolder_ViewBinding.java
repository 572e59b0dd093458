/*
 * Binds the holder's mFlow field to the TagFlowLayout with id tagflowlayout inside the row view,
 * and clears it again on unbind.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

import tordalin.flexbox.widget.TagFlowLayout;

public class ConverGoodsListAdapter$LabelIconGridViewHolder_ViewBinding implements Unbinder {
  private ConverGoodsListAdapter.LabelIconGridViewHolder target;

  public ConverGoodsListAdapter$LabelIconGridViewHolder_ViewBinding(ConverGoodsListAdapter.LabelIconGridViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the view is missing or not a TagFlowLayout.
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'mFlow'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ConverGoodsListAdapter.LabelIconGridViewHolder target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlow = null;
  }
}
