/*
 * Attaches the four views of the home adapter's image row to an ImageViewHolder and detaches them
 * again. The constructor looks up each view by id under the row's root view and casts it to its
 * type, failing if one is missing. unbind drops the holder reference before nulling its fields, so
 * a second call throws.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MainHomeAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private MainHomeAdapter.ImageViewHolder target;

  @UiThread
  public MainHomeAdapter$ImageViewHolder_ViewBinding(MainHomeAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only to label the error raised when the id is absent from
    // source.
    target.ivSeckill =
        Utils.findRequiredViewAsType(source, R.id.iv_seckill, "field 'ivSeckill'", ImageView.class);
    target.ivSignIn =
        Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
    target.ivNeckTicket =
        Utils.findRequiredViewAsType(source, R.id.iv_neck_ticket, "field 'ivNeckTicket'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change_, "field 'tvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSeckill = null;
    target.ivSignIn = null;
    target.ivNeckTicket = null;
    target.tvChange = null;
  }
}
