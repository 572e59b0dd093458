/*
 * Connects the goods-detail fragment's view fields to views found by id in its inflated layout,
 * and sends clicks on six views to the fragment's single onClick. The constructor does every
 * lookup at once and fails on the first missing id or wrong view type. Each view that gets a click
 * listener is also kept in this object so unbind can detach it later. unbind must run once after
 * binding to drop every view reference and listener; a second call throws.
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

/**
 * Holds the fragment until unbind; a null target marks the bindings as already cleared.
 */
public class mGoodDetailFragment_ViewBinding implements Unbinder {
    private mGoodDetailFragment target;
    /**
     * Each of these six views gets a click listener in the constructor and is kept here so unbind
     * can remove it; addView and rlShareView have no matching fragment field.
     */
    private View rlLikeView;
    private View rlReturnView;
    private View btnGoBuyView;
    private View btnBuyView;
    private View addView;
    private View rlShareView;

    /**
     * Every lookup runs against source, which must already contain all listed ids; the quoted
     * description only feeds the exception message when an id is absent or a typed view has the
     * wrong class.
     */
    public mGoodDetailFragment_ViewBinding(final mGoodDetailFragment target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvTitle'", TextView.class);
        target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
        // A view that is both a field and a click target is found once, cast for the field, stored
        // for unbind and then given the listener, so one View object serves all three.
        View view = Utils.findRequiredView(source, R.id.goods_detial_rl_like, "field 'rlLike' and method 'onClick'");
        target.rlLike = Utils.castView(view, R.id.goods_detial_rl_like, "field 'rlLike'", RelativeLayout.class);
        this.rlLikeView = view;
        // The debouncing listener drops a click that arrives while another debounced click is
        // still being handled, then passes the clicked view to target.onClick, which can branch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlNoDetail = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_no, "field 'rlNoDetail'", RelativeLayout.class);
        target.llGoodDetail = Utils.findRequiredViewAsType(source, R.id.goods_detial_llbottom, "field 'llGoodDetail'", LinearLayout.class);
        target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlGoodTopTablayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "field 'rlReturn' and method 'onClick'");
        target.rlReturn = Utils.castView(view, R.id.goods_detial_rl_return, "field 'rlReturn'", RelativeLayout.class);
        this.rlReturnView = view;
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
        this.btnGoBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llGoCart = Utils.findRequiredViewAsType(source, R.id.ll_go_cart_, "field 'llGoCart'", LinearLayout.class);
        target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.goods_detial_buy, "field 'btnBuy' and method 'onClick'");
        target.btnBuy = Utils.castView(view, R.id.goods_detial_buy, "field 'btnBuy'", TextView.class);
        this.btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewlayer = Utils.findRequiredView(source, R.id.ll_all_buttom_float_layer, "field 'viewlayer'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerView'", XRecyclerView.class);
        // Click-only: the fragment gets no field for this view, so after binding it is reachable
        // only through addView.
        view = Utils.findRequiredView(source, R.id.goods_detial_add, "method 'onClick'");
        this.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_share, "method 'onClick'");
        this.rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first sends any later unbind call to the
        // exception branch.
        mGoodDetailFragment target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling the fragment's fields lets the view hierarchy be collected while the
            // fragment object lives on.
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
            target.imReturn = null;
            target.btnBuy = null;
            target.viewlayer = null;
            target.mRecyclerView = null;
            // Removing each listener drops the anonymous listener's captured reference to the
            // fragment, so the views no longer keep it alive.
            this.rlLikeView.setOnClickListener(null);
            this.rlLikeView = null;
            this.rlReturnView.setOnClickListener(null);
            this.rlReturnView = null;
            this.btnGoBuyView.setOnClickListener(null);
            this.btnGoBuyView = null;
            this.btnBuyView.setOnClickListener(null);
            this.btnBuyView = null;
            this.addView.setOnClickListener(null);
            this.addView = null;
            this.rlShareView.setOnClickListener(null);
            this.rlShareView = null;
        } else {
            // Reached on a second unbind; callers must unbind exactly once per binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
