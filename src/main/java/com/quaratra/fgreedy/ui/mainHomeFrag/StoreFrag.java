/*
 * Shows a two-page ViewPager of MineMsgFrag pages titled 私信 and 通知, with one underline view
 * visible to mark the current page. initView fills the title and page lists in step and hands them
 * to MineMsgAdapter. Swipes and clicks on the two header rows both end in selectCurrentText. The
 * view fields are read here but never assigned, so they must be set before initView runs.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.ui.adapter.MineMsgAdapter;
import com.quaratra.fgreedy.ui.fragment.MineMsgFrag;

import java.util.ArrayList;
import java.util.List;

public class StoreFrag extends BaseFragment {
  ImageView ivPriLetter;

  ImageView ivQueAnswers;

  ImageView ivNotice;

  TextView tvQueAnswers;

  TextView tvPriLetter;

  TextView tvNotice;

  /**
   * selectCurrentText always hides this line; only viewLine1 and viewLine2 ever mark a page.
   */
  View viewLine1;

  View viewLine2;

  View viewLine3;

  ViewPager mViewpager;

  @Override
  public int initLayoutId() {
    return R.layout.fragment_store;
  }

  //  放置对应的fragment
  private List<Fragment> mFragment = new ArrayList<>();
  //  放置对应的标题
  private List<String> mTitle = new ArrayList<String>();


  @Override
  public void initView() {
    super.initView();
    mTitle.add("私信");
    mTitle.add("通知");

    // Creates one page per title, built from the title's index, so both lists have the same length
    // and position 0 is 私信.
    for (int i = 0; i < mTitle.size(); i++) {
      mFragment.add(MineMsgFrag.instant(i));
    }
    //初始化viewpager
    MineMsgAdapter adapter = new MineMsgAdapter(getActivity().getSupportFragmentManager(), mTitle, mFragment);

    //绑定adapter
    mViewpager.setAdapter(adapter);

    // Only onPageSelected acts, so a swipe to page 1 shows viewLine2 and hides the others.
    mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      //该方法的作用：当页面滑动时，该方法也会一直执行。而且页面滑动结束后，该方法也会调用
      //第一个参数：实时滑动时，变化的位置
      //第二个参数：0~1中，实时变化的值
      //第三个参数：屏幕像素级别中，具体滑动位置的值
      @Override
      public void onPageScrolled(int position, float v, int i1) {
      }

      @Override
      public void onPageSelected(int position) {
        //该方法的作用：点击变化的位置
        selectCurrentText(position);
      }

      @Override
      public void onPageScrollStateChanged(int i) {
        //该方法的作用：当页面滑动时，该方法会执行3次
        //i为1：表示当前正在滑动
        //i为2：表示之前页面滑动，现在结束
        //i为0：表示最终的滑动结束，没有任何变化
      }
    });
  }

  /**
   * Clicking rl_notice goes to page 1 and rl_pri_letter to page 0; any other id is ignored.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_notice://第二个
        mViewpager.setCurrentItem(1);
        selectCurrentText(1);

        break;


      case R.id.rl_pri_letter://第一个
        mViewpager.setCurrentItem(0);
        selectCurrentText(0);

        break;
    }
  }

  /**
   * Positions other than 0 and 1 change nothing. The method also moves the pager, so it gives the
   * same result whether called from a click or after a swipe.
   */
  private void selectCurrentText(int position) {

    switch (position) {
      case 0:
        mViewpager.setCurrentItem(0);
        viewLine1.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.GONE);
        viewLine3.setVisibility(View.GONE);

        break;
      case 1:
        mViewpager.setCurrentItem(1);
        viewLine1.setVisibility(View.GONE);
        viewLine2.setVisibility(View.VISIBLE);
        viewLine3.setVisibility(View.GONE);
        break;

    }
  }
}
