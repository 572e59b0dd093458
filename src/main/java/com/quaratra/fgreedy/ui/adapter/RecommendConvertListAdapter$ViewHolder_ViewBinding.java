/*
 * Binds the four views of the recommended-item holder by id when constructed, and nulls them on
 * unbind; the stored holder reference lets unbind run only once.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecommendConvertListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendConvertListAdapter.ViewHolder target;

  @UiThread
  public RecommendConvertListAdapter$ViewHolder_ViewBinding(
      RecommendConvertListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if mine_item_imgs is absent or is not a RoundedImageView, naming ItemImg
    // in the message.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_imgs, "field 'ItemImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvMarketPic = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_market_pic, "field 'tvMarketPic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendConvertListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the four fields assigned in the constructor, so the holder no longer keeps
    // those views reachable.
    target.ItemImg = null;
    target.tvTitle = null;
    target.tvPic = null;
    target.tvMarketPic = null;
  }
}
