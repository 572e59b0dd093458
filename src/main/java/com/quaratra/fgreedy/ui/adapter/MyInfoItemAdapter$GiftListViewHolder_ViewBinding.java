/*
 * Binds the four views of the gift list holder by resource id when the row is created, and nulls
 * them on unbind. unbind works once; calling it again throws because the target is already
 * cleared.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MyInfoItemAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  private MyInfoItemAdapter.GiftListViewHolder target;

  @UiThread
  public MyInfoItemAdapter$GiftListViewHolder_ViewBinding(
      MyInfoItemAdapter.GiftListViewHolder target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class and throws if the id is missing from the
    // row. ivStore uses the rounded image view class from the praise package, while the plain
    // ImageView lookup for mine_item_img accepts any ImageView subclass.
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'ivStore'", RoundedImageView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFollowContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvFollowContent'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoItemAdapter.GiftListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStore = null;
    target.tvFollowNum = null;
    target.tvFollowContent = null;
    target.ivFollowImg = null;
  }
}
