/*
 * Binds four views of a home image row, three ImageViews and the change TextView, to the holder's
 * fields by id. A missing id or a wrong view type makes the constructor throw, with the field
 * named in the message.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HomeFragAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.ImageViewHolder target;

  public HomeFragAdapter$ImageViewHolder_ViewBinding(HomeFragAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.ivSeckill = Utils.findRequiredViewAsType(source, R.id.iv_home_item_seckill, "field 'ivSeckill'", ImageView.class);
    target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.iv_home_signIn, "field 'ivSignIn'", ImageView.class);
    target.ivNeckTicket = Utils.findRequiredViewAsType(source, R.id.iv_home_neck_visit_card, "field 'ivNeckTicket'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_change, "field 'tvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the fields are cleared, so a repeated unbind fails at the
    // check above instead of clearing again.
    this.target = null;

    target.ivSeckill = null;
    target.ivSignIn = null;
    target.ivNeckTicket = null;
    target.tvChange = null;
  }
}
