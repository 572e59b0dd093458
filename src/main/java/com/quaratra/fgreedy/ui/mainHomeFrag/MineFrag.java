/*
 * Drives the "mine" page: a recycler list whose adapter shows user data, a banner and a paged list
 * of recommended goods, with pull-to-refresh and load-more. onResume reloads user info when logged
 * in, or clears it, and only on the first resume also fetches recommendations and the banner.
 * Refresh repeats all three requests with pageNum reset to 1, while load-more bumps pageNum and
 * fetches the next page. The shared data list and pageNum carry state between the network
 * callbacks, which roll pageNum back on empty or failed pages. A one-time guide overlay highlights
 * the VIP icon once setImageView supplies it.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.MineBannerEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.SettingActivity;
import com.quaratra.fgreedy.ui.adapter.MineAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineFrag extends BaseFragment {

  MineAdapter mineAdapter = null;
  private LinearLayoutManager layoutManager;
  /**
   * The page of recommended goods last requested; it starts at 1, and only the recommendation
   * callbacks decrement it.
   */
  private int pageNum = 1;
  private int tempY = 0;
  /**
   * The backing list handed to the adapter: page 1 results replace it and later pages append to
   * it.
   */
  List<RecomGoodBean> data = null;
  ImageView ivVipIcon;


  RecyclerView mRecyclerView;

  View fragHomeVHead;
  private int mHeight;

  RelativeLayout llHomeTopTablayout;
  ImageView mineIvSetting;
  private static final String TAG = "MineGrag";
  SmartRefreshLayout refreshLayout;
  /**
   * True until the first onResume, so recommendations and the banner are fetched automatically
   * only once; later reloads come from pull-to-refresh.
   */
  boolean isShow = true;

  /**
   * Settings open only for logged-in users; anyone else is sent to the login screen.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_setting:
        if (mUtils.isLogin()) {
          Intent intent = new Intent(getContext(), SettingActivity.class);
          getContext().startActivity(intent);
        } else {
          IntentUtils.IntentToLogin(getContext());
        }

        break;
    }
  }

  @Override
  public void init() {
    super.init();
    data = new ArrayList<>();
    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mineAdapter = new MineAdapter(this, mUtils);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(mineAdapter);
    fragHomeVHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener is removed at once, so the height is measured only on the first layout
        // pass.
        fragHomeVHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // For example, if dis150 resolves to 300 px and the header measures 120 px, mHeight is
        // 180; Math.round drops any fraction of the float dimension.
        mHeight =
          Math.round(getResources().getDimension(R.dimen.dis150) - fragHomeVHead.getHeight());
      }
    });
  }

  public void setImageView(ImageView iv) {
    ivVipIcon = iv;
    // The guide can run only once the icon is known, so it is attempted here rather than in init.
    showPromptBox();
  }

  Animation enterAnimation;
  Animation exitAnimation;

  @Override
  public void initData() {
    super.initData();
    // Both fades run for 300 ms and keep their final alpha; they serve as the guide page's enter
    // and exit animations.
    enterAnimation = new AlphaAnimation(0f, 1f);
    enterAnimation.setDuration(300);
    enterAnimation.setFillAfter(true);

    exitAnimation = new AlphaAnimation(1f, 0f);
    exitAnimation.setDuration(300);
    exitAnimation.setFillAfter(true);


    // Both handlers post their work 500 ms later on the layout instead of running it inline.
    refreshLayout.setOnRefreshListener(layout -> refresh(layout));
    refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
  }

  @Override
  public void onResume() {
    super.onResume();

    if (mUtils.isLogin()) {
      doAsyncGetMyInfo();
    } else {
      // Passing null clears whatever user data the adapter held.
      mineAdapter.setUserData(null);
    }
    if (isShow) {
      getProjectRecommedList();
      doRefreshBannerData();
      isShow = false;
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
      if (!hidden) {
        // hidden is always false at this point.
        setToolBarColor(getActivity(), hidden);

      }
    if (!hidden) {
      asyncGetInfo();
    }
  }

  private void showPromptBox() {
    // Both the icon and the stored first-show flag are needed; this method runs only from
    // setImageView.
    if (ivVipIcon == null) return;
    if (!mUtils.getMaskFristShow()) return;

    // alwaysShow(true) tells the library to show the guide every time, so whether it appears
    // depends on the stored first-show flag, which onRemoved clears.
    NewbieGuide.with(getActivity())
      .setLabel("guide1")
      .alwaysShow(true)
      .setOnGuideChangedListener(new OnGuideChangedListener() {
        @Override
        public void onShowed(Controller controller) {

        }

        @Override
        public void onRemoved(Controller controller) {
          // Once the user dismisses the guide, clearing the flag stops later calls from showing it
          // again.
          mUtils.saveIsMaskFristShow(false);
          return;
        }
      })
      .addGuidePage(GuidePage.newInstance()
        .addHighLight(ivVipIcon, HighLight.Shape.CIRCLE)
        .setLayoutRes(R.layout.view_guide_simple)

        .setEnterAnimation(enterAnimation)
        .setExitAnimation(exitAnimation)
      )
      .show();
  }

  /**
   * 异步调用
   */
  private void asyncGetInfo() {
    if (mUtils.isLogin()) {
      doAsyncGetMyInfo();
    } else {
      mineAdapter.setUserData(null);
    }
  }

  @Override
  public int initLayoutId() {
    return R.layout.fragment_my;
  }

  @Override
  public void initView() {
    super.initView();
    mineAdapter.setOnItemClickListener((view, position) -> {
      // Adapter positions are offset by two from data indices, so position 2 opens data.get(0).
      IntentUtils.IntentToConvertGoodsDetial(getContext(), data.get(position - 2).getGoods_id(), data.get(position - 2).goodsType);
    });

  }

  private void loadMore(RefreshLayout layout) {
    layout.getLayout().postDelayed(() -> {
      // pageNum is incremented before the request is sent; the callback rolls it back if the page
      // comes back empty or fails.
      pageNum++;
      getProjectRecommedList();
      Log.i(TAG, "loadMore: ");
    }, 500);
  }

  private void refresh(RefreshLayout layout) {
    layout.getLayout().postDelayed(() -> {
      // Refresh restarts at page 1, so the recommendation callback replaces the list instead of
      // appending to it.
      pageNum = 1;
      if (mUtils.isLogin()) {
        doAsyncGetMyInfo();
      } else {
        mineAdapter.setUserData(null);
      }
      getProjectRecommedList();
      doRefreshBannerData();
    }, 500);
  }


  /**
   * 获取兑信项目推荐
   */
  private void getProjectRecommedList() {
    HttpUtils.getConvertRecommedList(pageNum, new HttpListBeanCallback() {

      @Override
      public void onSuccess(int code, String msg, String result) {
        // The result is parsed for every code, before the code is checked.
        BaseListEntity entity = new Gson().fromJson(result, new TypeToken<BaseListEntity<RecomGoodBean>>() {
        }.getType());
        if (code == 200) {
          // Page 1 does not finish the refresh here; finishRefresh comes from the banner response
          // or from the error path.
          if (pageNum == 1) {
            data.clear();
            data.addAll(entity.getData());
            mineAdapter.setRecomData(data);
          } else {
            if (entity.getData().size() != 0) {
              data.addAll(entity.getData());
              mineAdapter.setRecomData(data);
              refreshLayout.finishLoadMore();
            } else if (entity.getData().size() == 0) {
              // An empty page undoes the increment. For example, pageNum 4 returns nothing, so it
              // goes back to 3 and further load-more is switched off.
              pageNum--;

              refreshLayout.finishLoadMoreWithNoMoreData();
            }
          }
        } else {
          ToastUtils.showToast(getContext(), msg);
          refreshLayout.finishLoadMore();
        }
      }

      @Override
      public void onError(Call call, Exception e) {
        super.onError(call, e);
        // Both indicators are stopped on any failure, whichever request was in progress.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (call.isCanceled()) {
          LogUtils.i("我进入到加载更多cancel了");
          call.cancel();
        } else {
          if (pageNum != 1) {
            LogUtils.i("加载更多的Log");
            ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
            // A failed later page is rolled back so the next load-more asks for the same page
            // again: pageNum 3 fails, drops to 2, and the next load-more requests 3 again.
            pageNum--;
          }
        }


      }
    });

  }

  /**
   * 获取个人信息
   */
  private void doAsyncGetMyInfo() {
    HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {


      @Override
      public void onSuccess(int code, String msg, String result) {
        // Only a 200 response is parsed; the user data goes both to the adapter and, through
        // setUserInfo, into the stored role.
        if (code == 200) {
          BaseEntity entity = new Gson().fromJson(result, new TypeToken<BaseEntity<MineData>>() {
          }.getType());
          mineAdapter.setUserData((MineData) entity.getData());
          setUserInfo((MineData) entity.getData());
        } else {
          ToastUtils.showToast(getContext(), msg);
        }

      }
    });
  }

  /**
   * 强制刷新banner数据
   */
  private void doRefreshBannerData() {
    OkHttpUtils.post()
      .url("http://api.shop.example/app/genericClass/searchUserBanner")
      .tag(this)
      .tag(this)
      .build()
      .execute(new Utils.MyResultCallback<BaseEntity<MineBannerEntity>>() {
        @Override
        public BaseEntity<MineBannerEntity> parseNetworkResponse(Response response) throws Exception {
          // This runs on the raw response before onResponse; the trimmed body is parsed into a
          // banner entity.
          String json = response.body().string().trim();

          LogUtils.i("doRefreshBannerData json的值。" + json);
          return new Gson().fromJson(json, new TypeToken<BaseEntity<MineBannerEntity>>() {
          }.getType());

        }

        @Override
        public void onResponse(BaseEntity<MineBannerEntity> response) {
          if (response != null) {
            // The code is compared as a string here, unlike the int code in the other callbacks,
            // and only this success path finishes the refresh.
            if (("200").equals(response.getCode())) {
              mineAdapter.setbannerData(response.getData());
              refreshLayout.finishRefresh();

            }


          }
        }


        @Override
        public void onError(Call call, Exception e) {
          super.onError(call, e);
          LogUtils.i("网络故障了" + e);
          if (call.isCanceled()) {
            call.cancel();
          }


        }
      });


  }

  /**
   * 临时保存用户角色信息
   */
  private void setUserInfo(MineData data) {
    // Persists the user's role through mUtils.
    mUtils.saveUserRole(data.getUser_role());


  }


}
