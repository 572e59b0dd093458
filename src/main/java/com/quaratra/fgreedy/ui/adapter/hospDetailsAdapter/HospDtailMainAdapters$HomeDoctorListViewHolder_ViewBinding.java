/*
 * Binds the three views of the doctor-list holder by id from source, and clears them in unbind,
 * after which any further unbind throws. It runs inside ButterKnife.bind in the holder's
 * constructor, so the fields are set before that constructor uses recommRecyclerView and rlMore.
 */
package com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HospDtailMainAdapters$HomeDoctorListViewHolder_ViewBinding implements Unbinder {
  private HospDtailMainAdapters.HomeDoctorListViewHolder target;

  @UiThread
  public HospDtailMainAdapters$HomeDoctorListViewHolder_ViewBinding(
      HospDtailMainAdapters.HomeDoctorListViewHolder target, View source) {
    this.target = target;

    // The list field is filled from the generic recyclerView id, so the layout must carry that id,
    // and a missing or wrongly typed view throws.
    target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recommRecyclerView'", RecyclerView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.home_seckill_rl_more, "field 'rlMore'", RelativeLayout.class);
    target.tvSeckill = Utils.findRequiredViewAsType(source, R.id.home_seckill_tv1, "field 'tvSeckill'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospDtailMainAdapters.HomeDoctorListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommRecyclerView = null;
    target.rlMore = null;
    target.tvSeckill = null;
  }
}
