/*
 * Drives the home feed section: three tab TextViews switch a ViewPager whose pages are a goods
 * list, a doctor list and the hospital list fragment. A second row of three labels is restyled
 * along with the tabs. bindTabs sets up titles, fragments and listeners when the holder is
 * created, but the pager gets an adapter only when initAdapter runs with the application's
 * isRefesh flag set, which it then clears. The toolbar height is captured after its first layout,
 * and isTop uses it to check whether the tab bar sits just below the status bar and toolbar.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.fragment.HomeDoctorListFragment;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.fragment.HomeGoodListFragment;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.fragment.HomeHospListFragment;

import java.util.ArrayList;
import java.util.List;

public class FeedsViewHolder extends RecyclerView.ViewHolder {

    private String TAG = "FeedsViewHolder";
    private ViewPager feedsViewPager;
    View mainToolbar;

    @BindView(R.id.item_tab_tv1)
    TextView itemTabTv1;
    @BindView(R.id.item_tab_tv2)
    TextView itemTabTv2;
    @BindView(R.id.item_tab_tv3)
    TextView itemTabTv3;


    @BindView(R.id.item_tab_ike)
    TextView itemTabike;
    @BindView(R.id.item_tab_shot)
    TextView itemTabShot;
    @BindView(R.id.item_tab_store)
    TextView itemTabStore;
    /**
     * tabList, mTitleList, mFragment and mTitle are index-aligned: entry i of each belongs to
     * pager page i, which onTabChanged and the click listener depend on.
     */
    private List<TextView> tabList = new ArrayList<>();

    private List<TextView> mTitleList = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    private final int COLOR_TAB_NORMAL = Color.parseColor("#333333");
    private final int COLOR_TAB_SELECTED = Color.parseColor("#ff0000");
    @BindView(R.id.item_tablayout)
    ConstraintLayout mTabLayout;
    /**
     * Toolbar height in pixels; 0 until the toolbar's first global layout sets it.
     */
    private int measuredHeight;
    private BaseFragment context;

    public FeedsViewHolder(View itemView, BaseFragment context, View mainToolbar) {
        super(itemView);

        this.context = context;
        this.mainToolbar = mainToolbar;
        ButterKnife.bind(this, itemView);
        this.feedsViewPager = itemView.findViewById(R.id.main_feeds_view_pager);

        if (mainToolbar != null) {
            ViewTreeObserver viewTreeObserver = mainToolbar.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself, so the height is read once, after the toolbar
                    // has been measured.
                    mainToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    measuredHeight = mainToolbar.getMeasuredHeight();
                }
            });
        }

        bindTabs();
    }


    private void bindTabs() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view's index in tabList is the pager page; the listener is only set
                // on tabList views, so the index is found.
                final int index = tabList.indexOf(view);
                feedsViewPager.setCurrentItem(index);
            }
        };


        // bindTabs runs once, from the constructor, so each of the four lists ends up with exactly
        // three entries.
        mTitle.clear();
        mTitle.add("精选");
        mTitle.add("年货节");
        mTitle.add("直播");



        mFragment.add(new HomeGoodListFragment());
        mFragment.add(new HomeDoctorListFragment());
        mFragment.add(new HomeHospListFragment());


        tabList.add(itemTabTv1);
        tabList.add(itemTabTv2);
        tabList.add(itemTabTv3);



        mTitleList.add(itemTabike);
        mTitleList.add(itemTabShot);
        mTitleList.add(itemTabStore);



        for (TextView tab : tabList) {
            tab.setOnClickListener(clickListener);
        }

        feedsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                onTabChanged(i);
                isTop();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Styles the first tab as selected before any adapter exists, to match the pager's initial
        // page.
        onTabChanged(0);
    }

    public void initAdapter(BaseFragment context){
        // The adapter is built only while the application-wide isRefesh flag is set; clearing it
        // afterwards means later calls keep the existing adapter.
        if(MyApplication.getContext().isRefesh){
            MineOrderTabAdapter adapter = new MineOrderTabAdapter(context.getChildFragmentManager(),mTitle, mFragment,null,false);
            feedsViewPager.setAdapter(adapter);
            // ViewPager treats an offscreen limit below 1 as 1, so one page on each side of the
            // current one stays created.
            feedsViewPager.setOffscreenPageLimit(0);
            onTabChanged(0);
            MyApplication.getContext().isRefesh = false;
        }
    }
    private boolean isTop() {
        int[] pos = new int[2];
        mTabLayout.getLocationOnScreen(pos);
        int y = pos[1];
        // Looks up the platform's status_bar_height dimension by name and converts it to pixels.
        int height = this.context.getResources().getDimensionPixelSize(this.context.getResources().
                getIdentifier("status_bar_height", "dimen", "android"));
        Log.d("LYP", "状态栏--->height : " + height + " measuredHeight : " + measuredHeight + " ======( height + measuredHeight) ====== " + (height + measuredHeight) + " ===  y :" + y);
        // Example: a 72 px status bar and a 168 px toolbar make the tab bar count as at the top
        // when its screen y is 241 or less.
        return y <= height + measuredHeight + 1;
    }


    //当用户选择某项时
    private void onTabChanged(int index) {
        // The selected pair gets red bold 16sp tab text and a label with the shape_corner_fours
        // background and white bold text. Every other pair goes back to #333333 14sp tab text and
        // a label with no background.
        for (int i = 0, size = tabList.size(); i < size; i++) {
            TextView tab = tabList.get(i);
            TextView title = mTitleList.get(i);
            if (i == index ) {
                tab.setTextColor(COLOR_TAB_SELECTED);
                tab.getPaint().setFakeBoldText(true);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

                title.setBackgroundResource(R.drawable.shape_corner_fours);
                title.getPaint().setFakeBoldText(true);
                title.setTextColor(this.context.getResources().getColor(R.color.white));

            } else {
                tab.setTextColor(COLOR_TAB_NORMAL);
                tab.getPaint().setFakeBoldText(false);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

                title.setBackgroundResource(0);
                title.getPaint().setFakeBoldText(false);
                title.setTextColor(this.context.getResources().getColor(R.color.C10_10_10));

            }
        }
    }
}
