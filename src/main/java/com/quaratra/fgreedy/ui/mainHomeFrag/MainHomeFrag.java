/*
 * Shows the home feed. It first gets a position in one of three ways: a location picked on another
 * screen, a one-shot map fix, or a server lookup when the fix fails. It then requests home data
 * for those coordinates and hands the result to MainHomeAdapter. location() is the hub:
 * initAdapter calls it at start, and pull-to-refresh and every error retry call it again, while
 * each successful path ends in refreshData. The fields longitude, latitude, city and result are
 * shared state, written by the location callbacks and onActivityResult and read by the requests.
 * Scrolling fades the header from transparent to opaque, and a successful map fix may open a
 * promotional goods dialog.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.HomeDataBean;
import com.quaratra.fgreedy.entity.HomeDialogDataBean;
import com.quaratra.fgreedy.entity.LocitionBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.locationInfo.GmapLocation;
import com.quaratra.fgreedy.ui.activity.AddListActivity;
import com.quaratra.fgreedy.ui.activity.QRCodesActivity;
import com.quaratra.fgreedy.ui.adapter.HomeDialogAdapter;
import com.quaratra.fgreedy.ui.adapter.homeListAdapter.MainHomeAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.HomeXRecyclerView;
import com.quaratra.fgreedy.widget.controller.dialog.RecommendCustomDialog;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.pinnedheader.PinnedHeaderItemDecoration;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.apache.commons.lang3.time.DateUtils;

public class MainHomeFrag extends BaseFragment {
    /**
     * RefreshLayout 成功
     */
    private static final int MSG_TYPE_REFRESH_FINISHED = 0;
    /**
     * Posted 800 ms after the adapter reports that tabs are loading; the handler then calls
     * onTabsLoaded on the adapter.
     */
    private static final int MSG_TYPE_TABS_LOADED = 1;
    // UI
    private Handler uiHandler;
    /**
     * Reused while it exists, and set back to null on every dismissal (item click, adapter dismiss
     * callback, cancel button), so the next showCustomDialog builds a fresh one.
     */
    RecommendCustomDialog customDialog;
    private final static String TAG = "MainHomeFrag";
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.xrecyclerView)
    HomeXRecyclerView mHeadRecyclerView;
    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.iv_banner_head_bg)
    ImageView ivBannerHeadBg;
    @BindView(R.id.ll_home_top_tablayout)
    RelativeLayout llTop;
    @BindView(R.id.main_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Set from the grant results in onRequestPermissionsResult; doQRCode runs there only when it
     * ends up true.
     */
    private boolean isNeedCheck = true;
    /**
     * Only permission results carrying this request code are handled.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Permissions checked before the QR screen is opened.
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Coordinates in degrees, 0.0 until a location arrives; they are sent to the server as
     * strings.
     */
    private double longitude;
    private double latitude;
    /**
     * Only filled from a location picked in AddListActivity.
     */
    private String city;
    /**
     * Becomes true once a location has been picked on AddListActivity. From then on location()
     * reuses the stored coordinates and city instead of asking for a new map fix.
     */
    private boolean result = false;
    /**
     * Scroll distance in px over which the header fades in: the dis150 dimension minus the
     * measured header height. It is set after the first layout and is 0 before then.
     */
    private int mHeight;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * Running sum of vertical scroll deltas, used as the list's scroll offset for the header fade.
     */
    private int tempY;
    private MainHomeAdapter mainHomeAdapter;

    @Override
    public void initData() {
        super.initData();
        // Runs before initHandler, which is why handler users must tolerate a null uiHandler.
        initAdapter();
        initHandler();
    }

    /**
     * Requests goods for the promotional dialog at the current coordinates. The dialog opens only
     * on code 200 with a non-empty list; empty data is only logged, and any other code shows the
     * server message as a toast.
     */
    private void getDialogGoodList() {
        HttpUtils.getMainHomeDialogDatail("0", String.valueOf(latitude), String.valueOf(longitude), new HttpBeanCallback() {
            public void onSuccess(int code, String message, String response) {
                BaseEntity<HomeDialogDataBean> entity = new Gson().fromJson(response, new TypeToken<BaseEntity<HomeDialogDataBean>>() {
                }.getType());
                Log.i(TAG, "onSuccess: " + code + "========" + message);
                if (code == 200) {
                    if (entity.getData() != null && entity.getData().list.size() > 0) {
                        showCustomDialog(entity.getData().homeBackImg, entity.getData().buttonImg, entity.getData().list);
                    } else {
                        Log.i(TAG, "onSuccess: " + code + "========" + message);
                    }
                } else {
                    ToastUtils.showToast(getContext(), message);
                }
            }
        });
    }

    // 第一次显示更多与领取好礼

    private void CompareTime(String nowTime, List<HomeDialogDataBean.ListBean> homeDataBean) throws ParseException {
        long firstTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(firstTime);
        int timeType = cal.get(Calendar.AM_PM);// 默认输出 0上午1下午
        if (timeType == 0) {
            String fristTime = UserUtils.getInstance().getFristTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date lastTime = sdf.parse(fristTime);
            Date date = Calendar.getInstance().getTime();
            boolean isSameDay = DateUtils.isSameDay(lastTime, date);
            if (isSameDay == false) {
                UserUtils.getInstance().saveMoreFristShow(true);
                UserUtils.getInstance().saveAfterFristShow(true);
            } else {
                if (UserUtils.getInstance().getHomeMoreDialogShow() == true) {
                    UserUtils.getInstance().saveMoreFristShow(false);
                }
            }
        } else if (timeType == 1) {
            String fristTime = UserUtils.getInstance().getFristTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date lastTime = sdf.parse(fristTime);
            Date date = Calendar.getInstance().getTime();
            boolean isSameDay = DateUtils.isSameDay(lastTime, date);
            if (isSameDay == false) {
                UserUtils.getInstance().saveMoreFristShow(true);
                UserUtils.getInstance().saveAfterFristShow(true);
            } else {
                if (UserUtils.getInstance().getHomeAfterDialogShow() == true) {
                    UserUtils.getInstance().saveAfterFristShow(false);
                }
            }
        }
    }

    /**
     * Builds or reuses the dialog, sizes it for the item count, starts loading the background
     * image and shows the dialog at once. The item adapter and the cancel button are attached only
     * in the Glide listener, so the list appears once the image has loaded or failed. Example: on
     * a 1080x1920 screen the image is requested at 1080x1280, full width by height / 1.5.
     */
    private void showCustomDialog(String homeBackImg, String buttonImgUrl, List<HomeDialogDataBean.ListBean> homeDataBean) {
        //使用自定义布局设置dialog
        if (customDialog == null) {
            customDialog = new RecommendCustomDialog(getContext());
        }
        HomeDialogAdapter homeDialogAdapter = new HomeDialogAdapter(getContext(), homeDataBean, buttonImgUrl, "0");
        //计算布局的位置
        customDialog.measurHeight(homeDataBean);
        Glide.with(this).load(homeBackImg).override(ScreenUtils.getScreenSize(getContext())[0], (int) (ScreenUtils.getScreenSize(getContext())[1] / 1.5)).diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new RequestListener<String, GlideDrawable>() {

            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                // Returning false from both listener methods lets Glide still place the loaded
                // image, or the error drawable, into the target.
                customDialog.getDialogRy().setAdapter(homeDialogAdapter);
                customDialog.getCancel().setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                customDialog.getDialogRy().setAdapter(homeDialogAdapter);
                customDialog.getCancel().setVisibility(View.VISIBLE);
                return false;
            }
        }).error(R.mipmap.img_dialog_bg)
                .fitCenter()
                .into(customDialog.getIvBack());
        // Avoids calling show again on a reused dialog that is already visible.
        if (!customDialog.isShowing()) customDialog.show();

        homeDialogAdapter.setOnItemClickListener(new HomeDialogAdapter.setItemClicksListener() {

            @Override
            public void onItemClicks(View v, int position) {
                // Goods type "1" opens the conversion detail screen; any other type opens the
                // other goods detail with no extra arguments. The dialog then closes and is
                // dropped.
                if (homeDataBean.get(position).goods_type.equals("1")) {
                    IntentUtils.IntentToConvertGoodsDetial(getContext(), homeDataBean.get(position).goods_id, homeDataBean.get(position).goods_type);
                } else {
                    IntentUtils.IntentToOtherGoodsDetial(getContext(), homeDataBean.get(position).goods_id, homeDataBean.get(position).goods_type, null, null);
                }
                customDialog.dismiss();
                customDialog = null;
            }
        });

        homeDialogAdapter.setOnDismissListener(new HomeDialogAdapter.setDismissListener() {
            @Override
            public void onItemClicks() {
                // Null check needed because an item click or the cancel button may already have
                // cleared the dialog.
                if (customDialog != null) {
                    customDialog.dismiss();
                    customDialog = null;
                }
            }
        });

        customDialog.getCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                customDialog = null;
            }
        });
    }

    private void initHandler() {
        uiHandler = new Handler(new Handler.Callback() {
            public final boolean handleMessage(Message msg) {
                // A refresh-finished message clears the adapter's tabs-loaded state and raises the
                // global refresh flag; a tabs-loaded message is forwarded to the adapter.
                if (msg.what == MSG_TYPE_REFRESH_FINISHED) {
                    mainHomeAdapter.setTabsLoaded(false);
                    MyApplication.isRefesh = true;
                } else if (msg.what == MSG_TYPE_TABS_LOADED) {
                    if (mainHomeAdapter != null) {
                        mainHomeAdapter.onTabsLoaded();
                    }
                }
                // Returning false lets the Handler fall through to its own handleMessage, which
                // does nothing extra here.
                return false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);
        if (!hidden) {
            setToolBarColor(getActivity(), !hidden);
        }
    }

    /**
     * Sets up the list, adapter and scroll/refresh listeners, and starts the first location
     * lookup, so the initial home data request begins here.
     */
    private void initAdapter() {
        mHeadRecyclerView.initLayoutManager();
        mainHomeAdapter = new MainHomeAdapter(this, llTop, ivBannerHeadBg, mUtils);
        mHeadRecyclerView.setAdapter(mainHomeAdapter);

        mainHomeAdapter.setLoadingTabsListener(new MainHomeAdapter.LoadingTabsListener() {
            @Override
            public void invoke() {
                if (uiHandler != null) {
                    // The delay gives the tab views time before the adapter is told they are
                    // loaded.
                    uiHandler.sendEmptyMessageDelayed(MSG_TYPE_TABS_LOADED, 800);
                }
            }
        });

        // The first load is triggered here; the decorations and listeners below are attached while
        // the location request is running.
        location();

        mHeadRecyclerView.setHasFixedSize(true);
        // 添加PinnedHeader
        mHeadRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());


        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 避免获取到不正确的高度
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: dis150 resolving to 450 px with a 150 px header gives mHeight = 300, so
                // the fade completes after 300 px of scrolling.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });

        mHeadRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Deltas are added without clamping, so tempY follows the list back up to 0 or
                // below when scrolled to the top.
                tempY += dy;
                LogUtils.i("tempY的值" + tempY);
                // 获取顶部图片高度后，设置滑动监听
                if (tempY <= 0) {
                    // At or above the top, both bars are fully transparent.
                    vHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    llTop.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                } else if (tempY > 0 && tempY < mHeight) {
                    // The float cast avoids integer division, which would give 0 for every tempY
                    // below mHeight. Example: tempY 150 with mHeight 300 gives alpha 127.5, cast
                    // to 127, which is about half opacity.
                    float alphaProgress = (tempY / (float) mHeight) * 255f;
                    // 设置阈值
                    vHead.setBackgroundColor(Color.argb((int) alphaProgress, 250, 89, 126));
                    llTop.setBackgroundColor(Color.argb((int) alphaProgress, 250, 89, 126));
                } else {
                    // At or past mHeight the bars take the solid color resource. This branch also
                    // runs while mHeight is still 0 and tempY is positive.
                    llTop.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling to refresh repeats the whole location step: it reuses the picked place
                // when result is true and otherwise asks for a new fix.
                location();
            }
        });
    }

    /**
     * Requests home data for the current coordinates. On code 200 with data, the adapter receives
     * the whole entity and the content view is shown; other codes change nothing on screen. Every
     * reply and every error finishes the refresh indicator so the pull-to-refresh spinner stops.
     */
    private void refreshData() {
        HttpUtils.getMainHomeTopDatail(String.valueOf(latitude), String.valueOf(longitude), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String response) {
                BaseEntity<HomeDataBean> entity = new Gson().fromJson(response, new TypeToken<BaseEntity<HomeDataBean>>() {
                }.getType());
                if (code == 200) {
                    if (entity.getData() != null) {
                        mainHomeAdapter.setData(entity);
                        mProgressLayout.showContent();
                        mainHomeAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(getContext(), message);
                    }
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // The error view's retry button restarts from location(), not just this request.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        location();
                    }
                });
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * With a picked location it shows the city and reloads at once. Otherwise it asks for a single
     * map fix, where error code 0 means success: the coordinates are kept in the fields and in
     * mUtils, the city label is updated and data is reloaded. Any other code falls back to the
     * server lookup in doAsyncGetLoc.
     */
    private void location() {

        if (result == true) {
            tvLocation.setText(city);
            mainHomeAdapter.setLoc(longitude, latitude);
            refreshData();
        } else {
            GmapLocation.getInstance().startSingleLocation(MyApplication.getContext()).setOnItemClickListener(new GmapLocation.onAMapLocationListener() {
                @Override
                public void getAMapLocation(AMapLocation aMapLocation) {
                    Log.i(TAG, "getAMapLocation: " + aMapLocation.getErrorCode());
                    if (aMapLocation.getErrorCode() == 0) {
                        longitude = aMapLocation.getLongitude();
                        latitude = aMapLocation.getLatitude();
                        tvLocation.setText(aMapLocation.getCity());
                        mUtils.saveLatitude(String.valueOf(latitude));
                        mUtils.saveLongitude(String.valueOf(longitude));
                        refreshData();
                        Log.i(TAG, "location: longitude =====  " + mUtils.getLongitude() + "  === latitude  ===" + mUtils.getLatitude());

                        // The adapter gets the new coordinates after refreshData has only started
                        // its request.
                        mainHomeAdapter.setLoc(longitude, latitude);

                        // The promotional dialog is requested only from this map-fix path, and
                        // only when the stored flag allows it.
                        if (mUtils.getIsFirstShowDialog()) {
                            getDialogGoodList();
                            //更改本次的true更改为false
                            mUtils.saveIsFirstDirectShowDialog(false);
                        }
                    } else {

                        doAsyncGetLoc();
                    }
                }
            });
        }
    }

    /**
     * Fallback when the map fix fails: the server returns a location whose coordinates and city
     * are applied the same way as a map fix, followed by refreshData. A null entity, a code other
     * than "200" or missing data all fall through to the error view with a retry.
     */
    private void doAsyncGetLoc() {
        OkHttpUtils.post().url("http://app-api.example/app/genericClass/location").tag(getActivity()).build().execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
            @Override
            public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                // The body is read once and trimmed before Gson parses it into
                // BaseEntity<LocitionBean>.
                String json = response.body().string().trim();
                LogUtils.i("doAsyncGetData -- json的值" + json);
                BaseEntity<LocitionBean> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                }.getType());
                return entity;
            }

            @Override
            public void onResponse(BaseEntity<LocitionBean> entity) {
                if (entity != null) {
                    // The code here is compared as a string, unlike the integer code in the other
                    // callbacks.
                    if (entity.getCode().equals("200")) {
                        if (entity.getData() != null) {
                            longitude = entity.getData().getLongitude();
                            latitude = entity.getData().getLatitude();
                            tvLocation.setText(entity.getData().getCity());
                            mUtils.saveLatitude(String.valueOf(latitude));
                            mUtils.saveLongitude(String.valueOf(longitude));
                            mainHomeAdapter.setLoc(longitude, latitude);
                            refreshData();
                            // Returning here skips the error view below; finishing the refresh is
                            // left to refreshData.
                            return;
                        }
                    }
                }
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        location();
                    }
                });
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Log.i(TAG, "onError: " + e);
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        location();
                    }
                });
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Search opens with argument "1", the scanning entry opens AddListActivity to pick a location,
     * and the advisory entry goes through the permission check to the QR screen.
     */
    @OnClick({R.id.ll_home_search, R.id.scanning_layout, R.id.advisory_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_search:
                IntentUtils.IntentToSearch(getContext(), "1");
                break;
            case R.id.scanning_layout:
                Intent in = new Intent(getContext(), AddListActivity.class);
                // The same request code is tested in onActivityResult to accept the picked
                // location.
                startActivityForResult(in, 16384);
                break;
            case R.id.advisory_layout:
                startQrCode();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16384 || resultCode == 20480) {
            if (data != null && data.getStringExtra("city") != null && !data.getStringExtra("city").equals("")) {
                result = true;
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                city = data.getStringExtra("city");
                mUtils.saveLatitude(String.valueOf(latitude));
                mUtils.saveLongitude(String.valueOf(longitude));
                location();
            }
        }
    }

    /**
     * Opens the QR screen only when every permission in needPermissions is already granted;
     * otherwise it shows a toast asking the user to enable them.
     */
    private void startQrCode() {
        AuthorUtils authorUtils = new AuthorUtils(getContext());
        if (AuthorUtils.checkPermissions(needPermissions)) {
            doQRCode();
        } else {
            ToastUtils.showToast(getContext(), "请开启您的权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!AuthorUtils.verifyPermissions(grantResults)) {
                isNeedCheck = false;
            } else {
                isNeedCheck = true;
            }
            if (isNeedCheck) {
                doQRCode();
            }
        }
    }

    private void doQRCode() {
        startActivity(new Intent(getContext(), QRCodesActivity.class));
    }

}
