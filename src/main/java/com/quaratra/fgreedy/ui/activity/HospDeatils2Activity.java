/*
 * Shows a frame-layout screen with its title bar hidden and no presenter, keeping the hospitalId
 * string from the launching intent.
 */
package com.quaratra.fgreedy.ui.activity;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;

/**
 * <p>医院详情2</p>
 *
 */
public class HospDeatils2Activity extends BaseAppCompatActivity {

    private String hospitalId;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_custom_frame_layout;
    }

    @Override
    protected void initView() {
        hideTitle();
        // Null when the intent carries no hospitalId extra.
        hospitalId = getIntent().getStringExtra("hospitalId");
    }

    @Override
    protected void initData() {

    }
}
