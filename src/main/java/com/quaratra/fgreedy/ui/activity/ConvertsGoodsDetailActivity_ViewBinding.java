/*
 * Connects a ConvertsGoodsDetailActivity to its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and wires two click listeners that forward to
 * target.onClick. unbind reverses this by nulling the fields and removing the listeners, and it
 * may be called only once.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class ConvertsGoodsDetailActivity_ViewBinding implements Unbinder {
    private ConvertsGoodsDetailActivity target;

    /**
     * Views that have listeners are remembered here so unbind can remove those listeners.
     */
    private View viewBtnGoConvert;

    /**
     * The return row binds only a click method and has no activity field, so this is its only
     * reference.
     */
    private View viewGoodsDetialRlReturn;

    public ConvertsGoodsDetailActivity_ViewBinding(ConvertsGoodsDetailActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ConvertsGoodsDetailActivity_ViewBinding(final ConvertsGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws IllegalStateException with the quoted description if the
        // id is missing, and the AsType form also fails on a wrong view class.
        target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
        target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_good_top_tablayout, "field 'rlGoodTopTablayout'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", XRecyclerView.class);
        target.llGoodDetail = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llGoodDetail'", LinearLayout.class);
        target.rlNoDetail = Utils.findRequiredViewAsType(source, R.id.rl_no_detail, "field 'rlNoDetail'", RelativeLayout.class);
        target.btnGoEnd = Utils.findRequiredViewAsType(source, R.id.btn_go_end, "field 'btnGoEnd'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_go_convert, "field 'btnGoConvert' and method 'onClick'");
        target.btnGoConvert = Utils.castView(view, R.id.btn_go_convert, "field 'btnGoConvert'", TextView.class);
        viewBtnGoConvert = view;
        // The debouncing listener ignores further taps until the main thread re-enables it, so a
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClick'");
        viewGoodsDetialRlReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConvertsGoodsDetailActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imReturn = null;
        target.tvTitle = null;
        target.vHead = null;
        target.rlGoodTopTablayout = null;
        target.mRecyclerView = null;
        target.llGoodDetail = null;
        target.rlNoDetail = null;
        target.btnGoEnd = null;
        target.btnGoConvert = null;

        // The listeners are removed so these views no longer hold a reference back to the
        // activity.
        viewBtnGoConvert.setOnClickListener(null);
        viewBtnGoConvert = null;
        viewGoodsDetialRlReturn.setOnClickListener(null);
        viewGoodsDetialRlReturn = null;
    }
}
