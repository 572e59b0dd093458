/*
 * Opens a product-category screen titled "商品分类", with a black title and a white tab bar. initData
 * copies the "classifyId" intent extra into a field, and no presenter is bound.
 */
package com.quaratra.fgreedy.ui.activity;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;

public class GoodClassifyListActivity extends BaseAppCompatActivity {
    /**
     * Set from the "classifyId" extra in initData; it is null when the extra is missing.
     */
    private String classifyId;

    @Override
    protected void initView() {
        setTitleText("商品分类");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        classifyId = getIntent().getStringExtra("classifyId");
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_good_classify_list;
    }
}
