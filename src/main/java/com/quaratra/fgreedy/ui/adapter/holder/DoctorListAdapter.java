/*
 * Shows an untyped list in a RecyclerView as rows of text. getItemViewType returns 0 for String
 * entries and 1 for anything else, but onCreateViewHolder ignores that type and always inflates
 * the single text row layout. onBindViewHolder casts each entry to String, so a non-String entry
 * throws ClassCastException.
 */
package com.quaratra.fgreedy.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.fgreedy.R;

import java.util.ArrayList;

public class DoctorListAdapter extends RecyclerView.Adapter {
	private final ArrayList dataSet;
	private static String TAG = "MultiTypeAdapter";


	public DoctorListAdapter(ArrayList dataSet) {
		this.dataSet = dataSet;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: a list holding "A" and 5 yields types 0 and 1.
		return dataSet.get(position) instanceof String ? 0 : 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return new SimpleTextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_text, viewGroup, false));
	}

	public class SimpleTextViewHolder extends RecyclerView.ViewHolder {
		TextView text;

		public SimpleTextViewHolder(View view) {
			super(view);
			// The inflated layout_item_text row must contain a TextView with id textView.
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
			// The same entry is read again for setText below; this read is used only for the log
			// line.
			String t = (String) dataSet.get(position);
			Log.i(TAG, "onBindViewHolder: " + t);
			item.text.setText((String) dataSet.get(position));
		}
	}
}
