/*
 * Binds the iv field of an image row holder to its ImageView by id and throws, naming the field,
 * if the id is missing or the view is not an ImageView. unbind clears the field and throws if
 * called again.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HotRecommAdaptersss$HotRecommViewHolder_ViewBinding implements Unbinder {
  private HotRecommAdaptersss.HotRecommViewHolder target;

  public HotRecommAdaptersss$HotRecommViewHolder_ViewBinding(HotRecommAdaptersss.HotRecommViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotRecommAdaptersss.HotRecommViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
