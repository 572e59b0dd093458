/*
 * Connects a hospital-detail view holder to the views of one list item and routes their clicks.
 * The constructor looks up each view by id in the item view, stores it in a field of the holder,
 * and gives eight views a click listener that calls the holder's onViewClicked. It also keeps its
 * own references to those eight views, so unbind can remove their listeners later. unbind clears
 * the holder's fields and these references, and can succeed only once per binding.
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
import com.quaratra.praise.view.StarBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ycbjie.expandlib.ExpandLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Unbinder so the owner can release all view references in one call when the item is no
 * longer needed.
 */
public class SmartStoreTopDetailAdapter$HospContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, and unbind uses that null to detect a second call.
   */
  private SmartStoreTopDetailAdapter.HospContentViewHolder target;

  /**
   * Clickable views kept only so unbind can detach their listeners; the holder's own fields are
   * cleared separately.
   */
  private View tvHospAddInfoView;
  private View llToConsumptionView;
  private View llToProjectView;
  private View llToDoctorView;
  private View tvHospPracticeView;
  private View tvHospInfoView;
  private View tvHospPhotoAlbumView;
  private View tvDoctorMoreView;

  /**
   * Every lookup here is required: if an id is not in the source view, or the view has the wrong
   * class, the call throws. The item layout must therefore contain all of these ids.
   */
  public SmartStoreTopDetailAdapter$HospContentViewHolder_ViewBinding(SmartStoreTopDetailAdapter.HospContentViewHolder target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", RoundedImageView.class);
    target.ivEnvironment = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivEnvironment'", RoundedImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvJudgeNum = Utils.findRequiredViewAsType(source, R.id.tv_judge_num, "field 'tvJudgeNum'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    target.tvPhysicianNum = Utils.findRequiredViewAsType(source, R.id.tv_physician_num, "field 'tvPhysicianNum'", TextView.class);
    // Looked up first as a plain View and then cast, because the same view gets a listener as well
    // as a typed field; the description names both so a failure message points at either use.
    view = Utils.findRequiredView(source, R.id.tv_hosp_add_info, "field 'tvHospAddInfo' and method 'onViewClicked'");
    target.tvHospAddInfo = Utils.castView(view, R.id.tv_hosp_add_info, "field 'tvHospAddInfo'", TextView.class);
    tvHospAddInfoView = view;
    // The debouncing listener drops rapid repeat clicks. Each anonymous listener captures target,
    // so every bound click reaches the same onViewClicked, which has to tell the views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.app_detail_safety_info, "field 'expand'", ExpandLayout.class);
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand_merge, "field 'llExpand'", LinearLayout.class);
    target.rlmemo = Utils.findRequiredViewAsType(source, R.id.rl_memo, "field 'rlmemo'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    // From here on the views get only a listener and no holder field, so the reference stored next
    // is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.tv_hosp_practice, "method 'onViewClicked'");
    tvHospPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosp_info, "method 'onViewClicked'");
    tvHospInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosp_photo_album, "method 'onViewClicked'");
    tvHospPhotoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_more, "method 'onViewClicked'");
    tvDoctorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is reset.
    SmartStoreTopDetailAdapter.HospContentViewHolder target = this.target;
    // A second unbind, or unbind after a failed clear, lands here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before any clearing, so a later call fails at the check above instead of touching
    // cleared fields.
    this.target = null;

    target.itemHospImg = null;
    target.ivEnvironment = null;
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
    target.flowLayout = null;
    target.expand = null;
    target.llExpand = null;
    target.rlmemo = null;
    target.tvNoData = null;

    // Listeners must be removed because each one holds the holder through its captured target;
    // nulling the field alone would leave that link from the view.
    tvHospAddInfoView.setOnClickListener(null);
    tvHospAddInfoView = null;
    llToConsumptionView.setOnClickListener(null);
    llToConsumptionView = null;
    llToProjectView.setOnClickListener(null);
    llToProjectView = null;
    llToDoctorView.setOnClickListener(null);
    llToDoctorView = null;
    tvHospPracticeView.setOnClickListener(null);
    tvHospPracticeView = null;
    tvHospInfoView.setOnClickListener(null);
    tvHospInfoView = null;
    tvHospPhotoAlbumView.setOnClickListener(null);
    tvHospPhotoAlbumView = null;
    tvDoctorMoreView.setOnClickListener(null);
    tvDoctorMoreView = null;
  }
}
