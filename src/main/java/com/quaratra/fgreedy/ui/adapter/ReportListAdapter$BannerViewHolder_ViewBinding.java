/*
 * Wires each view field of a banner row holder to the matching view in that row's layout, and
 * later detaches them. The constructor looks up every view by its resource id in one pass, and
 * unbind first clears the stored holder reference and then sets every field to null.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class ReportListAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ReportListAdapter.BannerViewHolder target;

  @UiThread
  public ReportListAdapter$BannerViewHolder_ViewBinding(ReportListAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the quoted text names the field in that error.
    target.tvFaceAnalysis1Title = Utils.findRequiredViewAsType(source, R.id.tv_face_analysis_1_title, "field 'tvFaceAnalysis1Title'", TextView.class);
    target.tvFaceAnalysis1Content = Utils.findRequiredViewAsType(source, R.id.tv_face_analysis_1_content, "field 'tvFaceAnalysis1Content'", TextView.class);
    target.tvSolution = Utils.findRequiredViewAsType(source, R.id.tv_solution, "field 'tvSolution'", TextView.class);
    target.tvSkinLabel = Utils.findRequiredViewAsType(source, R.id.tv_skin_label, "field 'tvSkinLabel'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.banner, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportListAdapter.BannerViewHolder target = this.target;
    // A second call finds target already null and throws, so a holder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaceAnalysis1Title = null;
    target.tvFaceAnalysis1Content = null;
    target.tvSolution = null;
    target.tvSkinLabel = null;
    target.rlItem = null;
  }
}
