/*
 * Binds the four views of a doctor row to the view holder's fields by id and clears them again in
 * unbind. Each lookup throws an exception that names the field if the id is missing or the view
 * has another type.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class FlightDoctorListAdapter$DoctorViewHolder_ViewBinding implements Unbinder {
  private FlightDoctorListAdapter.DoctorViewHolder target;

  public FlightDoctorListAdapter$DoctorViewHolder_ViewBinding(FlightDoctorListAdapter.DoctorViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_flight_doctor_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_flight_doctor_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_flight_doctor_post, "field 'tvPost'", TextView.class);
    target.timeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_flight_doctor_time, "field 'timeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlightDoctorListAdapter.DoctorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws instead
    // of running again.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvPost = null;
    target.timeRecyclerView = null;
  }
}
