/*
 * ViewHolder that caches child views by id, so each id is searched in the item view only until it
 * is found. Its setters return this so calls can be chained.
 */
package com.quaratra.fgreedy.base.baseAdapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 通用 ViewHolder (BRVAH 风格): 缓存子 view
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // Example: the first getView for an id searches itemView and stores the result, and later
        // calls return the stored view. A stored null reads back as null, so a missing id is
        // searched again each time.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        // viewId must name a TextView in this item, since the result is used without a null check.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * 子 view 可点击
     */
    public BaseViewHolder addOnClickListener(@IdRes int viewId) {
        // Only marks the view clickable; no listener is attached here.
        View view = getView(viewId);
        if (view != null) {
            view.setClickable(true);
        }
        return this;
    }
}
