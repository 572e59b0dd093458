/*
 * Binds a list of HomeListBean to rows of one layout, each row showing the bean's String.valueOf
 * text in a single TextView. The list is held by reference and its size is the item count.
 */
package com.quaratra.fgreedy.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.HomeListBean;

import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter {
	private final List<HomeListBean> dataSet;
	private static String TAG = "MultiTypeAdapter";

	public GoodListAdapter(List<HomeListBean> dataSet) {
		this.dataSet = dataSet;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position gets its own view type, so a row's view is never reused for another
		// position, though onCreateViewHolder ignores the type and inflates the same layout.
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return new SimpleTextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_text, viewGroup, false));
	}

	public class SimpleTextViewHolder extends RecyclerView.ViewHolder {
		TextView text;

		public SimpleTextViewHolder(View view) {
			super(view);
			// Looks up the text view once so binding does not search the layout again.
			text = (TextView) view.findViewById(R.id.textView);
		}
	}

	@Override
	public int getItemCount() {
		return dataSet.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		if (viewHolder instanceof SimpleTextViewHolder) {
			SimpleTextViewHolder item = (SimpleTextViewHolder) viewHolder;
			// The row shows whatever the bean's toString gives, through String.valueOf.
			Object t = dataSet.get(position);
			Log.i(TAG, "onBindViewHolder: " + t);
			item.text.setText(String.valueOf(t));
		}
	}
}
