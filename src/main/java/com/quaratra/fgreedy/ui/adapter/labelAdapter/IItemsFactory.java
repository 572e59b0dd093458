/*
 * Pairs a list of label items with the RecyclerView adapter that displays them; callers pass the
 * getItems output to createAdapter.
 */
package com.quaratra.fgreedy.ui.adapter.labelAdapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 标签列表的数据与适配器工厂
 */
public interface IItemsFactory<Item> {

    List<Item> getItems();

    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createAdapter(List<Item> items);
}
