/*
 * Wires an AIAdapter.BannerViewHolder's three TextView fields to views in its row layout, and
 * later clears them again. The constructor looks up each view by id inside source, and unbind
 * drops every reference and can succeed only once per binding.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class AIAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private AIAdapter.BannerViewHolder target;

  @UiThread
  public AIAdapter$BannerViewHolder_ViewBinding(AIAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // The lookup fails when the id is absent from source or the view is not a TextView, and the
    // quoted field name labels that failure message.
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
    target.tvFaceAnalysis1Title = Utils.findRequiredViewAsType(source, R.id.tv_face_analysis_1_title, "field 'tvFaceAnalysis1Title'", TextView.class);
    target.tvFaceAnalysis1Content = Utils.findRequiredViewAsType(source, R.id.tv_face_analysis_1_content, "field 'tvFaceAnalysis1Content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIAdapter.BannerViewHolder target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemNum = null;
    target.tvFaceAnalysis1Title = null;
    target.tvFaceAnalysis1Content = null;
  }
}
