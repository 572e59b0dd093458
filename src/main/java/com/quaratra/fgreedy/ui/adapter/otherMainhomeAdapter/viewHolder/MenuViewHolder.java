/*
 * Turns a list of home-screen categories into a paged grid of entrances with a page indicator. The
 * constructor copies each category's name, image and id into a ModelHomeEntrance. It hands that
 * list to PageMenuLayout along with a creator that sets up and binds one cell. It then sizes the
 * indicator from the layout's page count and keeps it in step with page swipes. Tapping a cell
 * opens the goods list for that cell's category id.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.HomeDataBean;
import com.quaratra.fgreedy.entity.ModelHomeEntrance;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class MenuViewHolder extends RecyclerView.ViewHolder {


    PageMenuLayout mPageMenuLayout;
    IndicatorView entranceIndicatorView;

    /**
     * Built once in the constructor, in the same order as items.
     */
    private List<ModelHomeEntrance> homeEntrances;

    public MenuViewHolder(View itemView, Context mContext, List<HomeDataBean.GoodsclassifyBean> items) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        homeEntrances = new ArrayList<>();

        // items is read without a null check, so callers must pass a list; an empty list yields no
        // entrances.
        for (int i = 0; i < items.size(); i++) {
            homeEntrances.add(new ModelHomeEntrance(items.get(i).classify_name, items.get(i).classify_img, items.get(i).classify_id));
        }

        mPageMenuLayout.setPageDatas(homeEntrances, new PageMenuViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.item_home_gridview_item;
            }

            @Override
            public AbstractHolder createHolder(View itemView) {
                return new AbstractHolder<ModelHomeEntrance>(itemView) {
                    ImageView entranceIconImageView;
                    TextView entranceNameTextView;
                    @Override
                    protected void initView(View itemView) {
                        entranceIconImageView = (ImageView) itemView.findViewById(R.id.home_gridview_item_ivs);
                        entranceNameTextView = (TextView) itemView.findViewById(R.id.home_gridview_item_tv);
                        // Each cell's height is the screen width divided by 4.7, truncated to an
                        // int: a width of 1080 gives 1080 / 4.7 ≈ 229.8, so 229.
                        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth(mContext)/4.7f)));
                    }

                    @Override
                    public void bindView(RecyclerView.ViewHolder holder,ModelHomeEntrance data,int pos) {
                        entranceNameTextView.setText(data.getName());

                        // Matches .gif anywhere in the URL, not only at its end, so a URL with a
                        // query after .gif still takes the GIF path. GIFs cache their source data
                        // on disk and have no error image. The bitmap branch instead center-crops
                        // and falls back to default_goods.
                        if (data.getImage().contains(".gif")) {
                            Glide.with(mContext)
                                    .load(data.getImage())
                                    .asGif()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(entranceIconImageView);
                        } else {
                            Glide.with(mContext)
                                    .load(data.getImage())
                                    .asBitmap()
                                    .centerCrop()
                                    .error(R.mipmap.default_goods)
                                    .into(entranceIconImageView);
                        }
                        // Rebinding replaces the listener, so a clicked cell always uses the entry
                        // last bound to it.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                          Intent  intent;
                            @Override
                            public void onClick(View view) {
                                //首页分类点击跳转，ID 998 和 999 不跳转
                                if(!data.getId().equals("998") && !data.getId().equals("999")) {
                                    IntentUtils.IntentToGoodsList(mContext, data.getId());
                                }

                            }
                        });
                    }


                };
            }

        });

        // The indicator shows only when there are more than ten categories: eleven shows it, ten
        // hides it.
        if (items.size() > 10) {
            entranceIndicatorView.setVisibility(View.VISIBLE);
        } else {
            entranceIndicatorView.setVisibility(View.GONE);
        }
        // Read only after setPageDatas has received the entrances.
        entranceIndicatorView.setIndicatorCount(mPageMenuLayout.getPageCount());

        mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted indicator in step with the page the user swipes to;
                // position is the zero-based page index.
                entranceIndicatorView.setCurrentIndicator(position);
            }
        });



    }
}
