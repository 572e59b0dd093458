/*
 * Links the home toolbar and background image to the list scroll and to the pull-down distance of
 * the refresh layout. initLayout looks up the views, and syncRecyclerViewScroll and
 * syncRefreshPullDown record mScrollY and mPullOffset. Both then call apply, which derives the
 * image offset and toolbar alpha from the two values together. initLayout should run first, since
 * apply skips views that have not been found.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ParentRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 首页：工具栏、顶部背景图跟随列表滚动和下拉刷新联动
 * - 列表上滑：背景图跟着上移，工具栏背景由透明渐变为白色
 * - 下拉刷新：背景图跟着下移，工具栏渐隐
 * - 分类栏吸顶在工具栏下方
 */
public class SyncScrollHelper {

    private final Context mContext;
    private final View mRootView;
    private View mToolbar;
    private View mBannerBg;
    private ParentRecyclerView mParentRecyclerView;
    private ColorDrawable mToolbarBg;
    /**
     * Current vertical scroll offset of the outer list, in pixels.
     */
    private int mScrollY;
    /**
     * Current pull-down distance, never negative.
     */
    private float mPullOffset;

    public SyncScrollHelper(Context context, View rootView) {
        this.mContext = context;
        this.mRootView = rootView;
    }

    public SyncScrollHelper(Fragment fragment, View rootView) {
        this(fragment.getContext(), rootView);
    }

    /**
     * 找到工具栏、背景图、外层列表；工具栏背景初始透明，分类栏吸顶在工具栏下方
     */
    public void initLayout() {
        mToolbar = mRootView.findViewById(R.id.main_toolbar);
        mBannerBg = mRootView.findViewById(R.id.main_back_img1);
        mParentRecyclerView = mRootView.findViewById(R.id.main_recycler_view);
        if (mToolbar != null) {
            mToolbarBg = new ColorDrawable(Color.WHITE);
            mToolbarBg.setAlpha(0);
            mToolbar.setBackground(mToolbarBg);
            // Posted because the toolbar height is zero until layout; once laid out, the sticky
            // height equals the measured toolbar height.
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    if (mParentRecyclerView != null) {
                        mParentRecyclerView.setStickyHeight(mToolbar.getHeight());
                    }
                }
            });
        }
    }

    /**
     * 列表滚动时同步背景图位置和工具栏背景透明度
     */
    public void syncRecyclerViewScroll(ParentRecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Takes the list's absolute offset instead of accumulating dy.
                mScrollY = recyclerView.computeVerticalScrollOffset();
                apply();
            }
        });
    }

    /**
     * 下拉刷新时同步背景图位置和工具栏透明度
     */
    public void syncRefreshPullDown(final SmartRefreshLayout refreshLayout) {
        refreshLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // On every pre-draw, reads the content child's translationY, clamped at zero, as
                // the pull distance. apply runs only when that value changed, and returning true
                // lets the draw proceed.
                View content = refreshLayout.getChildCount() > 0 ? refreshLayout.getChildAt(0) : null;
                float pull = content == null ? 0 : Math.max(0, content.getTranslationY());
                if (pull != mPullOffset) {
                    mPullOffset = pull;
                    apply();
                }
                return true;
            }
        });
    }

    private void apply() {
        if (mBannerBg != null) {
            // The image follows both inputs: scrolling 100 px with no pull moves it up 100, and a
            // 60 px pull at the top moves it down 60.
            mBannerBg.setTranslationY(mPullOffset - mScrollY);
        }
        if (mToolbar != null) {
            // Held at 1 or more so the divisions below never divide by zero before layout.
            int toolbarHeight = Math.max(1, mToolbar.getHeight());
            if (mToolbarBg != null) {
                // With a 120 px toolbar, the white background fades in over 240 px of scroll: at
                // 120 px the alpha is 127, and from 240 px on it is fully opaque.
                float fade = Math.min(1f, mScrollY / (float) (toolbarHeight * 2));
                mToolbarBg.setAlpha((int) (fade * 255));
            }
            // The whole toolbar fades out while pulling: a 60 px pull on a 120 px toolbar gives
            // alpha 0.5, and a pull of a full toolbar height hides it.
            mToolbar.setAlpha(1f - Math.min(1f, mPullOffset / toolbarHeight));
        }
    }
}
