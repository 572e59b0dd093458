/*
 * Binds the views of a hospital content row onto the holder's fields and wires up its click
 * handling. The constructor looks up each required view in the source layout by id and stores it
 * on the target. Five of those views also get a debouncing listener that forwards every tap to the
 * holder's single onViewClicked, which has to tell them apart by the view passed in. unbind undoes
 * both steps once: it clears the holder's fields and detaches the listeners from the five kept
 * views.
 */
package com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.StarBar;

import tordalin.flexbox.widget.TagFlowLayout;

public class HospDtailMainAdapters$HospContentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private HospDtailMainAdapters.HospContentViewHolder target;

  /**
   * Keeps the ll_expand_merge view only so unbind can remove its listener after the holder's field
   * has been cleared.
   */
  private View view2131231514;

  /**
   * Same role for the tv_physician_num view.
   */
  private View view2131232494;

  /**
   * Same role for the tv_project_num view.
   */
  private View view2131232506;

  /**
   * Same role for the tv_hosp_add_info view.
   */
  private View view2131232365;

  /**
   * Same role for the tv_more_project view.
   */
  private View view2131232442;

  /**
   * Must run on the UI thread. Each lookup throws if its id is missing from source or the view has
   * the wrong type, so the layout must contain every id used here. target is final because the
   * anonymous listeners below capture it.
   */
  @UiThread
  public HospDtailMainAdapters$HospContentViewHolder_ViewBinding(
      final HospDtailMainAdapters.HospContentViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvJudgeNum = Utils.findRequiredViewAsType(source, R.id.tv_judge_num, "field 'tvJudgeNum'", TextView.class);
    target.tvHospProve = Utils.findRequiredViewAsType(source, R.id.tv_hosp_prove, "field 'tvHospProve'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    // A view that also has a handler is first found untyped. The same instance is then cast into
    // the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_project_num, "field 'tvProjectNum' and method 'onViewClicked'");
    target.tvProjectNum = Utils.castView(view, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    view2131232506 = view;
    // Passes the clicked view to the shared handler. The debouncing base class filters rapid
    // repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physician_num, "field 'tvPhysicianNum' and method 'onViewClicked'");
    target.tvPhysicianNum = Utils.castView(view, R.id.tv_physician_num, "field 'tvPhysicianNum'", TextView.class);
    view2131232494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here (ll_hosp_num_ with a trailing underscore), so a layout
    // change must keep this exact id.
    target.llHospNum = Utils.findRequiredViewAsType(source, R.id.ll_hosp_num_, "field 'llHospNum'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_expand_merge, "field 'llExpandMerge' and method 'onViewClicked'");
    target.llExpandMerge = Utils.castView(view, R.id.ll_expand_merge, "field 'llExpandMerge'", LinearLayout.class);
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEstablishedTitle = Utils.findRequiredViewAsType(source, R.id.tv_established_title, "field 'tvEstablishedTitle'", TextView.class);
    target.tvTreatmentRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_Treatment_room_num, "field 'tvTreatmentRoomNum'", TextView.class);
    target.tvHospArea = Utils.findRequiredViewAsType(source, R.id.tv_hosp_area, "field 'tvHospArea'", TextView.class);
    target.tvOperatingRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_operating_room_num, "field 'tvOperatingRoomNum'", TextView.class);
    target.tvHospDepartmentContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_department_content, "field 'tvHospDepartmentContent'", TextView.class);
    target.tvHospIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_introduce_content, "field 'tvHospIntroduceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hosp_add_info, "field 'tvHospAddInfo' and method 'onViewClicked'");
    target.tvHospAddInfo = Utils.castView(view, R.id.tv_hosp_add_info, "field 'tvHospAddInfo'", TextView.class);
    view2131232365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPractisingLicense = Utils.findRequiredViewAsType(source, R.id.iv_practising_license, "field 'ivPractisingLicense'", ImageView.class);
    target.ivHospitalEnvironment = Utils.findRequiredViewAsType(source, R.id.iv_hospital_environment, "field 'ivHospitalEnvironment'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The field is tvMore but the id is tv_more_project, and the lookup and the cast both use that
    // id.
    view = Utils.findRequiredView(source, R.id.tv_more_project, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more_project, "field 'tvMore'", TextView.class);
    view2131232442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
  }

  /**
   * Works once per binding. A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    HospDtailMainAdapters.HospContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the null check.
    this.target = null;

    target.itemHospImg = null;
    target.tvHospName = null;
    target.mStar = null;
    target.tvJudgeNum = null;
    target.tvHospProve = null;
    target.tvConsumeNum = null;
    target.tvProjectNum = null;
    target.tvPhysicianNum = null;
    target.llHospNum = null;
    target.llAll = null;
    target.llExpandMerge = null;
    target.tvEstablishedTitle = null;
    target.tvTreatmentRoomNum = null;
    target.tvHospArea = null;
    target.tvOperatingRoomNum = null;
    target.tvHospDepartmentContent = null;
    target.tvHospIntroduceContent = null;
    target.tvHospAddInfo = null;
    target.ivPractisingLicense = null;
    target.ivHospitalEnvironment = null;
    target.image = null;
    target.tvMore = null;
    target.mFlow = null;

    // The listeners capture target, so they are removed from the kept views. Otherwise those views
    // would still reach the holder after unbinding.
    view2131232506.setOnClickListener(null);
    view2131232506 = null;
    view2131232494.setOnClickListener(null);
    view2131232494 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
    view2131232365.setOnClickListener(null);
    view2131232365 = null;
    view2131232442.setOnClickListener(null);
    view2131232442 = null;
  }
}
