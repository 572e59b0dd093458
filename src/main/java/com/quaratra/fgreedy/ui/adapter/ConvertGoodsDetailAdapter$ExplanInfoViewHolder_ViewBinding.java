/*
 * Binds the taxes, freight, description, prompt and delivery rows of an explanation item layout
 * onto ConvertGoodsDetailAdapter.ExplanInfoViewHolder, and clears them in unbind. The constructor
 * fills every field from source before returning. unbind must follow at most once, since it nulls
 * the stored holder and throws if called again.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class ConvertGoodsDetailAdapter$ExplanInfoViewHolder_ViewBinding implements Unbinder {
  private ConvertGoodsDetailAdapter.ExplanInfoViewHolder target;

  public ConvertGoodsDetailAdapter$ExplanInfoViewHolder_ViewBinding(ConvertGoodsDetailAdapter.ExplanInfoViewHolder target,
      View source) {
    this.target = target;

    target.rlTaxes = Utils.findRequiredViewAsType(source, R.id.rl_taxes, "field 'rlTaxes'", RelativeLayout.class);
    target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.tv_taxes, "field 'tvTaxes'", TextView.class);
    target.rlFreight = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'rlFreight'", RelativeLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.rlDesc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rlDesc'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // viewPrompt is fetched without a class check because the field takes any View. Every other
    // lookup here also checks the class.
    target.viewPrompt = Utils.findRequiredView(source, R.id.view_line_prompt, "field 'viewPrompt'");
    // Although it is named llPrompt, this field is bound as a RelativeLayout, so the element with
    // this id must be a RelativeLayout or the lookup throws.
    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_tv_good_prompt, "field 'llPrompt'", RelativeLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_good_prompt, "field 'tvPrompt'", TextView.class);
    target.rlDelivery = Utils.findRequiredViewAsType(source, R.id.rl_delivery, "field 'rlDelivery'", RelativeLayout.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_freight_delivery, "field 'tvDelivery'", TextView.class);
  }

  @Override
  public void unbind() {
    ConvertGoodsDetailAdapter.ExplanInfoViewHolder target = this.target;
    // A null target means unbind already ran, and throwing here stops the holder from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTaxes = null;
    target.tvTaxes = null;
    target.rlFreight = null;
    target.tvFreight = null;
    target.rlDesc = null;
    target.tvDesc = null;
    target.viewPrompt = null;
    target.llPrompt = null;
    target.tvPrompt = null;
    target.rlDelivery = null;
    target.tvDelivery = null;
  }
}
