/*
 * Shows the signed-in user's cart as one flat list and lets the user pick items, change counts and
 * delete them, then hands the picked items to the order screen. The list is reloaded by
 * pull-to-refresh, by onResume while the fragment is visible and when the fragment is shown again;
 * doAsyncGetCart flattens each shop's carts into mList. Selection changes, count changes and
 * reloads end in calculate, which rebuilds the count, the total and the select-all box from mList.
 * Count changes and deletes go through doPost, which runs a success Runnable only on a 200 code.
 * Edit mode decides whether the bottom bar offers settling or deleting.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.CartDataBean;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.ui.activity.LoginActivity;
import com.quaratra.fgreedy.ui.adapter.CartGoodItemAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 购物车
 */
public class CartFrag extends BaseFragment implements CartGoodItemAdapter.CheckInterface, CartGoodItemAdapter.ModifyCountInterface {
    private static final String TAG = "CartFrag";

    @BindView(R.id.frag_cart_head)
    View vHead;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.frag_cart_tv_edit)
    TextView tvEdit;
    @BindView(R.id.frag_cart_rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.shopping_cart_rlBottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_cart_account_info)
    RelativeLayout accountInfo;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.shopping_cart_check)
    CheckBox cbAll;
    @BindView(R.id.shopping_cart_tv1)
    TextView shoppingCartTv1;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.shopping_cat_total)
    TextView tvTotal;
    @BindView(R.id.frag_cart_tv_solve)
    TextView tvSolve;
    @BindView(R.id.frag_cart_tv_delete)
    TextView tvDelete;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Flat list of cart rows from all shops, handed to the adapter and changed in place; each
     * change is followed by notifyDataSetChanged and usually by calculate.
     */
    private List<CartDataBean.CartsBean> mList = new ArrayList<>();
    private CartGoodItemAdapter mAdapter;
    /**
     * Mirrors the mode last set by setEditMode; the edit button flips it.
     */
    private boolean isEdit = false;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initView() {
        super.initView();
        titleTv.setText("购物车");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setPullRefreshEnabled(true);
        // Load-more is off; the listener below still completes a load-more at once if one is
        // started.
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new CartGoodItemAdapter(getContext(), mList, 0);
        mAdapter.setCheckInterface(this);
        mAdapter.setModifyCountInterface(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                doAsyncGetCart();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
            }
        });
        // Puts the bottom bar into its normal, non-edit state before any click.
        setEditMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the reload here; onHiddenChanged reloads when the fragment is
        // shown.
        if (!isHidden()) {
            doAsyncGetCart();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            doAsyncGetCart();
        }
    }

    @OnClick({R.id.frag_cart_rl_edit, R.id.tv_clear, R.id.shopping_cart_check, R.id.shopping_cat_total,
            R.id.frag_cart_tv_solve, R.id.frag_cart_tv_delete, R.id.frag_cart_rl_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_cart_rl_edit:
                setEditMode(!isEdit);
                break;
            case R.id.shopping_cart_check:
                // Only rows with goods_state 0 follow the select-all box; rows with any other
                // state keep their own choice.
                for (CartDataBean.CartsBean bean : mList) {
                    if (bean.getGoods_state() == 0) {
                        bean.setChoosed(cbAll.isChecked());
                    }
                }
                mAdapter.notifyDataSetChanged();
                // calculate may reset the box itself, for example to unchecked when no row has
                // state 0.
                calculate();
                break;
            case R.id.frag_cart_tv_solve:
                doSettle();
                break;
            case R.id.frag_cart_tv_delete:
                // Delete sends the cart ids of the picked rows. Clear sends every row's cart id
                // whatever its choice. In both cases doDelete rejects an empty id string.
                doDelete(getIds(true, false));
                break;
            case R.id.tv_clear:
                doDelete(getIds(true, true));
                break;
            default:
                break;
        }
    }

    /**
     * 编辑/完成
     */
    private void setEditMode(boolean edit) {
        isEdit = edit;
        // Edit mode shows delete and clear and hides settle and the price summary; normal mode is
        // the reverse.
        tvEdit.setText(edit ? "完成" : "编辑");
        tvDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        tvClear.setVisibility(edit ? View.VISIBLE : View.GONE);
        tvSolve.setVisibility(edit ? View.GONE : View.VISIBLE);
        accountInfo.setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    /**
     * 选中(或全部)商品的 cart_id / goods_id, 逗号分隔
     */
    private String getIds(boolean cartId, boolean all) {
        // Joins ids with commas and no leading comma: picked rows with cart ids 11 and 12 give
        // "11,12", and no matching rows give an empty string.
        StringBuilder sb = new StringBuilder();
        for (CartDataBean.CartsBean bean : mList) {
            if (all || bean.isChoosed()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(cartId ? bean.getCart_id() : bean.getGoods_id());
            }
        }
        return sb.toString();
    }

    private void doSettle() {
        // Cart ids and goods ids both come from the picked rows in list order, so the two strings
        // line up position by position.
        String cartIds = getIds(true, false);
        if (cartIds.length() == 0) {
            ToastUtils.showToast(getContext(), "请选择商品");
            return;
        }
        IntentUtils.IntentToGoodsOrder(getContext(), getIds(false, false), cartIds, null, "0", null, null);
    }

    /**
     * 统计选中商品的数量和总价
     */
    private void calculate() {
        // num counts picked rows and enabled counts rows with goods_state 0. The total uses
        // BigDecimal, so prices add without binary rounding.
        int num = 0;
        int enabled = 0;
        BigDecimal total = new BigDecimal("0");
        for (CartDataBean.CartsBean bean : mList) {
            if (bean.getGoods_state() == 0) {
                enabled++;
            }
            if (bean.isChoosed()) {
                num++;
                // Price times count for each picked row: "19.9" x "2" and "5.005" x "1" add up to
                // 44.805, which the rounding below shows as ¥44.81. A price or count that is not a
                // number makes the BigDecimal constructor throw.
                total = total.add(new BigDecimal(bean.getGoods_price()).multiply(new BigDecimal(bean.getGoods_num())));
            }
        }
        tvGoodNum.setText("(" + num + ")");
        tvTotal.setText("¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // Select-all shows checked only when at least one row has state 0 and the number of picked
        // rows equals that count; an empty cart leaves it unchecked.
        cbAll.setChecked(enabled > 0 && num == enabled);
    }

    @Override
    public void checkGroup(int position, int position1, boolean isChecked) {
        // Only position1 is used, as the index into mList; the first position is ignored.
        mList.get(position1).setChoosed(isChecked);
        calculate();
    }

    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Reads the current count from the row, and parseInt throws if it is not an integer. The
        // row itself changes only after the server accepts the new count in doEditNum.
        int num = Integer.parseInt(mList.get(childPosition).getGoods_num());
        doEditNum(childPosition, String.valueOf(num + 1));
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        int num = Integer.parseInt(mList.get(childPosition).getGoods_num());
        // Counts never go below 1 from here; a decrease at 1 sends nothing.
        if (num <= 1) {
            return;
        }
        doEditNum(childPosition, String.valueOf(num - 1));
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {
        // Deletes this single row's cart id; on success the whole cart is reloaded.
        doDelete(mList.get(childPosition).getCart_id());
    }

    /**
     * 获取购物车列表
     */
    private void doAsyncGetCart() {
        // When logged out, the list and totals are emptied without a request, and the empty view's
        // click opens the login screen.
        if (!mUtils.isLogin()) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            calculate();
            mRecyclerView.refreshComplete();
            mProgressLayout.showNone(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            });
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        LogUtils.i("获取购物车  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.NEWSHOPCARLIST)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<CartDataBean>>() {
                        @Override
                        public BaseListEntity<CartDataBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetCart -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<CartDataBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<CartDataBean> response) {
                            mRecyclerView.refreshComplete();
                            if (response != null && "200".equals(response.getCode())) {
                                // The list is replaced only on a 200 code. Other codes keep the
                                // old rows and show the server's message. A null body changes
                                // nothing beyond stopping the refresh.
                                mList.clear();
                                if (response.getData() != null) {
                                    // Shops without carts are skipped, and the rows of all shops
                                    // are joined in the order received.
                                    for (CartDataBean shop : response.getData()) {
                                        if (shop.getCarts() != null) {
                                            mList.addAll(shop.getCarts());
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                calculate();
                                if (mList.size() == 0) {
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            doAsyncGetCart();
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
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetCart ----我故障了--" + e);
                            mRecyclerView.refreshComplete();
                            // On failure the old rows stay in mList behind the error view, whose
                            // click retries the load.
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doAsyncGetCart();
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改购物车商品数量
     */
    private void doEditNum(final int position, final String goodsNum) {
        // Captures the position and the new count. The row is updated only in the success
        // Runnable, so a rejected change leaves the shown count as it was.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("cartId", mList.get(position).getCart_id());
        map.put("goodsNum", goodsNum);
        doPost(URLBuilder.UPDATECARTNUM, map, new Runnable() {
            @Override
            public void run() {
                mList.get(position).setGoods_num(goodsNum);
                mAdapter.notifyDataSetChanged();
                calculate();
            }
        });
    }

    /**
     * 删除购物车商品
     */
    private void doDelete(String cartIds) {
        // An empty id string means nothing is picked; a toast is shown and no request is made.
        if (cartIds.length() == 0) {
            ToastUtils.showToast(getContext(), "请选择商品");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("cartIds", cartIds);
        // After a delete the cart is fetched again rather than rows being removed locally, so the
        // list matches the server.
        doPost(URLBuilder.DELETECARTBYIDS, map, new Runnable() {
            @Override
            public void run() {
                doAsyncGetCart();
            }
        });
    }

    /**
     * Shared sender for cart changes. The map is encrypted with a fresh AES key, that key is
     * RSA-encrypted, and onSuccess runs only when the reply has code 200. Other codes show the
     * server's message, and a network error shows a fixed notice; neither runs onSuccess.
     */
    private void doPost(String url, Map<String, String> map, final Runnable onSuccess) {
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
                            String json = response.body().string().trim();
                            Log.i(TAG, "doPost -- json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null && "200".equals(response.getCode())) {
                                onSuccess.run();
                            } else if (response != null) {
                                ToastUtils.showToast(getContext(), response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                        }
                    });
        } catch (Exception e) {
            // Failures while encrypting or building the request are printed here, and no callback
            // runs.
            e.printStackTrace();
        }
    }
}
