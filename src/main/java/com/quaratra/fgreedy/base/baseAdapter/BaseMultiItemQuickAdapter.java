/*
 * RecyclerView adapter that maps each item's getItemType value to a layout registered with
 * addItemType. It inflates that layout into a BaseViewHolder and leaves binding to the subclass's
 * convert. Subclasses must register a layout for every type their data can produce before items
 * are bound. Types and items are read straight from mData by position.
 */
package com.quaratra.fgreedy.base.baseAdapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.praise.listener.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局 RecyclerView.Adapter (BRVAH 风格): 按 item 的 getItemType() 选布局
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = BaseMultiItemQuickAdapter.class.getSimpleName();

    protected Context mContext;
    protected List<T> mData;
    /**
     * Maps item type to layout id. SparseIntArray.get returns 0 for an unregistered type, so every
     * type in the data needs an entry.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of throwing.
        mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Registering the same type again replaces its earlier layout.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(K helper, T item, int position);

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent on each holder creation, so mContext is null until the first
        // holder exists.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false);
        // Always creates a plain BaseViewHolder, whatever K is declared as.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // The position is passed along so convert can act on it as well as on the item.
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
