/*
 * Hosts the top part of a hospital detail screen as a list. initData reads the hospital id and a
 * height from the arguments, sets up the ParentRecyclerView and forwards its scroll events to an
 * optional external listener, then fetches the hospital detail. On a 200 response, the parsed
 * HospMainBean is handed to a HospTopDetailAdapter and also passed to the owning
 * HospDetailsActivity through MyListener. onAttach makes sure the host is that activity. setHeight
 * subtracts the toolbar height from a caller-supplied height to get the list's sticky height.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.HospMainBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.HospDetailsActivity;
import com.quaratra.fgreedy.ui.adapter.HospTopDetailAdapter;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ParentRecyclerView;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.BindView;

public class HospDetailsFragment extends BaseFragment {
    private String TAG = "HospDrailsFragment";
    private String hospitalId;
    @BindView(R.id.tv_good_detail_title)
    TextView tvTitle;
    @BindView(R.id.main_recycler_view)
    ParentRecyclerView mRecyclerView;
    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.goods_detial_rl_share)
    RelativeLayout goodsDetialRlShare;
    @BindView(R.id.rl_toolbar_all)
    RelativeLayout rlGoodTopTablayout;

    private HospTopDetailAdapter adapter;
    private HospMainBean hospMainBean;
    private int mHeight;

    /**
     * Keeps the values in the argument Bundle so they can be read back later; the keys must match
     * the ones read in initData.
     */
    public static HospDetailsFragment newInstance(String hospitalId, int mHeight) {
        HospDetailsFragment fragment = new HospDetailsFragment();
        Bundle args = new Bundle();
        args.putString("hospitalId", hospitalId);
        args.putInt("mHeight", mHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_hosp_details;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            hospitalId = getArguments().getString("hospitalId");
            mHeight = getArguments().getInt("mHeight");
        }
        initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scroll events are relayed only while a listener is registered through
        // addOnscrollClickListener; otherwise they are dropped.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        getHospInfoData();
    }

    /**
     * Posting defers the work until rlGoodTopTablayout has been laid out, so getHeight returns its
     * measured size rather than 0. For example, mHeights of 800 with a 120-pixel toolbar gives a
     * sticky height of 680.
     */
    public void setHeight(final int mHeights) {
        rlGoodTopTablayout.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: mHeight = " + (mHeights - rlGoodTopTablayout.getHeight()));
                mRecyclerView.setStickyHeight(mHeights - rlGoodTopTablayout.getHeight());
            }
        });
    }

    /**
     * Holds at most one listener: a later registration replaces the earlier one, and passing null
     * stops forwarding.
     */
    addOnScrollListener scrollListener;

    public void addOnscrollClickListener(addOnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 滑动监听
     */
    public interface addOnScrollListener {
        /**
         * Receives the dx and dy deltas unchanged from the RecyclerView scroll callback.
         */
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    //声明自定义的监听器
    private MyListener myListener;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Any other host class fails at attach time with IllegalArgumentException; the cast below
        // needs HospDetailsActivity to implement MyListener.
        if (!(activity instanceof HospDetailsActivity))
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        this.myListener = (HospDetailsActivity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getHospInfoData() {
        // On code 200 the body is parsed and a fresh adapter is built for each success; any other
        // code shows msg in a toast.
        HttpUtils.getHospDetail(hospitalId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int success, String msg, String json) {
                if (success == 200) {
                    Gson gson = new Gson();
                    BaseEntity<HospMainBean> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<HospMainBean>>() {
                    }.getType());
                    hospMainBean = baseEntity.getData();
                    // The adapter receives this fragment and the hospital id along with the parsed
                    // bean.
                    adapter = new HospTopDetailAdapter(HospDetailsFragment.this, hospitalId);
                    adapter.setData(hospMainBean);
                    mRecyclerView.setAdapter(adapter);

                    //传递数据出去获取
                    if (myListener != null) {
                        // Hands the same parsed bean instance to the activity.
                        myListener.sendValue(hospMainBean);
                    }
                } else {
                    ToastUtils.showToast(getContext(), msg);
                }
            }
        });
    }

    //接口 通过fragment将数据回调到activity
    public interface MyListener {

        //要将fragment中要传递的值当做参数传进来
        void sendValue(HospMainBean valueA);

    }


}
