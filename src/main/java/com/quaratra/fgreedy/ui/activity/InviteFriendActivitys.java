/*
 * Builds the invite-friends screen from three encrypted POST requests and lets the user share a
 * screenshot of it. initData starts the profile request and the invitation-content request
 * together. The profile response runs setUserData, which shows the QR code and invite code,
 * creates the adapters for the rule, skill and invited-friend lists, registers the paging listener
 * and starts the first page load. Every request sends its form fields AES-encrypted under a fresh
 * key from newSessionKey, with that key RSA-encrypted beside it. Sharing runs as screenshot,
 * delayed dialog, platform share, then a result message routed through mHandler to a toast.
 */
package com.quaratra.fgreedy.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.entity.inviteEntity;
import com.quaratra.fgreedy.entity.mFriendListBean;
import com.quaratra.fgreedy.ui.adapter.TextViewAdapter;
import com.quaratra.fgreedy.ui.adapter.TextViewListAdapter;
import com.quaratra.fgreedy.ui.adapter.TextViewListTwoAdapter;
import com.quaratra.fgreedy.ui.adapter.mFriendItemAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenShot;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomShareDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import onekeyshare.OnekeyShare;

/**
 * mUtils, which supplies the user id for every request, is inherited, since it is not declared
 * here.
 */
public class InviteFriendActivitys extends BaseAppCompatActivity {

