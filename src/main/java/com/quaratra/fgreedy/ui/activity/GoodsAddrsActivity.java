/*
 * Shows the user's saved delivery addresses and lets them add, edit, delete or pick one.
 * doAsyncGetAddress runs in onResume and fills mList, which AddressAdapter renders. Taps on a row
 * call doAsyncPost, either to delete the address or, only when the "state" extra is "choose", to
 * make it the default; on success the screen then finishes with result code 6537. Add and edit
 * open EditAddAddressActivity, and their changes show up through the reload in onResume. Every
 * request puts its parameters in a map, encrypts them with a fresh AES key and sends that key
 * RSA-encrypted beside them.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.UserAddressBean;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收货地址管理, extras "type", "state"("choose" 时点击地址即设为默认地址并返回, 结果码 6537)
 */
public class GoodsAddrsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    RecyclerView mRecyclerView;
    TextView tvEmpty;
    /**
     * Only the exact string "choose" makes tapping a row body do anything; any other value,
     * including null when the extra is missing, leaves row taps inert.
     */
    private String state;
    /**
     * Shared by the load callback and AddressAdapter; it is cleared and refilled in place, so the
     * adapter never needs a new list reference.
     */
    private List<UserAddressBean> mList = new ArrayList<>();
    private AddressAdapter mAdapter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_addrs;
    }

    @Override
    protected void initView() {
        setTitleText("地址管理");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        state = getIntent().getStringExtra("state");
        mRecyclerView = (RecyclerView) findViewById(R.id.goods_addrs_recycler);
        tvEmpty = (TextView) findViewById(R.id.goods_addrs_tv_empty);
        findViewById(R.id.goods_addrs_btn_add).setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        doAsyncGetAddress();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.goods_addrs_btn_add) {
            // Add mode is signalled by type "0" and state "add"; the edit path in the adapter
            // sends "1", "edit" and the address bean itself.
            Intent intent = new Intent(this, EditAddAddressActivity.class);
            intent.putExtra("type", "0");
            intent.putExtra("state", "add");
            startActivity(intent);
        }
    }

    private void doAsyncGetAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        try {
            // A new AES key is made for each request. The formatted map is AES-encrypted into
            // "data" and the key is RSA-encrypted into "key", so both fields are needed to read
            // the parameters.
            String requestKey = AESUtils.newRequestKey();
            // Tagging the request with the activity lets it be cancelled by tag; a cancelled call
            // still reaches onError, where the toast is skipped.
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.GETUSERADDRESS)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<UserAddressBean>>() {
                        @Override
                        public BaseListEntity<UserAddressBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<UserAddressBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(GoodsAddrsActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(BaseListEntity<UserAddressBean> response) {
                            // The callback can arrive after the user has left the screen;
                            // returning while finishing keeps it from updating the views of a
                            // closing activity.
                            if (isFinishing()) {
                                return;
                            }
                            // A non-success code shows the server message and leaves the previous
                            // list on screen unchanged.
                            if (!BaseListEntity.SUCCESS_CODE.equals(response.getCode())) {
                                ToastUtils.showToast(GoodsAddrsActivity.this, response.getMsg());
                                return;
                            }
                            // Clearing first makes a reload replace the rows instead of appending
                            // to them. A null data field leaves the list empty, which makes
                            // tvEmpty visible below.
                            mList.clear();
                            if (response.getData() != null) {
                                mList.addAll(response.getData());
                            }
                            mAdapter.notifyDataSetChanged();
                            tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    });
        } catch (Exception e) {
            // Failures while building or encrypting the request end here: nothing is sent and the
            // current list stays as it is.
            e.printStackTrace();
        }
    }

    /**
     * 删除地址(path=DELUSERADDRESS) 或 设为默认地址(path=EDITUSERADDRESS)
     */
    private void doAsyncPost(final String path, UserAddressBean bean) {
        // Both paths identify the record by userId and userAddressId.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("userAddressId", bean.getUser_address_id());
        // For the default-address path, the address's current name, phone, area ids, area and
        // detail are sent back with defaultType "1", so only that flag differs from the stored
        // record. The delete path sends just the two ids.
        if (path.equals(URLBuilder.EDITUSERADDRESS)) {
            map.put("userName", bean.getUser_name());
            map.put("userPhone", bean.getUser_phone());
            map.put("addressIds", bean.getAddress_ids());
            map.put("addressArea", bean.getAddress_area());
            map.put("addressDetail", bean.getAddress_detail());
            map.put("defaultType", "1");
        }
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + path)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(GoodsAddrsActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (isFinishing()) {
                                return;
                            }
                            if (!NormalEntity.SUCCESS_CODE.equals(response.getCode())) {
                                ToastUtils.showToast(GoodsAddrsActivity.this, response.getMsg());
                            } else if (path.equals(URLBuilder.EDITUSERADDRESS)) {
                                // Success on the default path returns code 6537 with an empty
                                // Intent and closes the screen; the caller learns that a choice
                                // was made but not which address was chosen.
                                setResult(6537, new Intent());
                                finish();
                            } else {
                                // Any path other than EDITUSERADDRESS is treated as a delete here.
                                // The list is fetched again instead of the row being removed
                                // locally, so the rows always match the server's current data.
                                ToastUtils.showToast(GoodsAddrsActivity.this, "地址已删除");
                                doAsyncGetAddress();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter over mList. Each row shows the name and phone, then the area and the detail joined
     * with no separator.
     */
    private class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_addrs, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The bean is captured at bind time and all three listeners are set again on every
            // bind. Holders are recycled, so a listener left from an earlier position would
            // otherwise act on the wrong address.
            final UserAddressBean bean = mList.get(position);
            holder.tvName.setText(bean.getUser_name() + "  " + bean.getUser_phone());
            holder.tvAddress.setText(bean.getAddress_area() + bean.getAddress_detail());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside choose mode, tapping the row body does nothing; only the edit and
                    // delete labels act.
                    if ("choose".equals(state)) {
                        doAsyncPost(URLBuilder.EDITUSERADDRESS, bean);
                    }
                }
            });
            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GoodsAddrsActivity.this, EditAddAddressActivity.class);
                    intent.putExtra("UserAddress", bean);
                    intent.putExtra("type", "1");
                    intent.putExtra("state", "edit");
                    startActivity(intent);
                }
            });
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request is sent straight from the tap; the toast and the reload
                    // happen in the success branch of doAsyncPost.
                    doAsyncPost(URLBuilder.DELUSERADDRESS, bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Caches the four text views of item_goods_addrs, so each bind avoids looking them up
         * again.
         */
        class Holder extends RecyclerView.ViewHolder {
            TextView tvName, tvAddress, tvEdit, tvDelete;

            Holder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.item_addrs_tv_name);
                tvAddress = (TextView) itemView.findViewById(R.id.item_addrs_tv_address);
                tvEdit = (TextView) itemView.findViewById(R.id.item_addrs_tv_edit);
                tvDelete = (TextView) itemView.findViewById(R.id.item_addrs_tv_delete);
            }
        }
    }
}
