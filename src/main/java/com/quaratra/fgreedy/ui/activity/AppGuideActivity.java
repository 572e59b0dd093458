/*
 * Shows a guide as swipeable pages, one fragment for each entry of Constant.appGuideRes1, and then
 * hands off to the main screen. initView stores false through mUtils.saveIsFirstDirect, builds the
 * page list and attaches a listener that shows the go-to-main text only while the third page is
 * selected. onViewClicked opens MainActivity, finishes this screen and plays a slide transition.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.Constant;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.ui.fragment.AppGuideFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppGuideActivity extends BaseAppCompatActivity {

    ViewPager mViewPager;
    TextView tvGoMain;

    List<Fragment> fragmentList;
    List<Integer> imgRes;//图片资源id
    List<Integer> imgRess;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_app_guide;
    }

    @Override
    protected void initView() {
        // The flag is written as soon as the guide is set up, so it is stored even if the user
        // leaves before reaching the last page.
        mUtils.saveIsFirstDirect(false);
        //本地图片资源
        imgRes = new ArrayList<>();
        imgRess = new ArrayList<>();
        imgRes.clear();
        imgRess.clear();
        imgRes.addAll(Arrays.asList(Constant.appGuideRes1));
        imgRess.addAll(Arrays.asList(Constant.appGuideRes2));
        fragmentList = new ArrayList<>();
        Fragment frag;
        // Builds one fragment for each image index; AppGuideFragment receives only the position,
        // not the resource id.
        for (int i = 0; i < imgRes.size(); i++){
            frag = AppGuideFragment.getInstance(i );
            fragmentList.add(frag);
        }
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), imgRes, fragmentList));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based, so index 2 is the third page; swiping back from it hides
                // the text again.
                if (i == 2){
                    tvGoMain.setVisibility(View.VISIBLE);
                }else {
                    tvGoMain.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked() {
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
        // Called right after startActivity and finish, so this transition replaces the default
        // animation for the switch.
        overridePendingTransition( R.anim.push_right_in,R.anim.push_right_out);
    }

    private class MyAdapter extends FragmentPagerAdapter {
        List<Integer> imgRes;
        List<Fragment> fragmentList;

        public MyAdapter(FragmentManager fm, List<Integer> imgRes, List<Fragment> fragmentList) {
            super(fm);
            this.imgRes = imgRes;
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from imgRes, which has the same size as fragmentList as built
            // in initView, so getItem never indexes past the list.
            return imgRes.size();
        }
    }


}
