/*
 * Binds a review item layout onto ConvertGoodsDetailAdapter.JudgeViewHolder: the reviewer's avatar
 * and name, the review text, a view-all link and title, the rows for having or lacking a review,
 * and a WebView. The constructor fills all eight fields from source. unbind nulls them once and
 * throws on any later call.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class ConvertGoodsDetailAdapter$JudgeViewHolder_ViewBinding implements Unbinder {
  private ConvertGoodsDetailAdapter.JudgeViewHolder target;

  public ConvertGoodsDetailAdapter$JudgeViewHolder_ViewBinding(ConvertGoodsDetailAdapter.JudgeViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_judge_content, "field 'tvContent'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_judge_mine_view_all, "field 'tvAll'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_judge_mine_title, "field 'tvTitle'", TextView.class);
    target.rlJudge = Utils.findRequiredViewAsType(source, R.id.rl_judge, "field 'rlJudge'", RelativeLayout.class);
    target.rlNullJudge = Utils.findRequiredViewAsType(source, R.id.rl_null_judge, "field 'rlNullJudge'", RelativeLayout.class);
    // The WebView is bound like any other view. This binding only stores and later drops the
    // reference; it does not stop or destroy the WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.goods_detial_web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ConvertGoodsDetailAdapter.JudgeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first makes any repeated unbind fail at the check above.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvAll = null;
    target.tvTitle = null;
    target.rlJudge = null;
    target.rlNullJudge = null;
    target.mWebView = null;
  }
}
