/*
 * Turns home category beans into text chips. getItems extracts each classify name in list order,
 * and createAdapter wraps such a list in an adapter whose rows are single TextViews.
 */
package com.quaratra.fgreedy.ui.adapter.labelAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.HomeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类名称标签 (classify_name)
 */
public class ShortChipsFactory implements IItemsFactory<String> {

    private List<HomeListBean.GoodsclassifyBean> classifyList;

    public ShortChipsFactory(List<HomeListBean.GoodsclassifyBean> classifyList) {
        this.classifyList = classifyList;
    }

    @Override
    public List<String> getItems() {
        List<String> items = new ArrayList<>();
        // classifyList must be non-null, because a null list makes this loop throw
        // NullPointerException.
        for (HomeListBean.GoodsclassifyBean bean : classifyList) {
            items.add(bean.getClassify_name());
        }
        return items;
    }

    @Override
    public RecyclerView.Adapter<ChipViewHolder> createAdapter(final List<String> items) {
        // The adapter reads the passed list directly, so edits to that list need a notify call
        // before they show.
        return new RecyclerView.Adapter<ChipViewHolder>() {
            @Override
            public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The cast requires layout_item_tv to have a TextView as its root view.
                return new ChipViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tv, parent, false));
            }

            @Override
            public void onBindViewHolder(ChipViewHolder holder, int position) {
                holder.tv.setText(items.get(position));
            }

            @Override
            public int getItemCount() {
                // Null items count as zero rows.
                return items == null ? 0 : items.size();
            }
        };
    }

    static class ChipViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        ChipViewHolder(TextView itemView) {
            super(itemView);
            tv = itemView;
        }
    }
}
