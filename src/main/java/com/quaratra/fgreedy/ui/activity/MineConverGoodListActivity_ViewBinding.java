/*
 * Connects the activity's layout to its fields: it looks up each view by id, assigns it to the
 * activity, and sends taps on the filter, default, sales and price headers to the activity's
 * onClick. unbind reverses this.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineConverGoodListActivity_ViewBinding implements Unbinder {
	private MineConverGoodListActivity target;

	private View llFilterView;
	private View llDefaultView;
	private View llCountView;
	private View llPriceView;

	/**
	 * Uses the window's decor view as the root for all lookups.
	 */
	public MineConverGoodListActivity_ViewBinding(MineConverGoodListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public MineConverGoodListActivity_ViewBinding(final MineConverGoodListActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the id is missing or the view has another type; the quoted text names the
		// field in that error.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
		target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
		target.tvDefault = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_default, "field 'tvDefault'", TextView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_count, "field 'tvCount'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_price, "field 'tvPrice'", TextView.class);
		target.ivCount = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_count, "field 'ivCount'", ImageView.class);
		target.ivPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_price, "field 'ivPrice'", ImageView.class);
		// The filter container is both stored in the activity and made clickable, so it is fetched
		// once and then cast.
		view = Utils.findRequiredView(source, R.id.goods_list_ll_filter, "field 'llFilter' and method 'onClick'");
		target.llFilter = Utils.castView(view, R.id.goods_list_ll_filter, "field 'llFilter'", LinearLayout.class);
		llFilterView = view;
		// The debouncing listener ignores repeated taps that arrive too close together before
		// passing the view to onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The default, sales and price containers are only clickable; they are kept here just so
		// unbind can detach their listeners.
		view = Utils.findRequiredView(source, R.id.goods_list_ll_default, "method 'onClick'");
		llDefaultView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.goods_list_ll_count, "method 'onClick'");
		llCountView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.goods_list_ll_price, "method 'onClick'");
		llPriceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		MineConverGoodListActivity target = this.target;
		// A second unbind throws, because target is already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mProgressLayout = null;
		target.tvDefault = null;
		target.tvCount = null;
		target.tvPrice = null;
		target.ivCount = null;
		target.ivPrice = null;
		target.llFilter = null;

		// Detaching the listeners drops the views' references to the activity held by the
		// anonymous listeners.
		llFilterView.setOnClickListener(null);
		llFilterView = null;
		llDefaultView.setOnClickListener(null);
		llDefaultView = null;
		llCountView.setOnClickListener(null);
		llCountView = null;
		llPriceView.setOnClickListener(null);
		llPriceView = null;
	}
}
