/*
 * Shows the shops linked to a hospital in a single-column list and loads them one page at a time.
 * Each shop row can show its own goods. initView sets up the list and the adapter over datas, and
 * gives the adapter this fragment for three kinds of click. setDates fetches page 1 with
 * doAsyncGetData and installs a listener that raises pageNum and, after 200 ms, calls
 * doRequestData to append more shops. Tapping a shop opens that shop's goods list, and tapping a
 * goods item inside a shop opens its detail screen. All of these paths use datas.
 */
package com.quaratra.fgreedy.ui.fragment.hospTypeFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HospSearchListBean;
import com.quaratra.fgreedy.extensions.ContextExtensions;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.HospToHospGoodListActivity;
import com.quaratra.fgreedy.ui.adapter.HospToHospListAdapter;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.GridItemDecorations;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.PersistentStaggeredGridLayoutManager;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ChildRecyclerViews;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HospListHospFragment extends BaseFragment implements HospToHospListAdapter.onItemClickListener, HospToHospListAdapter.onLastMoreClickListener, HospToHospListAdapter.onItemtoItemClickListener {
    @BindView(R.id.childeRecyclerView)
    ChildRecyclerViews childRecyclerView;
    private static final String TAG = "FeedsFragments";
    /**
     * Shared by the adapter, both loaders and the click handlers, so positions in clicks index
     * into its current contents.
     */
    private List<HospSearchListBean> datas = new ArrayList<>();
    private HospToHospListAdapter adapter;
    /**
     * setParam checks these three flags. Once it runs, it sets isLoadOver, so it does not reload
     * again until something clears isLoadOver.
     */
    public boolean isVisible = false;

    public boolean isInit = false;
    public boolean isLoadOver = false;
    /**
     * Page number for getHospToHospList. Requests in this class send only pageNum, not pageSize.
     */
    int pageNum = 1;
    int pageSize = 10;
    String hospitalId;

    public static HospListHospFragment newInstance(String hospitalId) {
        HospListHospFragment fragment = new HospListHospFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hospitalId", hospitalId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            hospitalId = getArguments().getString("hospitalId");
        }

        // A staggered grid with one span, so shops are laid out in a single vertical column.
        childRecyclerView.setLayoutManager(new PersistentStaggeredGridLayoutManager(1));
        childRecyclerView.addItemDecoration(new GridItemDecorations(ContextExtensions.dp2px(getActivity(), 8), ContextExtensions.dp2px(getActivity(), 20), ContextExtensions.dp2px(getActivity(), 8), ContextExtensions.dp2px(getActivity(), 8)));
        childRecyclerView.setHeaderShow(false);
        childRecyclerView.setRefreshProgressStyle(22);
        childRecyclerView.setLoadingMoreProgressStyle(2);

        // The adapter receives the fragment itself, and the fragment is registered below for shop
        // clicks, "view all" clicks and clicks on goods inside a shop.
        adapter = new HospToHospListAdapter(this, datas);
        childRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLastMoreClickListener(this);
        adapter.setOnItemToClickListener(this);

        Log.i(TAG, "onCreateView: ");
        isInit = true;
        setDates();
    }


    private void setParam() {
        Log.i(TAG, "setParam: isInit == " + isInit + "  !isLoadOver : " + !isLoadOver + " -- isVisible :" + isVisible);
        if (isInit && !isLoadOver && isVisible) {
            // Set before setDates, so a second call with the same flags does nothing.
            isLoadOver = true;
            setDates();
        }
    }

    private void setDates() {

        // Page 1 is loaded first, and the load-more listener below counts up from it, for example
        // 1, then 2, then 3.
        pageNum = 1;
        doAsyncGetData();



        childRecyclerView.setLoadingListener(new ChildRecyclerViews.LoadingListener() {
            @Override
            public void onRefresh() {//刷新
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                // doRequestData is called before pull-to-refresh is switched off. Its callback
                // turns pull-to-refresh back on once the page has been handled.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRequestData();
                        childRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 200);

            }
        });
    }


    /**
     * 进入时获取数据
     */
    private void doAsyncGetData() {
        HttpUtils.getHospToHospList(hospitalId, null, pageNum, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                Log.i(TAG, "onSuccess: " + data);
                BaseListEntity<HospSearchListBean> hospGoodListBeans = new Gson().fromJson(data, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                }.getType());
                // datas is cleared before the code is checked, so a failed first load leaves the
                // list empty. setData is called only when code is 200 and items came back.
                datas.clear();
                if (code == 200 && hospGoodListBeans != null && hospGoodListBeans.getData() != null) {
                    datas.addAll(hospGoodListBeans.getData());
                    adapter.setData(datas);
                }


            }

        });
    }

    /**
     * 加载更多数据
     */
    private void doRequestData() {
        HttpUtils.getHospToHospList(hospitalId, null, pageNum, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseListEntity<HospSearchListBean> hospGoodListBeans = new Gson().fromJson(data, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                }.getType());
                if (code == 200) {
                    // Both the numeric code and the body's string code must be 200 before shops
                    // are appended.
                    if (hospGoodListBeans!=null&&hospGoodListBeans.getCode().equals("200")){
                        if (hospGoodListBeans.getData()!=null) {
                            // An empty page stops further loading, and pageNum goes back to the
                            // last page that loaded, for example 2 after a failed try at 3.
                            if (hospGoodListBeans.getData().size() == 0) {//没数据
                                childRecyclerView.setNoMore(true);
                                pageNum--;

                            } else {
                                datas.addAll(hospGoodListBeans.getData());
                                adapter.notifyDataSetChanged();

                                childRecyclerView.loadMoreComplete();

                            }
                        }


                    }else{
                        // On an error the server message is shown, the page number is restored so
                        // that page is asked for again, and the footer's loading state ends.
                        ToastUtils.showToast(getActivity(),msg);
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
    }


    @Override
    public void onItemClick(View view, int viewType) {
        // The position passed in is one above the shop's index in datas, so 1 opens datas.get(0).
        // The shop's shopId and the string "yes" under "titlColor" go to
        // HospToHospGoodListActivity.
        Intent intent = new Intent(getContext(), HospToHospGoodListActivity.class);
        intent.putExtra("shopId", datas.get(viewType - 1).shopId);
        intent.putExtra("titlColor","yes");
        getContext().startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int viewType, int type) {//店铺内商品点击
        // Here viewType indexes datas directly, and type picks an entry in that shop's shopGoods.
        // The detail screen gets that item's id and type, null in place of a hospital id, and the
        // shop's shopId.
        IntentUtils.IntentToOtherGoodsDetial(getContext(), datas.get(viewType).shopGoods.get(type).goodsId, datas.get(viewType).shopGoods.get(type).goodsType, null, datas.get(viewType).shopId);
    }
}
