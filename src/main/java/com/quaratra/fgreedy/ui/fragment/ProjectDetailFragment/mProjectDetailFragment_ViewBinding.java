/*
 * Connects the project-detail fragment's view fields to views found by id in its layout, and sends
 * clicks on seven views to the fragment's onClick. The lookups match the goods-detail binding with
 * extra share and cart views: rlShare is both a field and a click target, imgShare is a field
 * only, and the cart and add views are click-only. unbind clears fields and listeners once and
 * throws if called again.
 */
package com.quaratra.fgreedy.ui.fragment.ProjectDetailFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class mProjectDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings were already cleared.
     */
    private mProjectDetailFragment target;
    /**
     * The seven views given click listeners, kept only so unbind can detach those listeners and
     * drop its references.
     */
    private View rlLikeView;
    private View rlReturnView;
    private View btnGoBuyView;
    private View rlShareView;
    private View btnBuyView;
    private View rlCartView;
    private View addView;

    /**
     * All ids must be present in source and the typed ones must match their class; the first
     * failing lookup throws and leaves the remaining fields unbound.
     */
    public mProjectDetailFragment_ViewBinding(final mProjectDetailFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvTitle'",TextView.class);
        target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
        // The local view is reused for each click target in turn, so the per-view fields are what
        // keep each one reachable after it is overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_like, "field 'rlLike' and method 'onClick'");
        target.rlLike = Utils.castView(view, R.id.goods_detial_rl_like, "field 'rlLike'", RelativeLayout.class);
        rlLikeView = view;
        // Debounced: a click arriving while another debounced click is being handled is dropped;
        // otherwise the clicked view is passed to target.onClick to branch on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlNoDetail = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_no, "field 'rlNoDetail'",
                RelativeLayout.class);
        target.llGoodDetail = Utils.findRequiredViewAsType(source, R.id.goods_detial_llbottom, "field 'llGoodDetail'", LinearLayout.class);
        target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlGoodTopTablayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "field 'rlReturn' and method 'onClick'");
        target.rlReturn = Utils.castView(view, R.id.goods_detial_rl_return, "field 'rlReturn'", RelativeLayout.class);
        rlReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llAllButtom = Utils.findRequiredViewAsType(source, R.id.ll_all_buttom, "field 'llAllButtom'", LinearLayout.class);
        target.btnGoEnd = Utils.findRequiredViewAsType(source, R.id.btn_good_end, "field 'btnGoEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_go_convert, "field 'btnGoBuy' and method 'onClick'");
        target.btnGoBuy = Utils.castView(view, R.id.btn_go_convert, "field 'btnGoBuy'", TextView.class);
        btnGoBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llGoCart = Utils.findRequiredViewAsType(source, R.id.ll_go_cart_, "field 'llGoCart'", LinearLayout.class);
        // Share gets both a fragment field and a listener here, unlike the goods-detail binding,
        // where share is click-only.
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_share, "field 'rlShare' and method 'onClick'");
        target.rlShare = Utils.castView(view, R.id.goods_detial_rl_share, "field 'rlShare'", RelativeLayout.class);
        rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.goods_detial_buy, "field 'btnBuy' and method 'onClick'");
        target.btnBuy = Utils.castView(view, R.id.goods_detial_buy, "field 'btnBuy'", TextView.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewlayer = Utils.findRequiredView(source, R.id.ll_all_buttom_float_layer, "field 'viewlayer'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerView'",
                XRecyclerView.class);
        // Click-only views: cart and add get no fragment field, and their listeners can be removed
        // only through rlCartView and addView.
        view = Utils.findRequiredView(source, R.id.goods_detial_rlcart, "method 'onClick'");
        rlCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detial_add, "method 'onClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        mProjectDetailFragment target = this.target;
        // A null target means unbind already ran; without this check a second call would reach
        // rlLikeView.setOnClickListener on a nulled field and fail with a NullPointerException
        // instead.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so the binding counts as released, while the local still gives access
            // to the fragment's fields below.
            this.target = null;
            target.tvTitle = null;
            target.vHead = null;
            target.rlLike = null;
            target.rlNoDetail = null;
            target.llGoodDetail = null;
            target.rlGoodTopTablayout = null;
            target.rlReturn = null;
            target.llAllButtom = null;
            target.btnGoEnd = null;
            target.btnGoBuy = null;
            target.llGoCart = null;
            target.rlShare = null;
            target.imReturn = null;
            target.imgShare = null;
            target.btnBuy = null;
            target.viewlayer = null;
            target.mRecyclerView = null;
            // Detaching each listener removes its captured reference to the fragment; all seven
            // stored views are cleared this way, matching the seven set in the constructor.
            rlLikeView.setOnClickListener(null);
            rlLikeView = null;
            rlReturnView.setOnClickListener(null);
            rlReturnView = null;
            btnGoBuyView.setOnClickListener(null);
            btnGoBuyView = null;
            rlShareView.setOnClickListener(null);
            rlShareView = null;
            btnBuyView.setOnClickListener(null);
            btnBuyView = null;
            rlCartView.setOnClickListener(null);
            rlCartView = null;
            addView.setOnClickListener(null);
            addView = null;

        }
    }
}
