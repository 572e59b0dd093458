/*
 * Binds the views of a goods-details layout into fields of GoodsDetailsActivity and routes clicks
 * on eight views to that activity's single onClick method, then undoes both in unbind. Each view
 * is looked up by resource id under a root view, which defaults to the window's decor view, and is
 * cast when its field has a specific widget type. A required view missing from the layout makes
 * the lookup throw, with the description string naming the field or method that needed it.
 * Clickable views are also kept in private fields so that unbind can detach their listeners.
 * unbind may run only once.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value is how a second unbind call is detected.
     */
    private GoodsDetailsActivity target;

    /**
     * Each view* field holds a clickable view only so that unbind can remove its listener. The
     * add, cart and return views have no activity field at all.
     */
    private View viewGoodsDetialBuy;

    private View viewBtnGoConvert;

    private View viewBtnPlaceOrder;

    private View viewGoodsDetialRlShare;

    private View viewGoodsDetialRlLike;

    private View viewGoodsDetialAdd;

    private View viewGoodsDetialRlcart;

    private View viewGoodsDetialRlReturn;

    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // With no explicit root, the search covers the whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_good_top_tablayout, "field 'rlGoodTopTablayout'", RelativeLayout.class);
        target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
        target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        // The single local view is reused for each clickable lookup, so the matching view* field
        // must be assigned before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.goods_detial_buy, "field 'btnGoBuy' and method 'onClick'");
        target.btnGoBuy = Utils.castView(view, R.id.goods_detial_buy, "field 'btnGoBuy'", TextView.class);
        viewGoodsDetialBuy = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click lands in the same onClick, so the activity must tell the
                // sources apart by p0.getId().
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_convert, "field 'btnGoEnd' and method 'onClick'");
        target.btnGoEnd = Utils.castView(view, R.id.btn_go_convert, "field 'btnGoEnd'", TextView.class);
        viewBtnGoConvert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btnToOrder' and method 'onClick'");
        target.btnToOrder = Utils.castView(view, R.id.btn_place_order, "field 'btnToOrder'", TextView.class);
        viewBtnPlaceOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llGoCart = Utils.findRequiredViewAsType(source, R.id.ll_go_cart, "field 'llGoCart'", LinearLayout.class);
        target.llAllButtom = Utils.findRequiredViewAsType(source, R.id.ll_all_buttom, "field 'llAllButtom'", LinearLayout.class);
        target.viewlayer = Utils.findRequiredView(source, R.id.viewlayer, "field 'viewlayer'");
        target.rlNoDetail = Utils.findRequiredViewAsType(source, R.id.rl_no_detail, "field 'rlNoDetail'", RelativeLayout.class);
        target.llGoodDetail = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llGoodDetail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_share, "field 'rlShare' and method 'onClick'");
        target.rlShare = Utils.castView(view, R.id.goods_detial_rl_share, "field 'rlShare'", RelativeLayout.class);
        viewGoodsDetialRlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_like, "field 'rlLike' and method 'onClick'");
        target.rlLike = Utils.castView(view, R.id.goods_detial_rl_like, "field 'rlLike'", RelativeLayout.class);
        viewGoodsDetialRlLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the click is bound here: the activity gets no field for this view, and the
        // reference exists just for later cleanup.
        view = Utils.findRequiredView(source, R.id.goods_detial_add, "method 'onClick'");
        viewGoodsDetialAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detial_rlcart, "method 'onClick'");
        viewGoodsDetialRlcart = view;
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
        GoodsDetailsActivity target = this.target;
        // A second unbind fails fast instead of clearing fields of an activity that is no longer
        // tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.rlGoodTopTablayout = null;
        target.vHead = null;
        target.imReturn = null;
        target.imgShare = null;
        target.mRecyclerView = null;
        target.btnGoBuy = null;
        target.btnGoEnd = null;
        target.btnToOrder = null;
        target.llGoCart = null;
        target.llAllButtom = null;
        target.viewlayer = null;
        target.rlNoDetail = null;
        target.llGoodDetail = null;
        target.rlShare = null;
        target.rlLike = null;

        // Each anonymous listener captures the final target, so removing the listeners stops views
        // that outlive the activity from keeping it reachable.
        viewGoodsDetialBuy.setOnClickListener(null);
        viewGoodsDetialBuy = null;
        viewBtnGoConvert.setOnClickListener(null);
        viewBtnGoConvert = null;
        viewBtnPlaceOrder.setOnClickListener(null);
        viewBtnPlaceOrder = null;
        viewGoodsDetialRlShare.setOnClickListener(null);
        viewGoodsDetialRlShare = null;
        viewGoodsDetialRlLike.setOnClickListener(null);
        viewGoodsDetialRlLike = null;
        viewGoodsDetialAdd.setOnClickListener(null);
        viewGoodsDetialAdd = null;
        viewGoodsDetialRlcart.setOnClickListener(null);
        viewGoodsDetialRlcart = null;
        viewGoodsDetialRlReturn.setOnClickListener(null);
        viewGoodsDetialRlReturn = null;
    }
}
