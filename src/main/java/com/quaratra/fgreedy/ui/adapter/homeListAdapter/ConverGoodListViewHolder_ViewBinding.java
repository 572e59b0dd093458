/*
 * Wires a ConverGoodListViewHolder to the views inside a given layout: three LinearLayouts for
 * default, count and price, a filter LinearLayout, three TextViews, two ImageViews and a
 * ViewPager. The constructor finds each id under source and stores the typed view in the holder's
 * matching field, and unbind later sets those fields back to null. Construction must come first,
 * and unbind may run only once.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class ConverGoodListViewHolder_ViewBinding implements Unbinder {
    private ConverGoodListViewHolder target;

    public ConverGoodListViewHolder_ViewBinding(ConverGoodListViewHolder target, View source) {
        this.target = target;

        // Each lookup searches only under source. If an id is absent or its view is not of the
        // given class, Butter Knife throws, and the quoted field name appears in the message, so
        // the layout must contain all ten ids.
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_default, "field 'llDefault'", LinearLayout.class);
        target.llCount = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_count, "field 'llCount'", LinearLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_price, "field 'llPrice'", LinearLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_filter, "field 'llFilter'", LinearLayout.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_default, "field 'tvDefault'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_count, "field 'tvCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_price, "field 'tvPrice'", TextView.class);
        target.ivCount = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_count, "field 'ivCount'", ImageView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_price, "field 'ivPrice'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ConverGoodListViewHolder target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the holder from keeping these views reachable after unbind.
        target.llDefault = null;
        target.llCount = null;
        target.llPrice = null;
        target.llFilter = null;
        target.tvDefault = null;
        target.tvCount = null;
        target.tvPrice = null;
        target.ivCount = null;
        target.ivPrice = null;
        target.mViewPager = null;
    }
}
