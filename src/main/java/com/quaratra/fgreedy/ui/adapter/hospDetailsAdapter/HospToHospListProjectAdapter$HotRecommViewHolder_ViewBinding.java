/*
 * Binds the four views of HospToHospListProjectAdapter's holder by resource id and releases them
 * again in unbind. The constructor fills every field at once, and unbind clears them all and may
 * run only once per binding.
 */
package com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HospToHospListProjectAdapter$HotRecommViewHolder_ViewBinding implements Unbinder {
  private HospToHospListProjectAdapter.HotRecommViewHolder target;

  @UiThread
  public HospToHospListProjectAdapter$HotRecommViewHolder_ViewBinding(
      HospToHospListProjectAdapter.HotRecommViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvPrice'", TextView.class);
    target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HospToHospListProjectAdapter.HotRecommViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv = null;
    target.tvPrice = null;
    target.hotlll = null;
  }
}
