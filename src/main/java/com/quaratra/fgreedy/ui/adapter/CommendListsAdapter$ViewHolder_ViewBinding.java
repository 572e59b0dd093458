/*
 * Links the five view fields of a CommendListsAdapter.ViewHolder to the child views of a row by
 * resource id, and releases them on unbind. The constructor must come first and sets every field;
 * unbind clears them all and may be called only once per instance.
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

public class CommendListsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommendListsAdapter.ViewHolder target;

  @UiThread
  public CommendListsAdapter$ViewHolder_ViewBinding(CommendListsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field from the
    // quoted string.
    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", ImageView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvGoodListHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvGoodListHospName'", TextView.class);
    target.tvMyInfoFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_num, "field 'tvMyInfoFollowNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommendListsAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the holder's fields no longer point at the row's views.
    target.mineItemImg = null;
    target.tvGoodContent = null;
    target.tvGoodPic = null;
    target.tvGoodListHospName = null;
    target.tvMyInfoFollowNum = null;
  }
}