    /**
     * ButterKnife fills these view fields in onCreate, so they are null before ButterKnife.bind
     * runs.
     */
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_forward_invitation)
    TextView tvInvit;
    @BindView(R.id.rl_btton)
    TextView tvBtton;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.recyclerview3)
    RecyclerView mRecyclerView3;
    @BindView(R.id.recyclerview4)
    XRecyclerView mRecyclerView4;
    @BindView(R.id.tv_icon_1)
    TextView tvIcon1;
    @BindView(R.id.tv_icon_2)
    TextView tvIcon2;
    @BindView(R.id.tv_icon_3)
    TextView tvIcon3;
    @BindView(R.id.tv_icon_4)
    TextView tvIcon4;
    /**
     * rlCenter1 and tvBtton are toggled by the user's role state in setUserData; rlCenter4 is
     * shown or hidden by the first page of invited-friend results.
     */
    @BindView(R.id.rl_center_1)
    RelativeLayout rlCenter1;
    @BindView(R.id.rl_center_4)
    RelativeLayout rlCenter4;
    /**
     * Cycles through the invitation texts that set() receives from the invitation-content request.
     */
    @BindView(R.id.viewSwitcher)
    UpDownViewSwitcher viewSwitcher;
    private static final String TAG = "InviteFriendActivitys";
    /**
     * One shared SecureRandom draws every session key, and each character is picked from the
     * 62-character alphabet below.
     */
    private static final SecureRandom KEY_RANDOM = new SecureRandom();
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * One-based page index: reset to 1 on refresh, raised before each load-more, and lowered again
     * when a load-more brings nothing back or fails.
     */
    private int pageNum = 1;
    /**
     * Sent with every page request, so each load-more asks for up to 10 more friends.
     */
    private int pageSize = 10;
    /**
     * Backing list for mAdapter; refresh replaces its contents and load-more appends to it.
     */
    List<mFriendListBean> mList = new ArrayList<>();
    private mFriendItemAdapter mAdapter;
    /**
     * mRuleList is filled from getAntics and mSkillList from getRules; both lists are shared with
     * the adapters created in setUserData.
     */
    List<inviteEntity.AnticsBean> mRuleList = new ArrayList<>();
    List<inviteEntity.RulesBean> mSkillList = new ArrayList<>();
    /**
     * Null until setUserData runs, so the invitation-content response checks them before
     * notifying.
     */
    private TextViewListAdapter adapter;
    private TextViewListTwoAdapter adapter1;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; each request is made directly from this activity.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitleText("邀请好友");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));


    }

    @Override
    protected void initData() {
        // The two requests run in parallel and can answer in either order, which is why the
        // invitation response fills shared lists and null-checks the adapters instead of depending
        // on them.
        doAsyncGetMyInfo();
        doAsyncUserinvitation();
        // Long-pressing the QR code asks for storage permission, saves a screenshot, shows a saved
        // toast and vibrates.
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                verifyStoragePermissions(InviteFriendActivitys.this);
                ScreenShot.shoot(InviteFriendActivitys.this);
                ToastUtils.showToast(InviteFriendActivitys.this, "图片保存成功.");
                vibrate();
                // Returning true consumes the long press so no ordinary click follows it.
                return true;
            }
        });
    }

    //获取个人信息
    private void doAsyncGetMyInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));

        try {
            // A new random key is made for each request and never reused.
            String aesKey = newSessionKey();
            // The formatted params go out AES-encrypted as "data", and the AES key goes out
            // RSA-encrypted with the public key as "key".
            OkHttpUtils.post().url("http://api.example/app/user/getUser").tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public void onResponse(BaseEntity<MineData> response) {
                    // Putting the literal first means a null code falls into the error branch
                    // instead of throwing.
                    if (response != null && "200".equals(response.getCode())) {
                        setUserData(response.getData());
                    } else {
                        // A null response shows the fixed network-fault message; otherwise the
                        // server's own message is shown.
                        ToastUtils.showToast(InviteFriendActivitys.this, response != null ? response.getMsg() : "网络故障,请稍后再试");
                    }
                }

                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    // The body is read once, trimmed and parsed with Gson; the TypeToken subclass
                    // keeps the generic type that erasure would otherwise lose.
                    String json = response.body().string().trim();
                    LogUtils.i("userMessage json的值" + json);
                    Gson gson = new Gson();
                    BaseEntity<MineData> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                    return baseEntity;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the screen from the profile response and then sets up every list, so the lists and
     * paging exist only after the profile request succeeds.
     */
    public void setUserData(MineData data) {
        // Glide loads the QR image from the URL that URLBuilder builds and falls back to
        // default_avatar if loading fails.
        if (data != null && data.getInvitation_qr_code() != null) {
            Glide.with(InviteFriendActivitys.this).load(URLBuilder.getUrl(data.getInvitation_qr_code()))
                    .error(R.mipmap.default_avatar) //错误图片
                    .centerCrop().into(ivQrCode);

        }
        // Role state "0" hides rlCenter1 and shows the button, "1" does the reverse, and any other
        // value or null leaves both as laid out.
        if (data.getUserRoleState() != null) {
            if (data.getUserRoleState().equals("0")) {
                rlCenter1.setVisibility(View.GONE);
                tvBtton.setVisibility(View.VISIBLE);
            } else if (data.getUserRoleState().equals("1")) {
                rlCenter1.setVisibility(View.VISIBLE);
                tvBtton.setVisibility(View.INVISIBLE);
            }
        }

        tvIcon1.setText("商城下单并核销\n获邀请资格");
        tvIcon2.setText("点击按钮\n分享给好友");
        tvIcon3.setText("好友打开\n链接并注册");
        tvIcon4.setText("好友下单并\n核销您得现金");

        //填充邀请码
        String mInvitation = data.getInvitation_num();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(InviteFriendActivitys.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);//设置布局管理器
        // Spaces are stripped from the invite code before display, so "AB 12" is shown as "AB12".
        TextViewAdapter textViewAdapter = new TextViewAdapter(this, mInvitation.replace(" ", ""));
        mRecyclerView.setAdapter(textViewAdapter);
        //填充规则文档
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(InviteFriendActivitys.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView2.setLayoutManager(mLayoutManager1);//设置布局管理器
        // The adapters wrap the same list objects that doAsyncUserinvitation fills, so items that
        // arrived earlier show up at once.
        adapter = new TextViewListAdapter(this, mRuleList);
        mRecyclerView2.setAdapter(adapter);
        //填充玩法技能
        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(InviteFriendActivitys.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView3.setLayoutManager(mLayoutManager3);//设置布局管理器
        adapter1 = new TextViewListTwoAdapter(this, mSkillList);
        mRecyclerView3.setAdapter(adapter1);

        //邀请好友明细
        LinearLayoutManager mLayoutManager4 = new LinearLayoutManager(InviteFriendActivitys.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView4.setLayoutManager(mLayoutManager4);
        mRecyclerView4.setRefreshProgressStyle(22);
        mRecyclerView4.setLoadingMoreProgressStyle(2);
        mAdapter = new mFriendItemAdapter(this, mList);
        mRecyclerView4.setAdapter(mAdapter);

        // Posting waits until after layout, so getHeight returns the measured height; a list
        // taller than the y700 dimension is clamped to the y500 dimension.
        mRecyclerView4.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("reycclerview的高" + mRecyclerView4.getHeight() + " ====  " + getApplication().getResources().getDimension(R.dimen.dis168) + "");
                if (mRecyclerView4.getHeight() > (getApplication().getResources().getDimension(R.dimen.y700))) {
                    LogUtils.i("我进入大于180了" + mRecyclerView4.getHeight());
                    ViewGroup.LayoutParams layoutParams = mRecyclerView4.getLayoutParams();
                    layoutParams.height = Math.round(getApplication().getResources().getDimension(R.dimen.y500));
                    mRecyclerView4.setLayoutParams(layoutParams);
                }
            }
        });

        mRecyclerView4.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Page 1 is set before the delayed fetch so the refresh always asks for the first
                // page.
                pageNum = 1;
                // The fetch starts 500 ms after the pull gesture.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request; loadMoreData lowers it again when
                // the page turns out empty or fails.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a page loads and is turned back on in
                        // both the response path and the error path of loadMoreData.
                        mRecyclerView4.setPullRefreshEnabled(false);//加载期间禁用下拉刷新
                    }
                }, 500);
            }
        });
        // Starts the first page load through the onRefresh listener registered above.
        mRecyclerView4.refresh();
    }


    /**
     * Requests page pageNum, normally 1, and replaces the invited-friend list with the result.
     */
    private void doRefreshData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String aesKey = newSessionKey();
            OkHttpUtils.post().url("http://api.example/app/user/invitationUsersPage").addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params))).addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<mFriendListBean>>() {
                @Override
                public BaseListEntity<mFriendListBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userOrders --- json的值" + json);
                    Gson gson = new Gson();
                    BaseListEntity<mFriendListBean> baseListEntity = gson.fromJson(json, new TypeToken<BaseListEntity<mFriendListBean>>() {
                    }.getType());
                    return baseListEntity;
                }

                @Override
                public void onResponse(BaseListEntity<mFriendListBean> response) {
                    if (response != null) {
                        if (response.getCode().equals("200")) {
                            // The list is cleared only on a 200 code, so after an error the old
                            // entries stay in place.
                            mList.clear();
                            if (response.getData() != null) {

                                // A non-empty first page shows the friends section; an empty one
                                // hides rlCenter4.
                                if (response.getData().size() != 0) {
                                    mList.addAll(response.getData());
                                    mAdapter.notifyDataSetChanged();
                                    rlCenter4.setVisibility(View.VISIBLE);
                                } else if (response.getData().size() == 0) {
                                    rlCenter4.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showToast(InviteFriendActivitys.this, response.getMsg());
                        }
                    } else {
                        ToastUtils.showToast(InviteFriendActivitys.this, "网络故障,请稍后再试");
                    }
                    // The refresh header is stopped on every response path and again in onError,
                    // so the spinner cannot stay up.
                    mRecyclerView4.refreshComplete();

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                    mRecyclerView4.refreshComplete();
                    LogUtils.i("故障" + e);
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends page pageNum to the list; onLoadMore has already raised pageNum before this runs.
     */
    private void loadMoreData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String aesKey = newSessionKey();
            OkHttpUtils.post().url("http://api.example/app/user/invitationUsersPage").addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params))).addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<mFriendListBean>>() {
                @Override
                public BaseListEntity<mFriendListBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userOrders json的值" + json);
                    Gson gson = new Gson();
                    BaseListEntity<mFriendListBean> baseListEntity = gson.fromJson(json, new com.google.gson.reflect.TypeToken<BaseListEntity<mFriendListBean>>() {
                    }.getType());
                    return baseListEntity;
                }

                @Override
                public void onResponse(BaseListEntity<mFriendListBean> response) {
                    if (response != null) {
                        if (response.getCode().equals("200")) {
                            if (response.getData() != null) {
                                if (response.getData().size() != 0) {
                                    // The new rows go after the existing ones; with pageSize 10,
                                    // page 2 adds rows 11 to 20.
                                    mList.addAll(response.getData());
                                    mAdapter.notifyDataSetChanged();
                                    mRecyclerView4.loadMoreComplete();
                                } else if (response.getData().size() == 0) {
                                    // An empty page marks the end of the list and rolls the page
                                    // back, for example from 3 to 2, so the number again matches
                                    // the last page that had data.
                                    mRecyclerView4.setNoMore(true);
                                    pageNum--;
                                }
                            }
                        } else {
                            ToastUtils.showToast(InviteFriendActivitys.this, response.getMsg());
                            // A non-200 code rolls the page back so the next load-more asks for
                            // the same page again.
                            pageNum--;
                            mRecyclerView4.loadMoreComplete();
                        }
                    } else {
                        ToastUtils.showToast(InviteFriendActivitys.this, "网络故障,请稍后再试");
                        pageNum--;
                        mRecyclerView4.loadMoreComplete();
                    }
                    // Turned back on here because onLoadMore switched it off before calling this.
                    mRecyclerView4.setPullRefreshEnabled(true);
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    mRecyclerView4.loadMoreComplete();
                    mRecyclerView4.setPullRefreshEnabled(true);
                    // A cancelled call neither rolls back the page nor shows a toast.
                    if (call.isCanceled()) {
                        LogUtils.i("我进入到加载更多cancel了");
                        call.cancel();
                    } else {
                        // The page is rolled back only above 1, so it never drops to 0; after
                        // onLoadMore it is normally 2 or more here.
                        if (pageNum != 1) {
                            ToastUtils.showToast(InviteFriendActivitys.this, "网络故障,请稍后再试");
                            pageNum--;

                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created lazily on the first share tap and set back to null once a grid item is picked.
     */
    CustomShareDialog shareDialog;

    @OnClick({R.id.tv_forward_invitation, R.id.tv_title_8})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_forward_invitation:
                // After dismissDialog2 clears the field, the next tap builds a new dialog and
                // attaches the item listener again.
                if (shareDialog == null) {
                    shareDialog = new CustomShareDialog(this);
                    setItemClickListener();
                }
                verifyStoragePermissions(InviteFriendActivitys.this);
                // The screenshot is taken before the dialog opens, because showShare sends the
                // image at ScreenShot.getPath().
                ScreenShot.shoot(InviteFriendActivitys.this);
                // The dialog opens 800 ms later, and only if the activity is not finishing and the
                // dialog is not already showing, so repeated taps do not stack dialogs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && !shareDialog.isShowing()) {
                            shareDialog.show();
                        }
                    }
                }, 800);
                break;

            case R.id.tv_title_8:      //点击文字跳转
                Intent intent = new Intent(this, MainActivity.class);
                // The page extra is passed as the string "0", not as an int.
                intent.putExtra("page", "0");
                startActivity(intent);
                break;
        }
    }

    private void setItemClickListener() {
        if (shareDialog != null) {
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 shares to WeChat friends and 1 to WeChat Moments; any other
                    // position only closes the dialog.
                    switch (position) {
                        case 0: //微信好友
                            showShare(Wechat.NAME);
                            break;
                        case 1: //朋友圈
                            showShare(WechatMoments.NAME);
                            break;
                    }
                    dismissDialog2();
                }
            });
        }
    }

    /**
     * Closes the dialog and drops the reference so the next share builds a fresh one.
     */
    private void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }

    }


    //开启运行时权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Only the write permission is checked, but a missing grant asks for both read and write with
     * request code 1.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    //分享
    final int Finish = 17;
    /**
     * Message codes 17, 0x88 (136) and 0x99 (153) are distinct so that mHandler's switch can tell
     * finish, cancel and failure apart.
     */
    final int Cancel = 0X88;
    final int Failed = 0X99;


    /**
     * Builds a one-key share for the given platform name; WeChat targets send the saved screenshot
     * image, while a Weibo target would send only the invite text.
     */
    private void showShare(String data) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        LogUtils.i("我在data部位空里" + data);
        if (data.equals(SinaWeibo.NAME)) {
            oks.setText("邀请好友");

        } else {
            oks.setImagePath(ScreenShot.getPath());
        }

        oks.setComment("请输入您的评论");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.site.example");
        LogUtils.i("分享信息设置结束了");

        if (data != null) {
            LogUtils.i("我在设置分享平台");
            // Setting the platform sends the share straight to that one platform instead of
            // offering a platform list.
            oks.setPlatform(data);
        }
        // The callbacks touch no views themselves; each posts a message to mHandler, which shows
        // the toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = mHandler.obtainMessage();
                msg.what = Finish;
                mHandler.sendMessage(msg);
                LogUtils.i("我完成分享了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                Bundle bundle = new Bundle();
                // Concatenating with "" turns the throwable into text, so a null throwable becomes
                // "null" instead of failing.
                bundle.putString("error", "" + throwable);
                Message msg = mHandler.obtainMessage();
                msg.what = Failed;
                msg.setData(bundle);

                mHandler.sendMessage(msg);
                LogUtils.i("我分享失败了" + throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = mHandler.obtainMessage();
                msg.what = Cancel;
                mHandler.sendMessage(msg);
                LogUtils.i("我分享退出了");
            }
        });
        // 启动分享界面
        LogUtils.i("我要启动分享的UI了");

        oks.show(this);
    }


    /**
     * Created with the no-argument constructor when the activity is constructed, so it handles
     * messages on that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Finish:      //完成
                    LogUtils.i("我在handler这");
                    ToastUtils.showToast(InviteFriendActivitys.this, "分享成功了");
                    break;
                case Cancel:      //取消
                    ToastUtils.showToast(InviteFriendActivitys.this, "取消分享");
                    break;
                case Failed:      //失败
                    Bundle data = msg.getData();
                    // The failure bundle always carries the "error" entry put in by onError, so
                    // the failure toast is shown.
                    if (!data.isEmpty()) {
                        String error = data.getString("error");
                        LogUtils.i("error" + error);
                        ToastUtils.showToast(InviteFriendActivitys.this, "分享失败");
                    }
                    break;


            }
        }
    };
    /**
     * Gives the view switcher a callback that fills each incoming view with the next invitation
     * text, wrapping around the list.
     */
    private void set(List<String> invitations) {
        viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
            @Override
            public void switchTONextView(View view, int index) {
                // A missing view or an empty list leaves the view untouched, which also keeps the
                // modulo below from dividing by zero.
                if (view == null || invitations.isEmpty()) {
                    return;
                }
                // The index wraps around the list; with 3 invitations, index 4 shows entry 4 % 3 =
                // 1.
                final String adText = invitations.get(index % invitations.size());
                ((TextView) view.findViewById(R.id.textview)).setText(adText);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });
        viewSwitcher.setContentLayout(R.layout.switch_view);
    }

    /**
     * 震动手机
     */
    private void vibrate() {
        // Vibrates for 200 ms to confirm that the QR screenshot was taken.
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Returns 16 characters, each drawn uniformly from the 62 allowed ones, giving 62^16 possible
     * keys.
     */
    private static String newSessionKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(KEY_RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Loads the rolling invitation texts, the rule list and the skill list for the screen.
     */
    private void doAsyncUserinvitation() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("邀请好友页面数据接口 传输的值" + URLBuilder.format(params));
        try {
            String aesKey = newSessionKey();
            OkHttpUtils.post().url("http://api.example/app/user/userInvitation").tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<inviteEntity>>() {

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public void onResponse(BaseEntity<inviteEntity> response) {
                    if (response != null && "200".equals(response.getCode())) {
                        set(response.getData().getInvitations());
                        // Items are appended, not replaced; initData is the only caller, so each
                        // list is filled once.
                        mRuleList.addAll(response.getData().getAntics());
                        mSkillList.addAll(response.getData().getRules());
                        // If the profile response has not arrived yet, the adapters do not exist;
                        // setUserData later wraps these same lists, so the items still appear.
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        if (adapter1 != null)
                            adapter1.notifyDataSetChanged();
                    } else {
                        // Same fallback as the profile request: the server message when there is a
                        // response, otherwise the fixed network-fault text.
                        ToastUtils.showToast(InviteFriendActivitys.this, response != null ? response.getMsg() : "网络故障,请稍后再试");
                    }
                }

                @Override
                public BaseEntity<inviteEntity> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userMessage json的值" + json);
                    Gson gson = new Gson();
                    BaseEntity<inviteEntity> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<inviteEntity>>() {
                    }.getType());
                    return baseEntity;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
