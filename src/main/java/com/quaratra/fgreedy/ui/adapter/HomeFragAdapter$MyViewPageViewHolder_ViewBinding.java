/*
 * Links the home list's CustomViewpager to the holder's field and clears it in unbind.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.CustomViewpager;

public class HomeFragAdapter$MyViewPageViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.MyViewPageViewHolder target;

  /**
   * Throws if vp_home_viewpage is missing from source or not a CustomViewpager.
   */
  public HomeFragAdapter$MyViewPageViewHolder_ViewBinding(HomeFragAdapter.MyViewPageViewHolder target, View source) {
    this.target = target;

    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.vp_home_viewpage, "field 'mViewpage'", CustomViewpager.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.MyViewPageViewHolder target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpage = null;
  }
}
