/*
 * Lists a hospital's goods in a two-column grid, fetched one page at a time for the hospitalId
 * given to newInstance. initView builds the grid and adapter, then setDates fetches page 1 with
 * doAsyncGetData and installs a load-more listener. On each load-more the listener raises pageNum
 * and, after 200 ms, calls doRequestData to append the next page to mList. Both loaders and the
 * click handlers use the same mList that the adapter shows. If a later page comes back empty or
 * with an error, pageNum is rolled back to the last page that loaded.
 */
package com.quaratra.fgreedy.ui.fragment.hospTypeFragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HospSearchListBean;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.HospProjectListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.view.WrapContentGridLayoutManager;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ChildRecyclerViews;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecorations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HospGoodListFragment extends BaseFragment implements HospProjectListAdapter.onItemClickListener, HospProjectListAdapter.onLastMoreClickListener {
    private static final String TAG = "FeedsFragments";
    private View view;
    /**
     * setParam calls setDates only when isInit and isVisible are true and isLoadOver is false.
     * initView sets isInit.
     */
    public boolean isVisible = false;

    public boolean isInit = false;
    public boolean isLoadOver = false;
    @BindView(R.id.childeRecyclerView)
    ChildRecyclerViews childRecyclerView;
    private HospProjectListAdapter adapter;
    /**
     * The current page number, starting at 1. Each page holds up to pageSize items, ten here.
     */
    int pageNum = 1;
    int pageSize = 10;
    String hospitalId;
    /**
     * The adapter was built over this same instance, so appending here and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    List<HospSearchListBean> mList = new ArrayList<>();

    public static HospGoodListFragment newInstance(String hospitalId) {
        HospGoodListFragment fragment = new HospGoodListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hospitalId", hospitalId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            // Read from the arguments that newInstance put in the bundle. It is sent with every
            // list request and also passed on when an item is clicked.
            hospitalId = getArguments().getString("hospitalId");

        }

        childRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(getContext(),2));
        // The dp gaps are converted to pixels for the current screen density before they reach the
        // decoration.
        SpacesItemDecorations decoration = new SpacesItemDecorations(AuthorUtils.dip2px(getContext(),10),AuthorUtils.dip2px(getContext(),7),4);
        childRecyclerView.addItemDecoration(decoration);
        childRecyclerView.setHeaderShow(false);
        childRecyclerView.setRefreshProgressStyle(22);
        childRecyclerView.setLoadingMoreProgressStyle(2);
        adapter = new HospProjectListAdapter(getActivity(), mList);
        childRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLastMoreClickListener(this);


        // Set after the recycler view and adapter are ready, so that setParam's reload only runs
        // on a built view.
        isInit = true;

        setDates();
    }


    private void setParam() {
        Log.i(TAG, "setParam: isInit == " + isInit + "  !isLoadOver : " + !isLoadOver + " -- isVisible :" + isVisible);
        if (isInit && !isLoadOver && isVisible) {
            setDates();
        }
    }

    private void setDates() {

        // Each setDates call starts again from page 1. onLoadMore counts up from this value.
        pageNum = 1;
        doAsyncGetData();


        childRecyclerView.setLoadingListener(new ChildRecyclerViews.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                // Pull-to-refresh is turned off just before the request, and every code 200 path
                // and the non-200 path of doRequestData turn it back on.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        childRecyclerView.setPullRefreshEnabled(false);
                        doRequestData();
                    }
                }, 200);

            }
        });
    }


    /**
     * 进入时获取数据
     */
    private void doAsyncGetData() {
        HttpUtils.getHospGoodList(hospitalId, null, pageNum, pageSize, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseListEntity<HospSearchListBean> hospGoodListBeans = new Gson().fromJson(data, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                }.getType());
                // A code other than 200 leaves mList as it was. With code 200, mList is cleared
                // first, and setData is called only when at least one item came back.
                if (code == 200) {
                    mList.clear();
                    if (hospGoodListBeans == null || hospGoodListBeans.getData() == null || hospGoodListBeans.getData().size() == 0) {//没数据
                    } else {

                        mList.addAll(hospGoodListBeans.getData());
                        adapter.setData(mList);
                    }
                }

            }

        });
    }

    /**
     * 加载更多数据
     */
    private void doRequestData() {
        HttpUtils.getHospGoodList(hospitalId, null, pageNum, pageSize, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseListEntity<HospSearchListBean> hospGoodListBeans = new Gson().fromJson(data, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                }.getType());
                if (code == 200) {
                    // Items are appended only if the numeric code is 200 and the body's string
                    // code also equals "200".
                    if (hospGoodListBeans != null && hospGoodListBeans.getCode().equals("200")) {
                        if (hospGoodListBeans.getData() != null) {
                            // No items means there are no more pages. setNoMore stops further
                            // loading, and the decrement makes pageNum point back at the last page
                            // that loaded, for example 3 becomes 2.
                            if (hospGoodListBeans.getData().size() == 0) {//没数据
                                childRecyclerView.setNoMore(true);
                                pageNum--;

                            } else {
                                mList.addAll(hospGoodListBeans.getData());
                                adapter.notifyDataSetChanged();
                                childRecyclerView.loadMoreComplete();
                            }

                        }


                    } else {
                        // On an error the server message is shown, the increment is undone so the
                        // next load retries the same page, and the loading footer is closed.
                        ToastUtils.showToast(getActivity(), msg);
                        pageNum--;
                        childRecyclerView.loadMoreComplete();
                    }
                    childRecyclerView.setPullRefreshEnabled(true);
                } else {
                    ToastUtils.showToast(getActivity(), msg);
                    pageNum--;
                    childRecyclerView.loadMoreComplete();
                    childRecyclerView.setPullRefreshEnabled(true);
                }
            }

        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_feeds_list;
    }


//查看全部点击

    @Override
    public void onItemClick(View view) {
        // The handler for the "view all" link only shows a toast.
        ToastUtils.showToast(getContext(),"查看全部");
    }

//列表项点击

    @Override
    public void onItemClick(View view, int viewType) {
        // The position passed in is one above the index in mList, so position 1 maps to
        // mList.get(0). The goods id, goods type and hospitalId of that item open the detail
        // screen.
        IntentUtils.IntentToOtherGoodsDetial(getContext(), mList.get(viewType - 1).getGoods_id(), mList.get(viewType - 1).goodsType, hospitalId, null);
    }
}
