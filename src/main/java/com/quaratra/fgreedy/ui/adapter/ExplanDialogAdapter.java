/*
 * Shows a list of SystemConfigBean entries in a RecyclerView, one row per entry, with the entry's
 * message as the title and its value as the description. Each row inflates item_dialog_explan, and
 * each ItemViewHolder binds its two TextViews through ButterKnife when it is built. The
 * constructor keeps the list it is given by reference, so the row count follows that list's
 * current size.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.SystemConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExplanDialogAdapter extends RecyclerView.Adapter<ExplanDialogAdapter.ItemViewHolder> {

    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    private Context mContext;
    private
    final List<SystemConfigBean> mListData;
    private int checkedPosition = -1;
    private boolean onBind;

    public ExplanDialogAdapter(Context context, List<SystemConfigBean> listData) {
        mContext = context;
        mListData = listData;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_explan, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one view type, so any recycled holder can be reused for any position.
        return 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        holder.tvTitle.setText(mListData.get(position).getSystemMsg());
        holder.tvDesc.setText(mListData.get(position).getSystemValue());


    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dialog_explan_tv_title)
        TextView tvTitle;
        @BindView(R.id.dialog_explan_tv_desc)
        TextView tvDesc;

        public ItemViewHolder(View view) {
            super(view);
            // Binding in the constructor fills tvTitle and tvDesc before onBindViewHolder runs,
            // and both ids must exist in the inflated layout or construction fails.
            ButterKnife.bind(this, view);
        }
    }

}
