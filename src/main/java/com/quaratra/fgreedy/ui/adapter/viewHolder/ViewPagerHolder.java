/*
 * Holds a tab strip and a ViewPager showing a hospital's listings inside a RecyclerView row. The
 * constructor binds the views, arranges to read the toolbar height after its first layout, and
 * builds the tabs. The first tab and its goods fragment are always present. The second and third
 * tabs are added only when their size strings are non-null and not "0". Tab clicks move the pager,
 * and page changes restyle the titles. initAdapter must be called with the hosting fragment to
 * give the pager its pages.
 */
package com.quaratra.fgreedy.ui.adapter.viewHolder;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.ui.adapter.HospTabAdapter;
import com.quaratra.fgreedy.ui.fragment.hospTypeFragment.HospGoodList2Fragment;
import com.quaratra.fgreedy.ui.fragment.hospTypeFragment.HospGoodListFragment;
import com.quaratra.fgreedy.ui.fragment.hospTypeFragment.HospListHospFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerHolder extends RecyclerView.ViewHolder {
    LinearLayout llTablayoutView;
    ViewPager feedsViewPager;
    TextView itemTabTv1;
    TextView itemTabTv2;
    TextView itemTabTv3;
    RelativeLayout rlRx;
    RelativeLayout rlJg;
    RelativeLayout rlBt;
    View viewLineJg;
    View viewLineRx;
    ConstraintLayout mTabLayout;
    TextView itemTabike;
    TextView itemTabShot;
    TextView itemTabStore;
    String shopSize;
    String sfGoodsSize;
    String hospitalId;
    /**
     * These four lists grow together in bindTabs, so index i in each refers to the same tab and
     * the same pager page.
     */
    private List<TextView> tabList = new ArrayList<>();
    private List<TextView> mTitleList = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private List<RelativeLayout> mRelayout = new ArrayList<>();
    View mainToolbar;
    private BaseFragment context;
    /**
     * Toolbar height in pixels, which stays zero until the toolbar's first global layout has run.
     */
    private int measuredHeight;

    public ViewPagerHolder(View itemView, BaseFragment context, View mainToolbar, String shopSize, String sfGoodsSize, String hospitalId) {
        super(itemView);
        this.hospitalId = hospitalId;
        this.context = context;
        this.shopSize = shopSize;
        this.sfGoodsSize = sfGoodsSize;
        this.mainToolbar = mainToolbar;
        ButterKnife.bind(this, itemView);
        if (mainToolbar != null) {
            ViewTreeObserver vto = mainToolbar.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself, so the height is captured only once, from the
                    // first layout pass.
                    mainToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    measuredHeight = mainToolbar.getMeasuredHeight();
                }
            });
        }
        // Runs after ButterKnife.bind, because bindTabs uses the bound views.
        bindTabs();
    }

    private void bindTabs() {
        mTitleList.add(itemTabike);
        tabList.add(itemTabTv1);
        mRelayout.add(rlRx);
        mFragment.add(HospGoodListFragment.newInstance(hospitalId));
        // A null or "0" value hides the second tab and its divider. For example, shopSize "0" with
        // sfGoodsSize "5" keeps tabs 1 and 3, at pager indices 0 and 1.
        if ((shopSize != null && !shopSize.equals("0"))) {
            mTitleList.add(itemTabShot);
            mRelayout.add(rlJg);
            tabList.add(itemTabTv2);
            mFragment.add(HospListHospFragment.newInstance(hospitalId));
            rlJg.setVisibility(View.VISIBLE);
            itemTabTv2.setVisibility(View.VISIBLE);
            viewLineRx.setVisibility(View.VISIBLE);
        } else {
            rlJg.setVisibility(View.GONE);
            itemTabTv2.setVisibility(View.GONE);
            viewLineRx.setVisibility(View.GONE);
        }
        if ((sfGoodsSize != null && !sfGoodsSize.equals("0"))) {
            tabList.add(itemTabTv3);
            mRelayout.add(rlBt);
            mTitleList.add(itemTabStore);
            mFragment.add(HospGoodList2Fragment.newInstance(hospitalId));
            rlBt.setVisibility(View.VISIBLE);
            viewLineJg.setVisibility(View.VISIBLE);
            itemTabTv3.setVisibility(View.VISIBLE);
        } else {
            rlBt.setVisibility(View.GONE);
            viewLineJg.setVisibility(View.GONE);
            itemTabTv3.setVisibility(View.GONE);
        }

        // The whole strip is hidden when only the first tab exists, leaving just its page.
        if ((shopSize == null || shopSize.equals("0")) && (sfGoodsSize == null || sfGoodsSize.equals("0"))) {
            llTablayoutView.setVisibility(View.GONE);
        } else {
            llTablayoutView.setVisibility(View.VISIBLE);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tab's position in mRelayout is its pager index even when the second tab is
                // skipped, because hidden tabs are never added to the list.
                int index = mRelayout.indexOf(v);
                feedsViewPager.setCurrentItem(index);
            }
        };

        for (RelativeLayout tab : mRelayout) {
            tab.setOnClickListener(clickListener);
        }

        feedsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //直接滑viewpager   需要手动处理选中
                ViewPagerHolder.this.onTabChanged(position);
                isTop();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The first title is styled as selected before any adapter is set.
        onTabChanged(0);
    }

    public void initAdapter(BaseFragment fragment) {
        // The given fragment's child fragment manager owns the page fragments.
        HospTabAdapter adapter = new HospTabAdapter(fragment.getChildFragmentManager(), mFragment, false);
        feedsViewPager.setAdapter(adapter);
        // ViewPager treats a limit below 1 as 1, so one neighbouring page on each side stays
        // loaded.
        feedsViewPager.setOffscreenPageLimit(0);
        onTabChanged(0);
    }

    /**
     * Reports whether the tab strip has reached the bottom of the status bar plus the toolbar,
     * with one pixel of slack. For example, a 24px status bar and a 56px toolbar give true for a
     * screen y of 81 or less.
     */
    private boolean isTop() {
        int[] location = new int[2];
        mTabLayout.getLocationOnScreen(location);
        int y = location[1];//tablayout到屏幕顶部的距离
        // The status bar height comes from the platform's status_bar_height dimension, looked up
        // by name.
        int height = context.getResources().getDimensionPixelSize(context.getResources().
                getIdentifier("status_bar_height", "dimen", "android"));
        Log.d("LYP", "状态栏--->height : " + height + " measuredHeight : " + measuredHeight + " ======( height + measuredHeight) ====== " + (height + measuredHeight) + " ===  y :" + y);
        if (y <= height + measuredHeight + 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Highlights the title at index and resets the others. The loop runs over tabList's size but
     * styles mTitleList, which has the same length, and an index past the end leaves every title
     * unselected.
     */
    private void onTabChanged(int index) {
        int length = tabList.size();
        for (int i = 0; i < length; i++) {
            TextView textView = mTitleList.get(i);

            if (i == index) {
                textView.setBackgroundResource(R.drawable.shape_corner_fours_1);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(context.getResources().getColor(R.color.FFE92016));
            } else {
                textView.setBackgroundResource(0);
                textView.getPaint().setFakeBoldText(false);
                textView.setTextColor(context.getResources().getColor(R.color.FF888888));

            }
        }

    }

}
