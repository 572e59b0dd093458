/*
 * Looks up the hospital screen's views under a given root view, stores them in the fragment's
 * fields, and sends clicks on five of those views to the fragment's single onViewClicked handler.
 * The constructor does all lookups and listener wiring at once. It keeps the five clickable views
 * in its own fields so that unbind can detach their listeners later. unbind may succeed only once:
 * it nulls every fragment field the constructor set, removes the listeners, and throws on a second
 * call.
 */
package com.quaratra.fgreedy.ui.fragment.hospFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.view.StarBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HospMainFrag_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private HospMainFrag target;

  /**
   * The five View fields below hold only the clickable views, so unbind can remove their listeners
   * without looking them up again; hospAllContentView has no matching fragment field.
   */
  private View projectNumView;
  private View physicianNumView;
  private View imageView;
  private View viewHeadView;
  private View hospAllContentView;

  public HospMainFrag_ViewBinding(final HospMainFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class; the
    // quoted text names the field in the error raised if the view is missing or of another type.
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvJudgeNum = Utils.findRequiredViewAsType(source, R.id.tv_judge_num, "field 'tvJudgeNum'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    // Clickable views are found once with findRequiredView, cast separately for the field, then
    // given a listener; the local variable view is reused for each of them.
    View view = Utils.findRequiredView(source, R.id.tv_project_num, "field 'tvProjectNum' and method 'onViewClicked'");
    target.tvProjectNum = Utils.castView(view, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    projectNumView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // pending one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so the fragment must tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physician_num, "field 'tvPhysicianNum' and method 'onViewClicked'");
    target.tvPhysicianNum = Utils.castView(view, R.id.tv_physician_num, "field 'tvPhysicianNum'", TextView.class);
    physicianNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llExpandMerge = Utils.findRequiredViewAsType(source, R.id.ll_expand_merge, "field 'llExpandMerge'", LinearLayout.class);
    target.tvEstablishedTitle = Utils.findRequiredViewAsType(source, R.id.tv_established_title, "field 'tvEstablishedTitle'", TextView.class);
    target.tvTreatmentRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_Treatment_room_num, "field 'tvTreatmentRoomNum'", TextView.class);
    target.tvHospArea = Utils.findRequiredViewAsType(source, R.id.tv_hosp_area, "field 'tvHospArea'", TextView.class);
    target.tvOperatingRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_operating_room_num, "field 'tvOperatingRoomNum'", TextView.class);
    target.tvHospDepartmentContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_department_content, "field 'tvHospDepartmentContent'", TextView.class);
    target.tvHospIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_introduce_content, "field 'tvHospIntroduceContent'", TextView.class);
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.image, "field 'mImageView'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead' and method 'onViewClicked'");
    // viewHead is stored as a plain View, so no cast is needed here.
    target.viewHead = view;
    viewHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHospTitleContent = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'flHospTitleContent'", RelativeLayout.class);
    target.practRecyclerView = Utils.findRequiredViewAsType(source, R.id.practRecyclerView, "field 'practRecyclerView'", RecyclerView.class);
    target.environmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.environmentRecyclerView, "field 'environmentRecyclerView'", RecyclerView.class);
    target.mHospMainXRecyclerView = Utils.findRequiredViewAsType(source, R.id.hospMainXRecyclerView, "field 'mHospMainXRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // This view is bound only for its click; the fragment gets no field for it, and only
    // hospAllContentView keeps it.
    view = Utils.findRequiredView(source, R.id.ll_hosp_all_content, "method 'onViewClicked'");
    hospAllContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospMainFrag target = this.target;
    // A second unbind throws rather than silently doing nothing, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest marks this binding as spent even if a later step throws.
    this.target = null;

    // Nulling each field set in the constructor leaves the fragment holding no references to the
    // views of this layout.
    target.itemHospImg = null;
    target.tvHospName = null;
    target.mStar = null;
    target.tvJudgeNum = null;
    target.tvConsumeNum = null;
    target.tvProjectNum = null;
    target.tvPhysicianNum = null;
    target.llExpandMerge = null;
    target.tvEstablishedTitle = null;
    target.tvTreatmentRoomNum = null;
    target.tvHospArea = null;
    target.tvOperatingRoomNum = null;
    target.tvHospDepartmentContent = null;
    target.tvHospIntroduceContent = null;
    target.llId = null;
    target.mImageView = null;
    target.viewHead = null;
    target.flHospTitleContent = null;
    target.practRecyclerView = null;
    target.environmentRecyclerView = null;
    target.mHospMainXRecyclerView = null;
    target.mProgressLayout = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, from the
    // view; the view field is then cleared too.
    projectNumView.setOnClickListener(null);
    projectNumView = null;
    physicianNumView.setOnClickListener(null);
    physicianNumView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    viewHeadView.setOnClickListener(null);
    viewHeadView = null;
    hospAllContentView.setOnClickListener(null);
    hospAllContentView = null;
  }
}
