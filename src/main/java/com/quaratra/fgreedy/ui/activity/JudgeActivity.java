/*
 * Loads the reviews for one product once and shows them, or an empty-state label if there are
 * none. initView reads the "goodsId" extra and the optional "goodsType" extra into fields that
 * initData sends in a single encrypted request. The callback builds a JudgeListAdapter from the
 * whole response; this screen has no paging and no reload.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.VideoCommentBean;
import com.quaratra.fgreedy.ui.adapter.videoAdaptet.JudgeListAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品评价列表, extras "goodsId", "goodsType"
 */
public class JudgeActivity extends BaseAppCompatActivity {

    RecyclerView mRecyclerView;
    TextView tvEmpty;
    private String goodsId, goodsType;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_judge;
    }

    @Override
    protected void initView() {
        setTitleText("商品评价");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        goodsId = getIntent().getStringExtra("goodsId");
        goodsType = getIntent().getStringExtra("goodsType");
        mRecyclerView = (RecyclerView) findViewById(R.id.judge_recycler);
        tvEmpty = (TextView) findViewById(R.id.judge_tv_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // Only the first page, of up to 100 comments, is requested; later pages are never fetched
        // on this screen.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        // goodsType is left out when the extra is absent, while goodsId is always put, even when
        // it is null.
        if (goodsType != null) map.put("goodsType", goodsType);
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        try {
            // A fresh AES key encrypts the formatted map into "data", and the key itself goes
            // RSA-encrypted in "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.GETCOMMENT)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<VideoCommentBean>>() {
                        @Override
                        public BaseListEntity<VideoCommentBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<VideoCommentBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Cancelled calls skip the toast; in either case the list and the
                            // empty label stay untouched.
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(JudgeActivity.this, "网络故障,无法获取评论信息 ");
                            }
                        }

                        @Override
                        public void onResponse(BaseListEntity<VideoCommentBean> response) {
                            if (isFinishing()) {
                                return;
                            }
                            // A non-success code shows the server message and leaves the list and
                            // the empty label as they were.
                            if (!BaseListEntity.SUCCESS_CODE.equals(response.getCode())) {
                                ToastUtils.showToast(JudgeActivity.this, response.getMsg());
                                return;
                            }
                            // Null and empty data are handled the same way: the empty label is
                            // shown and no adapter is set, so the list stays blank.
                            boolean empty = response.getData() == null || response.getData().isEmpty();
                            tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                            if (!empty) {
                                // The adapter receives the whole response object rather than just
                                // its data list.
                                mRecyclerView.setAdapter(new JudgeListAdapter(JudgeActivity.this, response));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
