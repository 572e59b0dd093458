/*
 * Looks up the one image view a seckill view holder needs from its item layout and stores it in
 * the holder, and unbind later clears that reference so the holder no longer points at the view.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class SeckillListAdapter$SeckillViewHolder_ViewBinding implements Unbinder {
  private SeckillListAdapter.SeckillViewHolder target;

  @UiThread
  public SeckillListAdapter$SeckillViewHolder_ViewBinding(SeckillListAdapter.SeckillViewHolder target,
      View source) {
    this.target = target;

    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_video_list_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillListAdapter.SeckillViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
  }
}
