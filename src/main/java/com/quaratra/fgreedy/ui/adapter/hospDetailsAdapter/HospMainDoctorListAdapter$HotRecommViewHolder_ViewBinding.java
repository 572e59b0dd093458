/*
 * Binds the five views of a doctor list row onto the view holder's fields by id, with no click
 * handling. unbind clears those fields once and rejects a second call.
 */
package com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class HospMainDoctorListAdapter$HotRecommViewHolder_ViewBinding implements Unbinder {
  private HospMainDoctorListAdapter.HotRecommViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws if its id is missing from source or the view has
   * the wrong type, so the row layout must provide all five ids.
   */
  @UiThread
  public HospMainDoctorListAdapter$HotRecommViewHolder_ViewBinding(
      HospMainDoctorListAdapter.HotRecommViewHolder target, View source) {
    this.target = target;

    target.ivDocotrHead = Utils.findRequiredViewAsType(source, R.id.iv_docotr_head, "field 'ivDocotrHead'", RoundedImageView.class);
    target.tvDocotrName = Utils.findRequiredViewAsType(source, R.id.tv_docotr_name, "field 'tvDocotrName'", TextView.class);
    target.tvDocotrPhysician = Utils.findRequiredViewAsType(source, R.id.tv_docotr_physician, "field 'tvDocotrPhysician'", TextView.class);
    target.tvDocotrScore = Utils.findRequiredViewAsType(source, R.id.tv_docotr_score, "field 'tvDocotrScore'", TextView.class);
    // The field hotlll is filled from the id home_hot_ll1, so the two names must not be assumed to
    // match.
    target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HospMainDoctorListAdapter.HotRecommViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDocotrHead = null;
    target.tvDocotrName = null;
    target.tvDocotrPhysician = null;
    target.tvDocotrScore = null;
    target.hotlll = null;
  }
}
