/*
 * Fills five view fields of the collection list holder from views found by id in the row's root
 * view, and nulls them on unbind, which may run only once per binding.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeGoodsListAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private HomeGoodsListAdapter.CollectionViewHolder target;

  public HomeGoodsListAdapter$CollectionViewHolder_ViewBinding(HomeGoodsListAdapter.CollectionViewHolder target, View source) {
    this.target = target;

    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
    // This id is also bound by the recommended-item holder, so any layout bound here needs a view
    // of this RoundedImageView type under that id.
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsListAdapter.CollectionViewHolder target = this.target;
    // A null target means unbind already ran, and the exception stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodTitle = null;
    target.tvGoodDetail = null;
    target.tvGoodPic = null;
    target.tvHospName = null;
    target.ivFollowImg = null;
  }
}
