/*
 * Connects a HospContentViewHolder to the views in its item layout. The constructor looks up
 * eighteen views by resource id and stores fourteen of them in the holder's fields. It also
 * attaches click listeners to eight views, and every listener forwards to the holder's single
 * onViewClicked. Four of the clicked views exist only to receive clicks, so they are kept in this
 * class's own fields. unbind reverses both steps and may run only once after construction.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class HospTopDetailAdapter$HospContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is set to null by unbind, and that null marks the
   * binding as cleared.
   */
  private HospTopDetailAdapter.HospContentViewHolder target;

  /**
   * Each of the eight View fields keeps a clicked view so that unbind can detach its listener.
   */
  private View hospAddInfoView;

  private View llToConsumptionView;

  private View llToProjectView;

  private View llToDoctorView;

  private View hospPracticeView;

  private View hospInfoView;

  private View hospPhotoAlbumView;

  private View doctorMoreView;

  /**
   * Every lookup is required: if a resource id is missing from source, the library throws an
   * IllegalStateException that includes the quoted description, so a layout change that drops an
   * id fails here instead of later with a null field.
   */
  public HospTopDetailAdapter$HospContentViewHolder_ViewBinding(
      final HospTopDetailAdapter.HospContentViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", RoundedImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvJudgeNum = Utils.findRequiredViewAsType(source, R.id.tv_judge_num, "field 'tvJudgeNum'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    target.tvPhysicianNum = Utils.findRequiredViewAsType(source, R.id.tv_physician_num, "field 'tvPhysicianNum'", TextView.class);
    // The view is fetched untyped first because the same instance serves both the typed holder
    // field and the click listener. castView then checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_hosp_add_info, "field 'tvHospAddInfo' and method 'onViewClicked'");
    target.tvHospAddInfo = Utils.castView(view, R.id.tv_hosp_add_info, "field 'tvHospAddInfo'", TextView.class);
    hospAddInfoView = view;
    // A debouncing listener drops a click that arrives while an earlier one from any debouncing
    // listener is still pending, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views share this one handler, so the holder must tell them apart by the
        // clicked view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recommRecyclerView'", RecyclerView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.home_seckill_rl_more, "field 'rlMore'", RelativeLayout.class);
    target.tvSeckill = Utils.findRequiredViewAsType(source, R.id.home_seckill_tv1, "field 'tvSeckill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_consumption, "field 'llToConsumption' and method 'onViewClicked'");
    target.llToConsumption = Utils.castView(view, R.id.ll_to_consumption, "field 'llToConsumption'", LinearLayout.class);
    llToConsumptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_project, "field 'llToProject' and method 'onViewClicked'");
    target.llToProject = Utils.castView(view, R.id.ll_to_project, "field 'llToProject'", LinearLayout.class);
    llToProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_doctor, "field 'llToDoctor' and method 'onViewClicked'");
    target.llToDoctor = Utils.castView(view, R.id.ll_to_doctor, "field 'llToDoctor'", LinearLayout.class);
    llToDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is wired only for clicks and has no holder field. Its local field is the only
    // reference left for unbind.
    view = Utils.findRequiredView(source, R.id.tv_hosp_practice, "method 'onViewClicked'");
    hospPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosp_info, "method 'onViewClicked'");
    hospInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosp_photo_album, "method 'onViewClicked'");
    hospPhotoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_more, "method 'onViewClicked'");
    doctorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the holder's view fields and removes every listener, so neither the holder nor this
   * object keeps the views or the holder reachable through listeners.
   */
  @Override
  public void unbind() {
    HospTopDetailAdapter.HospContentViewHolder target = this.target;
    // A second call throws because target was already set to null. Calling unbind twice is treated
    // as a programming error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHospImg = null;
    target.tvHospName = null;
    target.mStar = null;
    target.tvJudgeNum = null;
    target.tvConsumeNum = null;
    target.tvProjectNum = null;
    target.tvPhysicianNum = null;
    target.tvHospAddInfo = null;
    target.recommRecyclerView = null;
    target.rlMore = null;
    target.tvSeckill = null;
    target.llToConsumption = null;
    target.llToProject = null;
    target.llToDoctor = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep
    // anonymous listeners that still point at the old holder.
    hospAddInfoView.setOnClickListener(null);
    hospAddInfoView = null;
    llToConsumptionView.setOnClickListener(null);
    llToConsumptionView = null;
    llToProjectView.setOnClickListener(null);
    llToProjectView = null;
    llToDoctorView.setOnClickListener(null);
    llToDoctorView = null;
    hospPracticeView.setOnClickListener(null);
    hospPracticeView = null;
    hospInfoView.setOnClickListener(null);
    hospInfoView = null;
    hospPhotoAlbumView.setOnClickListener(null);
    hospPhotoAlbumView = null;
    doctorMoreView.setOnClickListener(null);
    doctorMoreView = null;
  }
}
