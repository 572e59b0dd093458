/*
 * Connects a HomeDoctorListAdapter.GiftListViewHolder to the views of one doctor row. The
 * constructor finds each view by id in the source view, checks its type and assigns it to the
 * matching holder field. unbind reverses this by nulling the same fields. The holder's fields can
 * be read only after this constructor has run, and unbind may run only once per binding.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.StarBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeDoctorListAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  private HomeDoctorListAdapter.GiftListViewHolder target;

  public HomeDoctorListAdapter$GiftListViewHolder_ViewBinding(HomeDoctorListAdapter.GiftListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the
    // source view or the view has another type, so a layout missing any of these ids cannot be
    // bound.
    target.itemDoctorImg = Utils.findRequiredViewAsType(source, R.id.item_doctor_img, "field 'itemDoctorImg'", RoundedImageView.class);
    target.tvDoctorProve = Utils.findRequiredViewAsType(source, R.id.tv_doctor_prove, "field 'tvDoctorProve'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorRank = Utils.findRequiredViewAsType(source, R.id.tv_doctor_rank, "field 'tvDoctorRank'", TextView.class);
    target.tvDoctorHosp = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hosp, "field 'tvDoctorHosp'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvBespoke = Utils.findRequiredViewAsType(source, R.id.tv_bespoke, "field 'tvBespoke'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView, "field 'labelRecyclerView'", RecyclerView.class);
    target.labelTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView2, "field 'labelTwoRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeDoctorListAdapter.GiftListViewHolder target = this.target;
    // A repeated call throws here, because clearing the target on the next line is what later
    // calls detect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDoctorImg = null;
    target.tvDoctorProve = null;
    target.tvDoctorName = null;
    target.tvDoctorRank = null;
    target.tvDoctorHosp = null;
    target.tvJuli = null;
    target.tvBespoke = null;
    target.mStar = null;
    target.labelRecyclerView = null;
    target.labelTwoRecyclerView = null;
  }
}
