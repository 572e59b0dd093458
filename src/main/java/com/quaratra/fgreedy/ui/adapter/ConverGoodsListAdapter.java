/*
 * Drives a RecyclerView with exactly three rows: a horizontal navigation bar of titles from
 * setData, a flow layout of label tags from setLabelData, and a goods list holder bound to a
 * classify id. Picking a tag looks up the GoodsclassifyBean with that name and rebinds the list
 * holder kept in myViewPageTitleViewHolder. Tab selections are passed to the listener given to
 * setOnItemClickListener. getCurrentChildRecyclerView reaches into that same stored holder.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.GoodsclassifyBean;
import com.quaratra.fgreedy.ui.activity.ConverGoodListActivity;
import com.quaratra.fgreedy.ui.adapter.homeListAdapter.ConverGoodListViewHolder;
import com.quaratra.fgreedy.view.ConverChildRecyclerView;
import com.quaratra.fgreedy.view.MyNavigationHorizontal;
import com.quaratra.fgreedy.view.NavigationHorizontalBar;

import java.util.ArrayList;
import java.util.List;

import tordalin.flexbox.interfaces.OnFlexboxSubscribeListener;
import tordalin.flexbox.widget.TagFlowLayout;

/**
 * 描述：兑换商品列表 适配器
 */

public class ConverGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MainHomeAdapter";
    private ConverGoodListActivity mContext = null;
    private List<ImageView> points = new ArrayList<>();
    /**
     * -1 means no tab to preselect; setData replaces it.
     */
    private int currentIndex = -1;  //当前选中的分类索引
    private double latitude;
    private double longitude;
    private ArrayList<String> data;
    private List<String> datass = new ArrayList<>();
    /**
     * Lets the preselection run once, so later rebinds of row 0 do not call setCurrentChannelItem
     * again.
     */
    private boolean isFristSelect = true;
    private List<GoodsclassifyBean> goodsBean = null;
    /**
     * Set only in onCreateViewHolder for view type 2; the tag callback and
     * getCurrentChildRecyclerView both read it.
     */
    private ConverGoodListViewHolder myViewPageTitleViewHolder;
    private String classifyParentid = null;
    /**
     * Keeps the last id found by name, so a tag that matches no bean reuses the previous id.
     */
    private String Classify_id;
    private List<String> labelIData;   //商品标签
    private String selectedLabel;   //商品标签选中

    public ConverGoodsListAdapter(ConverGoodListActivity mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 is the tab bar, 1 is the tag grid, anything else
        // is the goods list.
        if (viewType == 0) {
            return new TabLayoutViewHolder(LayoutInflater.from(mContext).inflate(R.layout.conver_list_item_tablayout, parent, false));
        }else if (viewType == 1){
            return new LabelIconGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_good_gridview, parent, false));
        } else {
            View root = LayoutInflater.from(mContext).inflate(R.layout.item_conver_good_list_title, parent, false);
            // Kept so that tag selections in row 1 can rebind this row directly.
            myViewPageTitleViewHolder = new ConverGoodListViewHolder(mContext, root);
            return myViewPageTitleViewHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With getItemCount fixed at 3, position 0 maps to type 0, position 1 to type 1 and
        // position 2 to type 2.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TabLayoutViewHolder){
            ((TabLayoutViewHolder) holder).navigationHorizontal.setItems(data);
            // Applies only when setData gave an index of 0 or more and no preselection has
            // happened yet.
            if (currentIndex > -1
                    && isFristSelect) {
                ((TabLayoutViewHolder) holder).navigationHorizontal.setCurrentChannelItem(currentIndex);
                isFristSelect = false;
            }
        }else if (holder instanceof LabelIconGridViewHolder) {
            // A new tag adapter is built on every bind of row 1; datass stays the empty list
            // created with the field.
            StringTagAdapter flowLayoutAdapter = new StringTagAdapter(mContext, labelIData, datass);
            flowLayoutAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
                @Override
                public void onSubscribe(List<String> datas) {
                    // Takes the first bean whose name equals the first selected label, e.g.
                    // selecting "B" among beans named A, B, B uses the first B's id.
                    for (GoodsclassifyBean bean : goodsBean) {
                        if (bean.getClassify_name().equals(datas.get(0))) {
                            Classify_id = bean.getClassify_id();
                            break;
                        }
                    }
                    // An empty id binds the list with classifyParentid and no child id; otherwise
                    // the child id is passed and the parent id is null.
                    if (Classify_id.equals("")) {
                        myViewPageTitleViewHolder.bindData(classifyParentid,null);
                    } else {
                        myViewPageTitleViewHolder.bindData(null,Classify_id);
                    }
                    Log.e(TAG, "onSubscribe: " + datas.size() + " ---- 选中的是：" + datas.get(0) + "-----" + Classify_id);
                }
            });
            ((LabelIconGridViewHolder) holder).mFlow.setAdapter(flowLayoutAdapter);
            // Called after setAdapter so the tag named selectedLabel is marked within the adapter
            // the view now holds.
            flowLayoutAdapter.singleSelectMode(selectedLabel);
        } else if (holder instanceof ConverGoodListViewHolder) {
            ((ConverGoodListViewHolder) holder).bindData(classifyParentid, null);
        }
    }


    //分类导航栏
    class TabLayoutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.MyNavigationHorizontal)
        MyNavigationHorizontal navigationHorizontal;

        public TabLayoutViewHolder(View itemView) {
            super(itemView);
            // Must run before the calls below, because navigationHorizontal is only assigned by
            // this bind.
            ButterKnife.bind(this, itemView);
            //分割线
            navigationHorizontal.setChannelSplit(true);
            //设置分割线颜色
            navigationHorizontal.setSplitColor(mContext.getResources().getColor(R.color.CE9_39_39));
            //设置Title字体颜色
            navigationHorizontal.setTextColor(mContext.getResources().getColor(R.color.C66_66_66), mContext.getResources().getColor(R.color.CE9_39_39));
            // Forwards the tapped tab index to the outside listener and does nothing if none is
            // set.
            navigationHorizontal.addOnHorizontalNavigationSelectListener(new NavigationHorizontalBar.OnHorizontalNavigationSelectListener() {
                @Override
                public void select(int index) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClicks(index);
                    }
                }
            });
        }
    }

    class LabelIconGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tagflowlayout)
        TagFlowLayout mFlow;

        public LabelIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns null until a type-2 row has been created.
     */
    public final ConverChildRecyclerView getCurrentChildRecyclerView() {
        ConverChildRecyclerView mChildRecyclerView = null;
        if (myViewPageTitleViewHolder != null) {
            mChildRecyclerView = myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        }
        return mChildRecyclerView;
    }


    public interface setItemClicksListener {
        void onItemClicks(int position);
    }

    setItemClicksListener mItemClickListener;

    public void setOnItemClickListener(setItemClicksListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }
    /**
     * Takes longitude first, then latitude.
     */
    public void setLoc(double longitude, double latitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setData(ArrayList<String> data, int currentIndex) {
        this.data = data;
        this.currentIndex = currentIndex;
        notifyDataSetChanged();
    }

    /**
     * The full refresh rebinds all three rows, so row 2 returns to classifyParentid with no child
     * id.
     */
    public void setLabelData(String classifyParentid, List<GoodsclassifyBean> goodsBean, List<String> labelIData, String selectedLabel) {
        this.classifyParentid = classifyParentid;
        this.goodsBean = goodsBean;
        this.labelIData = labelIData;
        this.selectedLabel = selectedLabel;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed, so every row exists even before setData or setLabelData supply
        // content.
        return 3;
    }


}
