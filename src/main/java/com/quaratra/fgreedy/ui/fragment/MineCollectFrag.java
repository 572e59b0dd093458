/*
 * Shows the user's collected items in a pull-to-refresh list and lets each one be opened or
 * removed. The type given to instant sets both the adapter mode and the collectionType sent to the
 * server, so one class serves both tabs. lazyLoad installs the refresh listener and starts the
 * first refresh, which runs doAsyncGetList. Its callback refills mList, which was handed to the
 * adapter, and switches the progress layout between the content, empty and network-error views. A
 * delete posts through doPost, and a 200 code refreshes the whole list, since there is no paging.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.LazyLoadFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.quaratra.fgreedy.entity.MineCollectData;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.ui.adapter.MineCollectionAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的收藏 -- 0 商品, 1 视频
 */
public class MineCollectFrag extends LazyLoadFragment {
    protected final String TAG = "MineCollectFrag";

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Filled only by doAsyncGetList and passed to the adapter in initView; it is cleared and
     * refilled in place, so the object handed to the adapter is the one being updated.
     */
    private List<GoodsBean> mList = new ArrayList<>();
    private MineCollectionAdapter mAdapter;
    private int type;

    /**
     * Stores type in the arguments, and initView reads it back through getArguments, so the
     * fragment needs these arguments set before its view is built.
     */
    public static Fragment instant(int type) {
        MineCollectFrag fragment = new MineCollectFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected void initView() {
        // A missing "type" key falls back to 0, the goods list.
        type = getArguments().getInt("type", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The collection list comes back in a single request, so load-more is turned off here and
        // onLoadMore below only closes its footer.
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new MineCollectionAdapter(getContext(), mList, mUtils, type);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MineCollectionAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View v, int position, int flag) {
                // Only flag 0 opens goods detail; any other flag from the adapter is ignored here.
                if (flag == 0) {
                    // The tapped position is read as one-based: position 1 reads mList index 0.
                    GoodsBean bean = mList.get(position - 1);
                    IntentUtils.IntentToGoodsDetial(getContext(), bean.goods_id, bean.goodsType, null, null, v);
                }
            }
        });
        mAdapter.setOnItemDelClickListener(new MineCollectionAdapter.ItemDelClickListener() {
            @Override
            public void onItemDelClick(int position, int flag) {
                // Unlike the tap handler, the delete handler uses the position directly as the
                // mList index.
                GoodsBean bean = mList.get(position);
                Map<String, String> map = new HashMap<>();
                map.put("userId", mUtils.getUid());
                // Flag 0 identifies the item by goods_id and any other flag by video_id, while
                // collectionType still follows the fragment's own type.
                map.put("collectionNum", flag == 0 ? bean.goods_id : bean.video_id);
                map.put("collectionType", getCollectionType());
                doPost(URLBuilder.DELUSERCOLLECTION, map);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The listener has to be set before refresh() below, so that the first refresh reaches
        // onRefresh and starts the request.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                doAsyncGetList();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
            }
        });
        mRecyclerView.refresh();
    }

    /**
     * 收藏类型: 商品 "0", 视频 "4"
     */
    private String getCollectionType() {
        // Any type other than 0 maps to "4": type 1 sends "4" and type 0 sends "0".
        return type == 0 ? "0" : "4";
    }

    /**
     * Posts userId and collectionType encrypted, and the reply replaces the whole list rather than
     * adding to it.
     */
    private void doAsyncGetList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("collectionType", getCollectionType());
        LogUtils.i("获取收藏列表  传输的值" + URLBuilder.format(map));
        try {
            // A new request key for each call: the formatted map is encrypted with it into "data",
            // and the key itself is encrypted with the public key into "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.USERCOLLECTION)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineCollectData>>() {
                        @Override
                        public BaseEntity<MineCollectData> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as a string and trimmed, then Gson parses it
                            // through a TypeToken so the MineCollectData type argument of
                            // BaseEntity is kept.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetList -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<MineCollectData>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<MineCollectData> response) {
                            // Ends the refresh animation first, whatever the outcome.
                            mRecyclerView.refreshComplete();
                            // Only code "200" changes the list. Any other code keeps the current
                            // items and toasts the server message, and a null response changes
                            // nothing.
                            if (response != null && "200".equals(response.getCode())) {
                                // Cleared even when data or goods is null, so a 200 reply without
                                // goods empties the list and shows the no-collection view.
                                mList.clear();
                                if (response.getData() != null && response.getData().getGoods() != null) {
                                    mList.addAll(response.getData().getGoods());
                                }
                                mAdapter.notifyDataSetChanged();
                                if (mList.size() == 0) {
                                    // A tap on the empty view refreshes, which runs doAsyncGetList
                                    // again.
                                    mProgressLayout.showNoCollection(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mRecyclerView.refresh();
                                        }
                                    });
                                } else {
                                    mProgressLayout.showContent();
                                }
                            } else if (response != null) {
                                ToastUtils.showToast(getContext(), response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Runs the shared callback's error handling first, then stops the
                            // refresh animation and shows the network-error view, which retries
                            // when tapped.
                            super.onError(call, e);
                            mRecyclerView.refreshComplete();
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mRecyclerView.refresh();
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // If building or encrypting the request throws, the exception is printed and nothing
            // is sent.
            e.printStackTrace();
        }
    }

    /**
     * Sends one encrypted POST to the given endpoint with the given map; here it carries the
     * delete request.
     */
    private void doPost(String url, Map<String, String> map) {
        LogUtils.i(url + "  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url(URLBuilder.URLBaseHeader + url)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // The server message is toasted for every non-null reply, success or
                            // not; only code "200" reloads the list so the removed item
                            // disappears.
                            if (response != null) {
                                ToastUtils.showToast(getContext(), response.getMsg());
                                if ("200".equals(response.getCode())) {
                                    mRecyclerView.refresh();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
