/*
 * Lists explanation lines from the wallet entity as numbered rows. Each row shows its 1-based
 * position next to the getSystemValue text of the matching MoneyExplainsBean. The list reference
 * is kept as given, so the caller must call a notify method on the adapter after changing the
 * list.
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
import com.quaratra.fgreedy.entity.myWallEntity;

import java.util.List;

/**
 * 钱包 赏金使用说明 适配器
 *
 */

public class TextViewListThreeAdapter extends RecyclerView.Adapter<TextViewListThreeAdapter.ViewHoler> {

    /**
     * 上下文
     */
    private Context mContext = null;
    /**
     * Kept without copying; the row count and each row's text come straight from this list.
     */
    private List<myWallEntity.MoneyExplainsBean> mData;

    public TextViewListThreeAdapter(Context context, List<myWallEntity.MoneyExplainsBean> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(LayoutInflater.from(mContext).inflate(R.layout.item_text_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHoler holer, int position) {

        // Numbers start at 1, so position 0 shows "1" and position 4 shows "5".
        holer.tvListNum.setText(String.valueOf(position + 1));

        holer.textListContent.setText(mData.get(position).getSystemValue());

    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so rows added to the list appear only
        // after the adapter is notified.
        return mData.size();
    }

    class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_list_num)
        TextView tvListNum;
        @BindView(R.id.text_list_content)
        TextView textListContent;

        public ViewHoler(View itemView) {
            super(itemView);
            // Binds both text views in the row; item_text_list must contain both ids.
            ButterKnife.bind(this, itemView);

        }
    }
}
