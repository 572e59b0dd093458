/*
 * Shows one guide page. getInstance saves the page index in the fragment's arguments, and initView
 * reads it back to pick the same slot from two image resource arrays in Constant.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.Constant;

import butterknife.BindView;

/**
 * 引导页的一页
 */
public class AppGuideFragment extends BaseFragment {

    @BindView(R.id.imgView)
    ImageView imageView;
    @BindView(R.id.imgViews)
    ImageView imageViews;

    public static Fragment getInstance(int index) {
        AppGuideFragment fragment = new AppGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_app_guide;
    }

    @Override
    public void initView() {
        super.initView();
        int index = getArguments().getInt("index");
        // The index must be valid for both appGuideRes1 and appGuideRes2, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        imageView.setImageResource(Constant.appGuideRes1[index]);
        imageViews.setImageResource(Constant.appGuideRes2[index]);
    }
}
