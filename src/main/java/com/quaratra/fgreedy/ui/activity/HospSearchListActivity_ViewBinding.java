/*
 * Wires HospSearchListActivity's view fields and click handling to the inflated layout under
 * Butter Knife's Unbinder contract. The constructor finds each view by id, casts it to the field's
 * type and stores it on the target. It also attaches debounced listeners to the project, doctor
 * and cancel views, and all three forward to the activity's onViewClicked. unbind undoes this
 * once: it clears every bound field and detaches the three listeners.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HospSearchListActivity_ViewBinding implements Unbinder {
  private HospSearchListActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners later.
   */
  private View projectClick;
  private View doctorClick;
  private View cancelClick;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's window
   * can be found.
   */
  public HospSearchListActivity_ViewBinding(HospSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospSearchListActivity_ViewBinding(final HospSearchListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, so a layout without one of
    // these views fails at bind time rather than on first use.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    projectClick = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // handled. All three clickable views pass the clicked view to the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor' and method 'onViewClicked'");
    target.tvDoctor = Utils.castView(view, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    doctorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_modify_cancel, "field 'searchModifyCancel' and method 'onViewClicked'");
    target.searchModifyCancel = Utils.castView(view, R.id.search_modify_cancel, "field 'searchModifyCancel'", TextView.class);
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchModifyIv = Utils.findRequiredViewAsType(source, R.id.search_modify_iv, "field 'searchModifyIv'", ImageView.class);
    target.searchModifyClean = Utils.findRequiredViewAsType(source, R.id.search_modify_clean, "field 'searchModifyClean'", ImageView.class);
    target.searchModifyEt = Utils.findRequiredViewAsType(source, R.id.search_modify_et, "field 'searchModifyEt'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HospSearchListActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.vLine = null;
    target.tvProject = null;
    target.tvDoctor = null;
    target.searchModifyCancel = null;
    target.searchModifyIv = null;
    target.searchModifyClean = null;
    target.searchModifyEt = null;
    target.searchLayout = null;

    // Removing the listeners stops these views from holding references back to the activity after
    // unbind.
    projectClick.setOnClickListener(null);
    projectClick = null;
    doctorClick.setOnClickListener(null);
    doctorClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
  }
}
