/*
 * Wires the fields of MineAdapter's MyInfoHeadViewHolder to views found by id in an inflated
 * header row, and clears them again on unbind. The types range from platform widgets to
 * CommonTextView, UpRollView and RoundedImageView. Each lookup checks the found view against the
 * declared class.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.view.CommonTextView;
import com.quaratra.fgreedy.view.UpRollView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineAdapter$MyInfoHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; the null value afterwards is what unbind
   * checks.
   */
  private MineAdapter.MyInfoHeadViewHolder target;

  public MineAdapter$MyInfoHeadViewHolder_ViewBinding(MineAdapter.MyInfoHeadViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes Butter Knife throw an IllegalStateException
    // naming the field description, so the layout must provide every id below.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.rlMy = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_my_info_friend, "field 'tvFriend'", TextView.class);
    target.tvNicknames = Utils.findRequiredViewAsType(source, R.id.tv_nickname_s, "field 'tvNicknames'", TextView.class);
    target.rlMyWallet = Utils.findRequiredViewAsType(source, R.id.rl_mine_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    // Several field names differ from their ids: tvPic reads tv_mine_wallet_value, and tvCouponNum
    // below reads tv_mine_judge_value.
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_mine_wallet_value, "field 'tvPic'", CommonTextView.class);
    target.rlMyJudge = Utils.findRequiredViewAsType(source, R.id.rl_mine_judge, "field 'rlMyJudge'", RelativeLayout.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_judge_value, "field 'tvCouponNum'", CommonTextView.class);
    target.rlMyCommission = Utils.findRequiredViewAsType(source, R.id.rl_mine_commission, "field 'rlMyCommission'", RelativeLayout.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_mine_commission_value, "field 'tvCommission'", CommonTextView.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_vip, "field 'ivVipIcon'", ImageView.class);
    target.rlmineVip = Utils.findRequiredViewAsType(source, R.id.rl_mine_vip, "field 'rlmineVip'", RelativeLayout.class);
    target.tvMyId = Utils.findRequiredViewAsType(source, R.id.tv_my_info_head_id, "field 'tvMyId'", TextView.class);
    // The roll view comes from the id rollview and must be an UpRollView or a subclass.
    target.mUpRollView = Utils.findRequiredViewAsType(source, R.id.rollview, "field 'mUpRollView'", UpRollView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference so the shared field can be reset before the holder's views are
    // released.
    MineAdapter.MyInfoHeadViewHolder target = this.target;
    // Guards against a second unbind; only the first call clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvNickname = null;
    target.rlMy = null;
    target.tvFriend = null;
    target.tvNicknames = null;
    target.rlMyWallet = null;
    target.tvPic = null;
    target.rlMyJudge = null;
    target.tvCouponNum = null;
    target.rlMyCommission = null;
    target.tvCommission = null;
    target.ivVipIcon = null;
    target.rlmineVip = null;
    target.tvMyId = null;
    target.mUpRollView = null;
  }
}
