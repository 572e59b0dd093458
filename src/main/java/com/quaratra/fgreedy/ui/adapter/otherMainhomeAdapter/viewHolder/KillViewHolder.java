/*
 * Fills a row with a horizontally scrolling list of goods. Given a non-null list, it hands the
 * goods to a HotRecommAdapters and opens a goods detail screen when an item is tapped. It starts
 * HomeSeckillActivity when rlMore is tapped. With a null list, the row gets only its layout
 * manager, and neither click is wired.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.quaratra.fgreedy.ui.activity.HomeSeckillActivity;
import com.quaratra.fgreedy.ui.adapter.HotRecommAdapters;
import com.quaratra.fgreedy.utils.IntentUtils;

import java.util.List;

/**
 * @描述 限时秒杀
 */

public class KillViewHolder extends RecyclerView.ViewHolder {



    RecyclerView recommRecyclerView;

    TextView rlMore;

    public KillViewHolder(View itemView, BaseFragment mContext, List<GoodsBean> items) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Set before the null check, so it applies whether or not an adapter follows.
        recommRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));

        if(items!=null){
            HotRecommAdapters goodAdapters = new HotRecommAdapters(mContext, items);
            recommRecyclerView.setAdapter(goodAdapters);
            goodAdapters.setOnItemClickListener(new HotRecommAdapters.ProfitDetialClickListener() {
                // position indexes the same items list that was passed to the adapter, so goods_id
                // and goodsType come from the tapped entry.
                @Override
                public void onItemClick(View view, int position) {
                    //商品详情
                    IntentUtils.IntentToGoodsDetial(mContext.getContext(), items.get(position).goods_id, items.get(position).goodsType, null, null, view);
                }
            });

            rlMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    //跳转秒杀界面
                    Intent intent = new Intent(mContext.getContext(), HomeSeckillActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Keeps the nested list from taking focus; it is set only in the non-null branch.
            recommRecyclerView.setFocusable(false);

        }
    }
}
