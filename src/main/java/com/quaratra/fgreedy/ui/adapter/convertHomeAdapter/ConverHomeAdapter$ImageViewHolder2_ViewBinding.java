/*
 * Binds the four image views and two text views of ConverHomeAdapter's ImageViewHolder2 by id,
 * then nulls them on unbind. Each typed lookup throws an IllegalStateException when its id is
 * missing or holds another type of view.
 */
package com.quaratra.fgreedy.ui.adapter.convertHomeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class ConverHomeAdapter$ImageViewHolder2_ViewBinding implements Unbinder {
  private ConverHomeAdapter.ImageViewHolder2 target;

  public ConverHomeAdapter$ImageViewHolder2_ViewBinding(ConverHomeAdapter.ImageViewHolder2 target, View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // Only two text views are bound against four images; the ids iv_3 and iv_4 have no text
    // counterpart in this holder.
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConverHomeAdapter.ImageViewHolder2 target = this.target;
    // Throws on a second unbind, because the first has already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.iv4 = null;
  }
}
