/*
 * Shows one goods detail fragment, choosing the kind from the intent: a non-empty "goodToType"
 * extra opens mGoodDetailFragment with that value, otherwise mProjectDetailFragment gets the
 * "goodsId", "goodsType", "hospitalId" and "shopId" extras. The fragment is added only when the
 * container is empty, so recreation keeps the restored one.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.ui.fragment.ProjectDetailFragment.mGoodDetailFragment;
import com.quaratra.fgreedy.ui.fragment.ProjectDetailFragment.mProjectDetailFragment;

/**
 * 商品详情: 有 goodToType 时为免费领商品(mGoodDetailFragment), 否则为普通商品(mProjectDetailFragment)
 */
public class GoodsDetailActivity extends BaseAppCompatActivity {

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        hideTitle();
    }

    @Override
    protected void initData() {
        // A restored fragment already holds the earlier arguments, so none is built.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        String goodToType = getIntent().getStringExtra("goodToType");
        Fragment fragment;
        // Null or "" both take the regular goods path below.
        if (!TextUtils.isEmpty(goodToType)) {
            fragment = mGoodDetailFragment.newInstance(goodToType);
        } else {
            // Extras that are absent arrive as null arguments.
            fragment = mProjectDetailFragment.newInstance(getIntent().getStringExtra("goodsId"),
                    getIntent().getStringExtra("goodsType"), getIntent().getStringExtra("hospitalId"),
                    getIntent().getStringExtra("shopId"));
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }
}
