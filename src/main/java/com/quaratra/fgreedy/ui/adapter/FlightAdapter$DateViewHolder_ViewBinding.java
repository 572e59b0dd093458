/*
 * Binds a DateViewHolder's icon, button and two text views by looking each one up by id in the
 * source view and storing it on the holder; a view that is missing or of the wrong type fails at
 * construction. unbind then clears the holder reference and all four fields, so the views are no
 * longer held.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class FlightAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private FlightAdapter.DateViewHolder target;

  public FlightAdapter$DateViewHolder_ViewBinding(FlightAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    target.vipItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon_1, "field 'vipItemIcon'", ImageView.class);
    target.tvVipBtn = Utils.findRequiredViewAsType(source, R.id.btn_vip_text_1, "field 'tvVipBtn'", TextView.class);
    target.tvTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_text_1, "field 'tvTextView1'", TextView.class);
    target.tvTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_text_2, "field 'tvTextView2'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightAdapter.DateViewHolder target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipItemIcon = null;
    target.tvVipBtn = null;
    target.tvTextView1 = null;
    target.tvTextView2 = null;
  }
}
