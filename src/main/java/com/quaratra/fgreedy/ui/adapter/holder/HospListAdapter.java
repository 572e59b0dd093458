/*
 * Shows each entry of a list as one text row in a RecyclerView. getItemViewType sorts entries into
 * two types, but onCreateViewHolder inflates the same text layout for both. onBindViewHolder then
 * casts the entry to String and puts it in that row.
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

public class HospListAdapter extends RecyclerView.Adapter {

    private static String TAG = "MultiTypeAdapter";
    /**
     * Kept as passed, not copied; the item count and each binding read it live.
     */
    private final ArrayList dataSet;

    public HospListAdapter(ArrayList dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public int getItemViewType(int position) {
        // A String maps to type 0; any other entry, including null, maps to 1.
        if (dataSet.get(position) instanceof String)
            return 0;
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // viewType is not used, so every row is a text row; passing false leaves attaching the
        // view to RecyclerView.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_text, parent, false);
        return new SimpleTextViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class SimpleTextViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public SimpleTextViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.textView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimpleTextViewHolder) {
            TextView textView = ((SimpleTextViewHolder) holder).text;
            Object item = dataSet.get(position);
            Log.i(TAG, "onBindViewHolder: " + item);
            // Each bound entry must be a String or null, since any other type fails this cast.
            String text = (String) item;
            textView.setText(text);
        }

    }
}
