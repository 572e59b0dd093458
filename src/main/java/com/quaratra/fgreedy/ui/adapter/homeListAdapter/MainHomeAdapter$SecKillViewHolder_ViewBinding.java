/*
 * Connects a seckill row holder to its layout by finding each required child view of the given
 * root by resource id, casting it to the field's declared type and storing it on the holder, then
 * clearing those same fields when unbind is called.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.UpDownViewSwitcher;

public class MainHomeAdapter$SecKillViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private MainHomeAdapter.SecKillViewHolder target;

  public MainHomeAdapter$SecKillViewHolder_ViewBinding(MainHomeAdapter.SecKillViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is absent from the root or
    // has another type, so the layout must contain all eleven ids with matching view classes.
    target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recommRecyclerView'", RecyclerView.class);
    // rlMore is bound as a TextView, so the view with this id must be a TextView or subclass.
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.home_seckill_rl_more, "field 'rlMore'", TextView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);
    target.ivFacialFeaturesEntrance = Utils.findRequiredViewAsType(source, R.id.iv_facial_features_entrance, "field 'ivFacialFeaturesEntrance'", ImageView.class);
    target.ivSkinTexture = Utils.findRequiredViewAsType(source, R.id.iv_skin_texture, "field 'ivSkinTexture'", ImageView.class);
    target.ivFacialMaskBg = Utils.findRequiredViewAsType(source, R.id.iv_facial_mask_bg, "field 'ivFacialMaskBg'", ImageView.class);
    target.ivRegisImg = Utils.findRequiredViewAsType(source, R.id.iv_registered_img, "field 'ivRegisImg'", ImageView.class);
    target.ivFreeImg = Utils.findRequiredViewAsType(source, R.id.iv_free_img, "field 'ivFreeImg'", ImageView.class);
    target.cvFacialMask = Utils.findRequiredViewAsType(source, R.id.cl_ai_facial_mask, "field 'cvFacialMask'", ConstraintLayout.class);
    target.cvEntrance = Utils.findRequiredViewAsType(source, R.id.cl_ai_face_entrance, "field 'cvEntrance'", ConstraintLayout.class);
    target.rlSkillList = Utils.findRequiredViewAsType(source, R.id.rl_skill_list, "field 'rlSkillList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainHomeAdapter.SecKillViewHolder target = this.target;
    // A second unbind call throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means any later unbind attempt fails at
    // the check above.
    this.target = null;

    // Nulling each view field lets the holder be kept without holding on to the old view tree.
    target.recommRecyclerView = null;
    target.rlMore = null;
    target.viewSwitcher = null;
    target.ivFacialFeaturesEntrance = null;
    target.ivSkinTexture = null;
    target.ivFacialMaskBg = null;
    target.ivRegisImg = null;
    target.ivFreeImg = null;
    target.cvFacialMask = null;
    target.cvEntrance = null;
    target.rlSkillList = null;
  }
}
