/*
 * Links six tab-title text views of the home list header to the holder's fields by id, and clears
 * them in unbind.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HomeFragAdapter$MyViewPageTitleViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.MyViewPageTitleViewHolder target;

  /**
   * Each lookup throws if its id is absent from source or is not a TextView, so the header layout
   * needs all six ids.
   */
  public HomeFragAdapter$MyViewPageTitleViewHolder_ViewBinding(HomeFragAdapter.MyViewPageTitleViewHolder target, View source) {
    this.target = target;

    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_like, "field 'tvLike'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_doctor, "field 'tvDoctor'", TextView.class);
    target.tvChosen = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_chosen, "field 'tvChosen'", TextView.class);
    // The field name is kept as spelled in the holder.
    target.tvospital = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_hospital, "field 'tvospital'", TextView.class);
    target.tvGoodStore = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore'", TextView.class);
    target.tvBigShot = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_big_shot, "field 'tvBigShot'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.MyViewPageTitleViewHolder target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder release the views.
    target.tvLike = null;
    target.tvDoctor = null;
    target.tvChosen = null;
    target.tvospital = null;
    target.tvGoodStore = null;
    target.tvBigShot = null;
  }
}
