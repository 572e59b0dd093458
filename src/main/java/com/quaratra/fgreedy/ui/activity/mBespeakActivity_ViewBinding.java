/*
 * Looks up the views of mBespeakActivity's layout by id, stores them in its fields, and sends
 * clicks on two of them to its onViewClicked. Each lookup throws if the id is missing or has the
 * wrong type. unbind clears the fields and listeners, and can run only once.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class mBespeakActivity_ViewBinding implements Unbinder {
  private mBespeakActivity target;

  /**
   * These keep the two clickable views so unbind can remove their listeners.
   */
  private View boundChooseDate;
  private View boundWithdraw;

  public mBespeakActivity_ViewBinding(mBespeakActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public mBespeakActivity_ViewBinding(final mBespeakActivity target, View source) {
    this.target = target;

    View view;
    target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title, "field 'tvHospTitle'", TextView.class);
    target.tvBespeakTitle = Utils.findRequiredViewAsType(source, R.id.frag_homes_tv_info, "field 'tvBespeakTitle'", TextView.class);
    target.tvHospTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title_2, "field 'tvHospTitle2'", TextView.class);
    target.rlBespeakHosp = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_hosp, "field 'rlBespeakHosp'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvProjectTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_project_title_2, "field 'tvProjectTitle2'", TextView.class);
    target.rlBespeakProject = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_project, "field 'rlBespeakProject'", RelativeLayout.class);
    // tv_choose_date is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    boundChooseDate = view;
    // The debouncing listener drops a click that comes too soon after one it has handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.DateRecyclerview = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'DateRecyclerview'", RecyclerView.class);
    target.DoctorRecyclerview = Utils.findRequiredViewAsType(source, R.id.doctor_recyclerview, "field 'DoctorRecyclerview'", RecyclerView.class);
    // btn_withdraw_pic has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "method 'onViewClicked'");
    boundWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    mBespeakActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospTitle = null;
    target.tvBespeakTitle = null;
    target.tvHospTitle2 = null;
    target.rlBespeakHosp = null;
    target.tvTitle2 = null;
    target.tvProjectTitle2 = null;
    target.rlBespeakProject = null;
    target.tvChooseDate = null;
    target.DateRecyclerview = null;
    target.DoctorRecyclerview = null;

    // The anonymous listeners capture target, so removing them drops their reference to the
    // activity.
    boundChooseDate.setOnClickListener(null);
    boundChooseDate = null;
    boundWithdraw.setOnClickListener(null);
    boundWithdraw = null;
  }
}
