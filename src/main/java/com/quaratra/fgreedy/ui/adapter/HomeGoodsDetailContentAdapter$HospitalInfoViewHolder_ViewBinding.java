/*
 * Wires fifteen views of a HomeGoodsDetailContentAdapter.HospitalInfoViewHolder to their ids in
 * the holder's item view when constructed, and clears all of them on unbind. Each lookup goes
 * through ButterKnife's findRequiredViewAsType, so the holder can only be built from a layout that
 * holds every one of these ids, with views of the listed classes. Unbind then drops the references
 * once, after which the binding is spent.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class HomeGoodsDetailContentAdapter$HospitalInfoViewHolder_ViewBinding implements Unbinder {
  private HomeGoodsDetailContentAdapter.HospitalInfoViewHolder target;

  public HomeGoodsDetailContentAdapter$HospitalInfoViewHolder_ViewBinding(HomeGoodsDetailContentAdapter.HospitalInfoViewHolder target, View source) {
    // The target is stored before the lookups so that unbind can later find and clear the same
    // holder.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class, so changing a view's type in the layout needs
    // the matching class here and in the holder.
    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    target.tvHospitalTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_title, "field 'tvHospitalTitle'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvHospitalGrade = Utils.findRequiredViewAsType(source, R.id.tv_hospital_grade, "field 'tvHospitalGrade'", TextView.class);
    target.tvHospitalLabel = Utils.findRequiredViewAsType(source, R.id.tv_hospital_label, "field 'tvHospitalLabel'", TextView.class);
    target.tvHospitalAptitude = Utils.findRequiredViewAsType(source, R.id.tv_hospital_aptitude, "field 'tvHospitalAptitude'", TextView.class);
    target.tvHospitalLoc = Utils.findRequiredViewAsType(source, R.id.tv_hospital_loc, "field 'tvHospitalLoc'", TextView.class);
    target.tvHospitalTelephone = Utils.findRequiredViewAsType(source, R.id.tv_hospital_telephone, "field 'tvHospitalTelephone'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    // Several ids below differ from their field names, such as iv_hosp_to_gooddetail for ivHospImg
    // and ll_to_gooddetail_ for rlGoodDetailList, which is bound as a LinearLayout.
    target.ivHospImg = Utils.findRequiredViewAsType(source, R.id.iv_hosp_to_gooddetail, "field 'ivHospImg'", ImageView.class);
    target.tvHospitalConsult = Utils.findRequiredViewAsType(source, R.id.tv_hospital_consult, "field 'tvHospitalConsult'", TextView.class);
    target.rlHospitalConsult = Utils.findRequiredViewAsType(source, R.id.rl_hospital_content, "field 'rlHospitalConsult'", RelativeLayout.class);
    target.rlGoodDetailList = Utils.findRequiredViewAsType(source, R.id.ll_to_gooddetail_, "field 'rlGoodDetailList'", LinearLayout.class);
    target.goodListRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodLitRecyclerviews, "field 'goodListRecyclerView'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.goods_detial_web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsDetailContentAdapter.HospitalInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.itemPartakeShopImg = null;
    target.tvHospitalTitle = null;
    target.mStar = null;
    target.tvHospitalGrade = null;
    target.tvHospitalLabel = null;
    target.tvHospitalAptitude = null;
    target.tvHospitalLoc = null;
    target.tvHospitalTelephone = null;
    target.ivPhone = null;
    target.ivHospImg = null;
    target.tvHospitalConsult = null;
    target.rlHospitalConsult = null;
    target.rlGoodDetailList = null;
    target.goodListRecyclerView = null;
    target.mWebView = null;
  }
}
