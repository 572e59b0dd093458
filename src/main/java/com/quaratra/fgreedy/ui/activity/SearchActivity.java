/*
 * Shows a search box and a row of hot search terms, then opens a result screen. The classifyType
 * extra, read in initView, decides which hot-term endpoint is called and which result activity
 * toSearch starts. The keyboard search action and the search button both call toSearch with the
 * typed text, while initData fetches hot terms that showHot turns into tappable views. Each
 * hot-term tap also goes through toSearch, so typed and hot-term searches share one launch path.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.SearchHotData;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索入口, extra "classifyType": "1" 商城(结果页 HomeSearchListActivity), "2" 补贴商品(结果页 ConverSearchListActivity)
 * 热门搜索词: 商城 /app/goods/searchKeyWord, 补贴 /app/goods/searchDiscount(折扣)
 */
public class SearchActivity extends BaseAppCompatActivity implements View.OnClickListener {

    EditText etSearch;
    LinearLayout llHot;
    /**
     * Only the exact string "2" selects the subsidy branch; any other value, including null when
     * the extra is absent, falls to the mall branch.
     */
    private String classifyType;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        hideTitle();
        classifyType = getIntent().getStringExtra("classifyType");
        etSearch = (EditText) findViewById(R.id.search_et);
        llHot = (LinearLayout) findViewById(R.id.search_ll_hot);
        findViewById(R.id.search_tv_search).setOnClickListener(this);
        findViewById(R.id.search_tv_cancel).setOnClickListener(this);
        // Returns true only for IME_ACTION_SEARCH, consuming that action so it runs one search;
        // other actions return false and keep their default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch(etSearch.getText().toString().trim(), null);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        doAsyncGetHot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_tv_search:
                toSearch(etSearch.getText().toString().trim(), null);
                break;
            case R.id.search_tv_cancel:
                finish();
                break;
        }
    }

    /**
     * For classifyType "2" the keyword may be empty, and discountId is passed on: null for typed
     * searches, set for hot-term taps. Otherwise an empty keyword shows a toast and starts
     * nothing, and page 0 is passed. Both branches put the keyword under "searchTag". For example,
     * typing "tea" in mall mode starts HomeSearchListActivity with searchTag "tea" and page 0.
     */
    private void toSearch(String keyWord, String discountId) {
        Intent intent;
        if ("2".equals(classifyType)) {
            intent = new Intent(this, ConverSearchListActivity.class);
            intent.putExtra("discountId", discountId);
        } else {
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtils.showToast(this, "请输入搜索内容");
                return;
            }
            intent = new Intent(this, HomeSearchListActivity.class);
            intent.putExtra("page", 0);
        }
        intent.putExtra("searchTag", keyWord);
        startActivity(intent);
    }

    private void doAsyncGetHot() {
        // Final so the anonymous callback can read it. The map is sent with no entries.
        final boolean isConvert = "2".equals(classifyType);
        Map<String, String> map = new HashMap<>();
        try {
            // Each call uses a fresh request key: the form is encrypted with it into "data", and
            // the key itself is RSA-encrypted into "key". Any exception while building or
            // encrypting is only printed, which leaves the hot row empty.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + (isConvert ? URLBuilder.SEARCHDISCOUNT : URLBuilder.SEARCHKEYWORD))
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SearchHotData>>() {
                        @Override
                        public BaseListEntity<SearchHotData> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<SearchHotData>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                        }

                        @Override
                        public void onResponse(BaseListEntity<SearchHotData> response) {
                            // Replies that arrive after the activity began finishing, or that
                            // carry a code other than SUCCESS_CODE, are dropped without a message.
                            if (isFinishing() || !BaseListEntity.SUCCESS_CODE.equals(response.getCode())) {
                                return;
                            }
                            showHot(response.getData(), isConvert);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears old items first so a repeated load does not stack duplicates; a null list leaves the
     * row empty. Each item is inflated without attaching and then added by hand. Subsidy items
     * show the discount field and mall items show the keyword.
     */
    private void showHot(List<SearchHotData> list, final boolean isConvert) {
        llHot.removeAllViews();
        if (list == null) {
            return;
        }
        for (final SearchHotData item : list) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_search_hot, llHot, false);
            tv.setText(isConvert ? item.discount : item.getKeyWord());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A subsidy tap searches with the box's current text plus this item's
                    // discountId. A mall tap first copies the keyword into the box, then searches
                    // for it.
                    if (isConvert) {
                        toSearch(etSearch.getText().toString().trim(), item.discountId);
                    } else {
                        etSearch.setText(item.getKeyWord());
                        toSearch(item.getKeyWord(), null);
                    }
                }
            });
            llHot.addView(tv);
        }
    }
}
