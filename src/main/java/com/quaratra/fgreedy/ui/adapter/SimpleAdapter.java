/*
 * Shows a fixed list of strings, one TextView per row, using the item_hosp_bottom_ layout. The
 * constructor copies the given strings into the adapter's own list. The adapter has no method to
 * change them later.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.fgreedy.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder> {

    private final Context mContext;
    /**
     * The adapter's own list, filled once in the constructor. Later changes to the caller's list
     * are not seen here.
     */
    private final List<String> mData = new ArrayList<>();

    public SimpleAdapter(Context context, List<String> data) {
        mContext = context;
        // addAll copies the elements, so a null argument throws a NullPointerException.
        mData.addAll(data);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SimpleViewHolder.getDefault(parent);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.update(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder and reused by update on every bind.
            text = (TextView) itemView.findViewById(R.id.title_info);
        }

        public static SimpleViewHolder getDefault(ViewGroup parent) {
            // Inflates with the parent's context rather than the adapter's, so the static factory
            // needs no adapter instance.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hosp_bottom_, parent, false);
            return new SimpleViewHolder(v);
        }

        public void update(String content) {
            text.setText(content);
        }
    }
}
