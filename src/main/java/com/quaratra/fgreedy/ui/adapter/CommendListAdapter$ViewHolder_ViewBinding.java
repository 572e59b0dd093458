/*
 * Links the recommended-goods row's image, name, price and hospital-name views to the holder's
 * fields by id, and clears them again in unbind.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class CommendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommendListAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is of another type, so the
   * item layout must hold all four ids.
   */
  public CommendListAdapter$ViewHolder_ViewBinding(CommendListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", ImageView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvGoodListHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvGoodListHospName'", TextView.class);
  }

  @Override
  public void unbind() {
    CommendListAdapter.ViewHolder target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail fast.
    this.target = null;

    // Cleared fields let the holder be released without keeping its views alive.
    target.mineItemImg = null;
    target.tvGoodContent = null;
    target.tvGoodPic = null;
    target.tvGoodListHospName = null;
  }
}
