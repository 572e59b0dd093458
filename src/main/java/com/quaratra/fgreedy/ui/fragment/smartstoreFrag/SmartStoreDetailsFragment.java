/*
 * Shows a store's details in a two-column recycler list: initData reads the shop id and a height
 * from the arguments that newInstance stores, sets up the list and requests the store data. When
 * the response carries code 200, the parsed HospMainBean feeds a new SmartStoreTopDetailAdapter
 * and is passed to the hosting SmartStoreDetailsActivity through MyListener, which onAttach
 * requires. Scroll events on the list are relayed to whatever addOnScrollListener was registered
 * through addOnscrollClickListener.
 */
package com.quaratra.fgreedy.ui.fragment.smartstoreFrag;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.quaratra.fgreedy.entity.HospMainBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.SmartStoreDetailsActivity;
import com.quaratra.fgreedy.ui.adapter.SmartStoreTopDetailAdapter;
import com.quaratra.fgreedy.view.WrapContentGridLayoutManager;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SmartStoreDetailsFragment extends BaseFragment {
    @BindView(R.id.tv_good_detail_title)
    TextView tvTitle;
    @BindView(R.id.main_recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.goods_detial_rl_share)
    RelativeLayout goodsDetialRlShare;
    @BindView(R.id.rl_toolbar_all)
    RelativeLayout rlGoodTopTablayout;
    private SmartStoreTopDetailAdapter adapter;
    private MyListener myListener;
    private HospMainBean hospMainBean;
    private String shopId;
    private String TAG = "HospDrailsFragment";
    List<GoodsBean> goods = new ArrayList<>();
    private int mHeight;
    addOnScrollListener scrollListener;

    /**
     * The values go into the Bundle under the keys shopId and mHeight, the same keys initData
     * reads back.
     */
    public static SmartStoreDetailsFragment newInstance(String shopId, int height) {
        SmartStoreDetailsFragment fragment = new SmartStoreDetailsFragment();
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        args.putInt("mHeight", height);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Without arguments shopId stays null and mHeight stays 0, and the request below is still
        // sent with the null id.
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
            mHeight = getArguments().getInt("mHeight");
        }
        initView();
        // Two items per row.
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 2));
        mRecyclerView.setHeaderShow(false);
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10.0F), AuthorUtils.dip2px(getContext(), 7.0F), 4);
        mRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(2);
        // scrollListener is read on every scroll, so a listener registered after initData still
        // gets events; with none registered, scrolls are ignored.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        getHospInfoData();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_smart_sotre_detail;
    }

    @Override
    public void initView() {

    }

    public void setHeight(final int mHeights) {
        // post delays the measurement until the toolbar has been laid out, since getHeight returns
        // 0 before layout.
        rlGoodTopTablayout.post(new Runnable() {
            @Override
            public void run() {
                // This local mHeight shadows the field, so the field is left unchanged and the
                // difference is only logged; for example, mHeights 800 and a 120-pixel toolbar log
                // 680.
                int mHeight = rlGoodTopTablayout.getHeight();
                int mLeaHeight = mHeights - mHeight;
                Log.d(TAG, "run: mHeight = " + mLeaHeight);
            }
        });
    }

    public void addOnscrollClickListener(addOnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface addOnScrollListener {

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    public interface MyListener {
        public void sendValue(HospMainBean hospBean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //保证要实现的接口，在这里强转类型
        if (context instanceof SmartStoreDetailsActivity) {
            myListener = (SmartStoreDetailsActivity) context;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    /**
     * 获取医院信息
     *
     */
    private void getHospInfoData() {
        // The callback uses mRecyclerView and getContext, so it needs the fragment's views to
        // still be bound when the response arrives.
        HttpUtils.getSmartStoreDetail(shopId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                if(code==200){
                    // The TypeToken keeps the generic HospMainBean argument so Gson can build the
                    // data inside BaseEntity.
                    BaseEntity<HospMainBean> baseEntity = new Gson().fromJson(result, new TypeToken<BaseEntity<HospMainBean>>() {
                    }.getType());
                    hospMainBean = baseEntity.getData();
                    // A new adapter is built on each successful response from the fragment, the
                    // shop id, the whole bean and the bean's goods list.
                    adapter = new SmartStoreTopDetailAdapter(SmartStoreDetailsFragment.this, shopId, hospMainBean, hospMainBean.getGoods());
                    mRecyclerView.setAdapter(adapter);
                    if (myListener != null) {
                        // The activity receives the same bean instance that the adapter uses.
                        myListener.sendValue(hospMainBean);
                    }
                }else{
                    // For any other code the server's message is shown instead, and the list keeps
                    // no adapter.
                    ToastUtils.showToast(getContext(),msg);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
