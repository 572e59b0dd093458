/*
 * Wires the hospital-row holder of HomeHospListAdapters to its row view, resolving eight views by
 * id into fields, and unbind nulls them again. It has the same shape as the doctor-row binding but
 * has only one nested list, and shows address and name views in place of rank and hospital.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class HomeHospListAdapters$GiftListViewHolder_ViewBinding implements Unbinder {
  private HomeHospListAdapters.GiftListViewHolder target;

  @UiThread
  public HomeHospListAdapters$GiftListViewHolder_ViewBinding(
      HomeHospListAdapters.GiftListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the view lacks the id or the view has
    // another type, so layout_home_hosp_list_items must provide all eight ids.
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", RoundedImageView.class);
    target.tvHospProve = Utils.findRequiredViewAsType(source, R.id.tv_hosp_prove, "field 'tvHospProve'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.tvHospAdd = Utils.findRequiredViewAsType(source, R.id.tv_hosp_add, "field 'tvHospAdd'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvBespoke = Utils.findRequiredViewAsType(source, R.id.tv_bespoke, "field 'tvBespoke'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView, "field 'labelRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHospListAdapters.GiftListViewHolder target = this.target;
    // Target is cleared before the fields, so only the first unbind succeeds and every later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHospImg = null;
    target.tvHospProve = null;
    target.tvHospName = null;
    target.tvHospAdd = null;
    target.tvJuli = null;
    target.tvBespoke = null;
    target.mStar = null;
    target.labelRecyclerView = null;
  }
}
