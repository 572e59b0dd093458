/*
 * Looping, auto-playing image carousel built around a ViewPager created in code. setData stores
 * the models and rebuilds the pager. With more than one model and auto-play on, the adapter
 * reports LOOP_MULTIPLE times as many pages and starts in the middle so the user can swipe either
 * way, and a Handler task advances one page every three seconds while the view is attached. Every
 * pager position is reduced modulo the model count before it reaches the indicator, the page
 * listener, the fill adapter or the click delegate.
 */
package com.quaratra.praise.bannerviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：循环滚动、自动播放，可设置 DashPointView 指示器
 * 回调中的 position 均为数据中的真实位置
 */
public class BGABanner extends RelativeLayout {

    private static final int AUTO_PLAY_INTERVAL = 3000;
    private static final int LOOP_MULTIPLE = 1000;

    private final ViewPager mViewPager;
    /**
     * Copy of the caller's list; its size is the modulus for every position conversion.
     */
    private final List<Object> mModels = new ArrayList<>();
    /**
     * Zero until setData runs; setAutoPlayAble uses it to tell whether there is a pager to
     * rebuild.
     */
    private int mItemLayoutResId;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private DashPointView mIndicator;
    private boolean mAutoPlayAble = true;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself only while looping, so the chain stops on its own once
            // isLoop turns false.
            if (isLoop()) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Guards the modulo below against division by zero.
                if (mModels.isEmpty()) {
                    return;
                }
                // With 4 models, pager position 2001 is reported as 1.
                int real = position % mModels.size();
                if (mIndicator != null) {
                    mIndicator.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mModels.isEmpty()) {
                    return;
                }
                int real = position % mModels.size();
                if (mIndicator != null) {
                    mIndicator.onPageSelected(real);
                }
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The scroll state carries no position, so it is forwarded unchanged.
                if (mIndicator != null) {
                    mIndicator.onPageScrollStateChanged(state);
                }
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.mDelegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mOnPageChangeListener = listener;
    }

    /**
     * 设置指示器，需在 setData 之前调用
     */
    public void setIndicator(DashPointView indicator) {
        // The previous indicator is detached, so only one is shown.
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        // The indicator only learns the page count in setData, so one set afterwards keeps its old
        // count until the next setData call.
        mIndicator = indicator;
        if (indicator != null) {
            // Added after the pager, so it draws on top, at the bottom-centre position given by
            // getParams.
            addView(indicator, indicator.getParams());
        }
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.mAutoPlayAble = autoPlayAble;
        // Rebuilds only once data has been set, because the adapter inflates mItemLayoutResId.
        if (mItemLayoutResId != 0) {
            refreshPager();
        }
    }

    /**
     * @param itemLayoutResId 每一页的布局
     * @param models          数据
     * @param tips            每一页的提示文字（未使用时传null）
     */
    public void setData(int itemLayoutResId, List<?> models, List<String> tips) {
        mItemLayoutResId = itemLayoutResId;
        // The models are copied, so later changes to the caller's list do not reach the banner
        // until setData is called again.
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        if (mIndicator != null) {
            mIndicator.initIndicatorCount(mModels.size());
        }
        // The pager is rebuilt even for an empty list, which leaves it with no pages.
        refreshPager();
    }

    private boolean isLoop() {
        // A single model never loops or auto-plays, so its page cannot be swiped past.
        return mAutoPlayAble && mModels.size() > 1;
    }

    private void refreshPager() {
        stopAutoPlay();
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (isLoop()) {
            // Starts on the first model in the middle of the range: 4 models give 4 × 500 = 2000,
            // which maps to 0, with 2000 pages available on each side.
            mViewPager.setCurrentItem(mModels.size() * (LOOP_MULTIPLE / 2), false);
            startAutoPlay();
        }
    }

    /**
     * Returns the real index, the pager position modulo the model count, or 0 when there are no
     * models.
     */
    public int getCurrentItem() {
        if (mModels.isEmpty()) {
            return 0;
        }
        return mViewPager.getCurrentItem() % mModels.size();
    }

    public void setCurrentItem(int item) {
        if (mModels.isEmpty() || item < 0 || item >= mModels.size()) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        // Keeps the current lap and jumps without animation: with 4 models, a current position of
        // 2006 and item 1 give 2006 - 2 + 1 = 2005, which maps to 1.
        mViewPager.setCurrentItem(current - current % mModels.size() + item, false);
    }

    private void startAutoPlay() {
        // Clearing first prevents two copies of the task from being queued.
        stopAutoPlay();
        if (isLoop()) {
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-play resumes when the view is reattached and stops on detach, so no task runs while
        // the view is detached.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Without looping, the page count equals the model count.
            return isLoop() ? mModels.size() * LOOP_MULTIPLE : mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Never called with zero models, because getCount is then 0.
            final int real = position % mModels.size();
            final Object model = mModels.get(real);
            // A fresh view is inflated for every page; nothing is recycled.
            final View itemView = LayoutInflater.from(getContext()).inflate(mItemLayoutResId, container, false);
            if (mAdapter != null) {
                // Raw interface call, hence the unchecked suppression; the adapter's type
                // parameters must match the inflated view type and the model type.
                mAdapter.fillBannerItem(BGABanner.this, itemView, model, real);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        // model and real are captured per page, so a click reports that page's own
                        // model and real index.
                        mDelegate.onBannerItemClick(BGABanner.this, itemView, model, real);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Fills a newly inflated page; position is the real index into the models.
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
