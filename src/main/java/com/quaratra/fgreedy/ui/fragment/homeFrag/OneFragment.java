/*
 * Shows HomeListBean items in a two-column vertical staggered grid as one page of a
 * CustomViewpager. After each data change it hands its root view to that pager so the pager can
 * size itself to this page. setData may run before or after initView: it always replaces the
 * contents of datas, but it only notifies and resizes once the adapter exists. initView then
 * builds the adapter over the same list and resizes. Resizing only happens after setmViewpage has
 * been called, and subclasses change only getPageIndex.
 */
package com.quaratra.fgreedy.ui.fragment.homeFrag;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.ui.adapter.homeListAdapter.HomeGoodListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.view.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 首页列表分页 -- 第一页 (HomeFragAdapter 的 CustomViewpager 中)
 */
public class OneFragment extends BaseFragment {

    @BindView(R.id.home_list_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The adapter holds this same list object, so the list is changed in place and never
     * reassigned.
     */
    private List<HomeListBean> datas = new ArrayList<>();
    private HomeGoodListAdapter itemAdapter;
    private CustomViewpager mViewpage;

    /**
     * 本页在 CustomViewpager 中的下标
     */
    protected int getPageIndex() {
        return 0;
    }

    public void setmViewpage(CustomViewpager mViewpage) {
        this.mViewpage = mViewpage;
    }

    public void setData(List<HomeListBean> newDatas) {
        datas.clear();
        if (newDatas != null) {
            datas.addAll(newDatas);
        }
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
            resetPagerHeight();
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_list_page;
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setNestedScrollingEnabled(false);
        itemAdapter = new HomeGoodListAdapter(getContext(), datas);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HomeListBean bean = datas.get(position);
                IntentUtils.IntentToGoodsDetial(getContext(), bean.getGoods_id(), bean.goodsType, null, null, view);
            }
        });
        // Covers data that arrived through setData before the view existed.
        resetPagerHeight();
    }

    /**
     * 把本页内容交给 CustomViewpager, 让它按内容重新计算高度
     */
    private void resetPagerHeight() {
        if (mViewpage != null && getmView() != null) {
            mViewpage.setObjectForPosition(getmView(), getPageIndex());
            // Every page registers its view, but only the page currently shown makes the pager
            // resize; for example, page 2 loading while page 0 is visible just records its view.
            if (mViewpage.getCurrentItem() == getPageIndex()) {
                mViewpage.resetHeight(getPageIndex());
            }
        }
    }
}
