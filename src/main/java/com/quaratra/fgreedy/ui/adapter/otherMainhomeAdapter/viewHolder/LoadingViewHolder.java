/*
 * Wraps a row view for the RecyclerView without binding fields or adding behaviour.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
