/*
 * Binds the mBespeaksActivity layout's views to that activity's fields and sends clicks on two
 * views to its onViewClicked. Views with listeners are also kept in bound fields so unbind can
 * remove the listeners. The constructor must run after the layout exists, and unbind may run only
 * once before it throws.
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
import com.quaratra.fgreedy.view.mNestedScrollView;

public class mBespeaksActivity_ViewBinding implements Unbinder {
  private mBespeaksActivity target;

  /**
   * Holds the date chooser and the withdraw button, the only two views given listeners, for use in
   * unbind.
   */
  private View boundChooseDate;
  private View boundWithdraw;

  public mBespeaksActivity_ViewBinding(mBespeaksActivity target) {
    // Defaults the search root to the window's decor view, so it depends on the content view
    // already being set.
    this(target, target.getWindow().getDecorView());
  }

  public mBespeaksActivity_ViewBinding(final mBespeaksActivity target, View source) {
    this.target = target;

    View view;
    // The cast requires the layout to declare the custom mNestedScrollView type at this id, or
    // castView throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", mNestedScrollView.class);
    target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title, "field 'tvHospTitle'", TextView.class);
    // This field is filled from the frag_homes_tv_info id, not an id named after the field, so
    // that id must be present in this layout.
    target.tvBespeakTitle = Utils.findRequiredViewAsType(source, R.id.frag_homes_tv_info, "field 'tvBespeakTitle'", TextView.class);
    target.tvHospTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title_2, "field 'tvHospTitle2'", TextView.class);
    target.rlBespeakHosp = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_hosp, "field 'rlBespeakHosp'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvProjectTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_project_title_2, "field 'tvProjectTitle2'", TextView.class);
    target.rlBespeakProject = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_project, "field 'rlBespeakProject'", RelativeLayout.class);
    // tvChooseDate is both stored on the target and wired to the click handler.
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    boundChooseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three separate recycler views are bound by id, including date_recyclerview_real for the
    // second date list. All are fields only, with no listeners.
    target.DateRecyclerview = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'DateRecyclerview'", RecyclerView.class);
    target.Date2Recyclerview = Utils.findRequiredViewAsType(source, R.id.date_recyclerview_real, "field 'Date2Recyclerview'", RecyclerView.class);
    target.DoctorRecyclerview = Utils.findRequiredViewAsType(source, R.id.doctor_recyclerview, "field 'DoctorRecyclerview'", RecyclerView.class);
    // The withdraw button has no field on the target. It exists here only to route clicks, so its
    // reference lives just in the bound field.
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
    // Clearing the target before the rest makes a repeated unbind throw rather than null fields
    // twice.
    mBespeaksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tvHospTitle = null;
    target.tvBespeakTitle = null;
    target.tvHospTitle2 = null;
    target.rlBespeakHosp = null;
    target.tvTitle2 = null;
    target.tvProjectTitle2 = null;
    target.rlBespeakProject = null;
    target.tvChooseDate = null;
    target.DateRecyclerview = null;
    target.Date2Recyclerview = null;
    target.DoctorRecyclerview = null;

    // The listeners capture the target, so they are cleared to avoid keeping the activity alive
    // through the views.
    boundChooseDate.setOnClickListener(null);
    boundChooseDate = null;
    boundWithdraw.setOnClickListener(null);
    boundWithdraw = null;
  }
}
