/*
 * Connects the report header holder's fields to the views of its inflated layout, and releases
 * them again. The constructor resolves all eight fields by resource id in a single pass. unbind
 * may be called at most once: it takes the stored holder, clears that reference, and then nulls
 * every field so the holder no longer keeps the views.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class ReportListAdapter$ReportTopViewHolder_ViewBinding implements Unbinder {
  private ReportListAdapter.ReportTopViewHolder target;

  @UiThread
  public ReportListAdapter$ReportTopViewHolder_ViewBinding(ReportListAdapter.ReportTopViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is missing from source or the found view cannot be cast to the
    // given class, and the quoted text names the field in that message.
    target.aiFaceHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_ai_face_my_head, "field 'aiFaceHeadImg'", ImageView.class);
    target.tvAnalysisBtn = Utils.findRequiredViewAsType(source, R.id.iv_ai_face_my_head_analysis_btn, "field 'tvAnalysisBtn'", TextView.class);
    target.tvNumberrats = Utils.findRequiredViewAsType(source, R.id.tv_face_numberrat, "field 'tvNumberrats'", TextView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_info_title, "field 'tvHeadTitle'", TextView.class);
    target.tvSkinPro1 = Utils.findRequiredViewAsType(source, R.id.tv_ai_test_title1_1, "field 'tvSkinPro1'", TextView.class);
    target.tvSkinProContent = Utils.findRequiredViewAsType(source, R.id.tv_ai_test_title_content, "field 'tvSkinProContent'", TextView.class);
    // The portrait is bound as RoundedImageView rather than a plain ImageView, so the layout must
    // declare that class at this id.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_smart, "field 'ivHead'", RoundedImageView.class);
    target.mRecyclerIiew = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerIiew'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportListAdapter.ReportTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiFaceHeadImg = null;
    target.tvAnalysisBtn = null;
    target.tvNumberrats = null;
    target.tvHeadTitle = null;
    target.tvSkinPro1 = null;
    target.tvSkinProContent = null;
    target.ivHead = null;
    target.mRecyclerIiew = null;
  }
}
