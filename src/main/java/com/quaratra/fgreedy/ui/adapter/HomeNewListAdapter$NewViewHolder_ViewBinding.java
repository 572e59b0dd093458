/*
 * Binds the image, title, intro and reading views of a news row to the NewViewHolder fields by id.
 * Each lookup throws, naming the field, if the view is missing or has the wrong type.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HomeNewListAdapter$NewViewHolder_ViewBinding implements Unbinder {
  private HomeNewListAdapter.NewViewHolder target;

  public HomeNewListAdapter$NewViewHolder_ViewBinding(HomeNewListAdapter.NewViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_home_new_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_new_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_home_new_intro, "field 'tvIntro'", TextView.class);
    target.tvReading = Utils.findRequiredViewAsType(source, R.id.tv_home_new_reading, "field 'tvReading'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewListAdapter.NewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw at the null check instead of clearing
    // twice.
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvReading = null;
  }
}
