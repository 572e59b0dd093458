/*
 * Screen for inviting friends: on start it posts an encrypted request for the current user and
 * loads the returned invitation QR image into ivQrCode. A long press on the QR image, or a tap on
 * the forward-invitation text, takes a screenshot; the tap then opens a share dialog whose items
 * send that screenshot through OnekeyShare. The rules text fetches a system entry from the server
 * and shows it in a reusable dialog. Both requests send a fresh random key, encrypted with RSA,
 * plus the AES-encrypted form parameters, and are tagged with this activity so onDestroy can
 * cancel them. Share results come back through mHandler, which turns them into toasts.
 */
package com.quaratra.fgreedy.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.entity.SystemConfigBean;
import com.quaratra.fgreedy.entity.mFriendListBean;
import com.quaratra.fgreedy.utils.OkhttpFileUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenShot;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomShareDialog;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
 * 邀请好友
 */
public class InviteFriendActivity extends BaseAppCompatActivity {

    /**
     * Target of the long-press screenshot and of the invitation QR image loaded in setUserData.
     */
    @BindView(R.id.iv_center_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_forward_invitation)
    TextView tvInvit;
    @BindView(R.id.grid_view)
    RecyclerView mRecyclerView;

    /**
     * 规则说明
     */
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_invite)
    TextView tvInvite;

    /**
     * Declared for the friend list; the shown code never creates it or attaches it to
     * mRecyclerView.
     */
    private mFriendItemAdapter mAdapter;
    /**
     * Backing list read by mFriendItemAdapter; position in this list is the adapter position, and
     * getItemCount follows its size.
     */
    List<mFriendListBean> mList = new ArrayList<>();
    /**
     * Paging values, starting at page 1 with 10 items per page; nothing shown reads or changes
     * them.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Requested together by verifyStoragePermissions, which checks only WRITE_EXTERNAL_STORAGE
     * before asking for both.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String TAG = "InviteFriendActivity";

    /**
     * Shared static source for newRequestKey, so every request key in this activity comes from one
     * SecureRandom.
     */
    private static final SecureRandom KEY_RANDOM = new SecureRandom();
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Builds a 16-character key from the 62 letters and digits in KEY_CHARS, about 95 bits of
     * randomness. Each request calls it once, and the same key both encrypts "data" and is itself
     * RSA-encrypted as "key".
     */
    private static String newRequestKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // nextInt(62) picks an index uniformly from 0 to 61, so 0 gives 'A', 26 gives 'a' and
            // 61 gives '9'.
            sb.append(KEY_CHARS.charAt(KEY_RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }


    /**
     * 要分享的布局
     */
    CustomShareDialog shareDialog;

    /**
     * 规则说明的dialog
     */
    WithdrawDocDialog withdrawDocDialog;


    /**
     * Message codes for mHandler; only their being distinct matters, since the handler switches on
     * msg.what.
     */
    final int Finish = 17;
    final int Cancel = 136;
    final int Failed = 153;
    /**
     * The handler is created while the activity is constructed on the main thread, so it runs
     * handleMessage on the main looper. That lets the share callbacks below show toasts no matter
     * which thread they run on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Finish:
                    LogUtils.i("我在handler这");
                    ToastUtils.showToast(InviteFriendActivity.this, "分享成功了");
                    break;
                case Cancel:
                    ToastUtils.showToast(InviteFriendActivity.this, "取消分享");
                    break;

                case Failed:
                    // onError below always puts an "error" extra, so its messages reach the toast;
                    // a Failed message with an empty bundle shows nothing.
                    if (!msg.getData().isEmpty()) {
                        LogUtils.i("error" + msg.getData().getString("error"));
                        ToastUtils.showToast(InviteFriendActivity.this, "分享失败");
                    }
                    break;
            }
        }
    };


    @Override
    protected IPresenter bindPresenter() {
        // No presenter; this screen does its network calls directly.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initView() {
        hideTitle();
        setTitleText("邀请VIP");
    }


    @Override
    protected void initData() {
        // Starts the user request; the QR image appears later, when setUserData runs from its
        // callback.
        doAsyncGetMyInfo();


        // Returning true consumes the long press, so no ordinary click follows it.
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //二维码长按  截屏 动态获取权限
                verifyStoragePermissions(InviteFriendActivity.this);
                // The permission request above is asynchronous, so the screenshot is attempted
                // right away, whatever the user answers.
                ScreenShot.shoot(InviteFriendActivity.this);
                ToastUtils.showToast(InviteFriendActivity.this, "图片保存成功.");
                return true;
            }
        });
    }

    /**
     * 分享二维码时
     * 动态获取权限
     */
    public static void verifyStoragePermissions(Activity activity) {

        // Only the write permission is checked; when it is missing, both storage permissions are
        // requested with code REQUEST_EXTERNAL_STORAGE.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }


    /**
     * 获取个人信息
     */
    @SuppressLint("LongLogTag")
    private void doAsyncGetMyInfo() {
        Map<String, String> map = new HashMap<>();
        // The only form field is the user id; URLBuilder.format turns the map into the plain text
        // that AES encrypts.
        map.put("userId", mUtils.getUid());

        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        try {
            // A new key per call, so two requests never share the symmetric key.
            String requestKey = newRequestKey();
            OkHttpUtils.post().url("http://api.invite.example/app/user/getUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // super.onError runs first in every case; the cancel branch runs only for a
                    // call that is already canceled.
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    // Reads the whole body once, trims surrounding whitespace and parses it with
                    // Gson into BaseEntity<MineData>.
                    String json = response.body().string().trim();
                    LogUtils.i("userMessage json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<MineData> response) {

                    // The code is compared as a string with the literal first, so a null code is
                    // simply not a success. Any other result, including a null response, leaves
                    // the screen unchanged.
                    if (response != null && "200".equals(response.getCode())) {
                        setUserData(response.getData());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the user data from a successful response; a null data object skips the image but
     * still sets the list's layout manager.
     */
    public void setUserData(MineData data) {
        if (data != null) {
            // Without a QR path nothing is loaded. With one, Glide loads the full URL from
            // URLBuilder.getUrl, center-crops it and shows default_avatar if the load fails.
            if (data.getInvitation_qr_code() != null)

                Glide.with(InviteFriendActivity.this).load(URLBuilder.getUrl(data.getInvitation_qr_code())).error(R.mipmap.default_avatar)
                        .centerCrop()
                        .into(ivQrCode);
        }
        //设置横向布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(
                InviteFriendActivity.this, LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * tv_invite is bound here but has no case in the switch, so a tap on it does nothing.
     */
    @OnClick({R.id.tv_forward_invitation, R.id.tv_rules, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             * 截屏，并进行分享
             */
            case R.id.tv_forward_invitation:

                // The dialog and its item listener are made once and reused until dismissDialog2
                // clears the field after an item is picked.
                if (shareDialog == null) {//点击分享时，避免重复创建新的dialog
                    shareDialog = new CustomShareDialog(InviteFriendActivity.this);
                    setItemClickListener();
                }

                verifyStoragePermissions(this);
                // The screenshot is taken before the dialog opens, so it captures the screen
                // without the dialog, and showShare later shares that file through
                // ScreenShot.getPath().
                ScreenShot.shoot(this);

                /**
                 * 利用Handler 延迟执行dialog的显示
                 */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 800 ms after the tap. isFinishing keeps it from showing on a
                        // closing activity, and isShowing keeps repeated taps from showing it
                        // twice.
                        if (!isFinishing() && !shareDialog.isShowing()) {
                            shareDialog.show();
                        }

                    }
                }, 800);
                break;
            case R.id.tv_rules:
                //直接从服务器中 获取邀请规则
                doAsyncSystemInfo();
                break;
        }

    }


    //无论点击哪个item  都会跳入 同一个点击事件
    private void setItemClickListener() {
        if (shareDialog != null) {

            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 shares to Wechat and position 1 to WechatMoments; any other
                    // position shares nothing. Every pick still dismisses the dialog and clears
                    // the field, so the next tap builds a new one.
                    switch (position) {
                        case 0:
                            //微信好友
                            showShare(Wechat.NAME);
                            break;
                        case 1:
                            //微信朋友圈
                            showShare(WechatMoments.NAME);
                            break;
                    }
                    //点击分享页面的item，它自动会销毁掉
                    dismissDialog2();
                }
            });
        }

    }

    /**
     * 分享到指定平台
     */
    private void showShare(String platform) {
        // A new OnekeyShare per share, so settings from one share never carry over to the next.
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        LogUtils.i("我在data部位空里" + platform);
        // For SinaWeibo.NAME only text is set; for every other platform the shared content is the
        // screenshot file.
        if (platform.equals(SinaWeibo.NAME)) {
            //点击微博图标的时候，单独显示这个文字内容而已
            oks.setText("邀请好友");
        } else {
            //依旧显示这个二维码图片
            oks.setImagePath(ScreenShot.getPath());
        }
        // comment是我对这条分享的评论
        oks.setComment("请输入您的评论");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.share.example");

        LogUtils.i("分享信息设置结束了");

        // When platform is set, OnekeyShare goes straight to that platform instead of offering a
        // choice.
        if (platform != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(platform);
        }
        // Each outcome is passed to mHandler as a Message with Finish, Failed or Cancel in what,
        // and the toast is shown there.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message message = mHandler.obtainMessage();
                message.what = Finish;
                mHandler.sendMessage(message);
                LogUtils.i("我完成分享了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Bundle b = new Bundle();
                // The throwable is turned into a string, so the bundle is never empty, even for a
                // null throwable, which becomes "null".
                b.putString("error", throwable + "");
                Message message = mHandler.obtainMessage();
                message.what = Failed;
                message.setData(b);
                mHandler.sendMessage(message);
                LogUtils.i("我分享失败了" + throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message message = mHandler.obtainMessage();
                message.what = Cancel;
                mHandler.sendMessage(message);
                LogUtils.i("我分享退出了");
            }
        });
        LogUtils.i("我要启动分享的UI了");
        // Opens the share UI; the result arrives later through the callback set above.
        oks.show(this);
    }


    /**
     * Horizontal list adapter for mList, with each row showing an avatar, nickname and phone.
     */
    class mFriendItemAdapter extends RecyclerView.Adapter<mFriendItemAdapter.ViewHoler> {

        public mFriendItemAdapter() {
        }

        @Override
        public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHoler(LayoutInflater.from(InviteFriendActivity.this).inflate(R.layout.item_friend_list_text_, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHoler holer, int position) {
            // Rows without a usable avatar URL fall back to default_avatar, just as the QR image
            // does.
            Glide.with(InviteFriendActivity.this).
                    load(URLBuilder.getUrl(mList.get(position).getUser_headimg()))
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(holer.ivHead);
            holer.tvNick.setText(mList.get(position).getUser_nickname());
            holer.tvPhone.setText(mList.get(position).getUser_phone());

        }



        @Override
        public int getItemCount() {
            // The row count follows mList, so changes to it show only after the adapter is
            // notified.
            return mList.size();
        }

        /**
         * ButterKnife binds the three views from the inflated row layout when the holder is built.
         */
        class ViewHoler extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_myinfo_head_img)
            RoundedImageView ivHead;

            @BindView(R.id.text_friend_phone)
            TextView tvPhone;

            @BindView(R.id.text_nick)
            TextView tvNick;


            public ViewHoler(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

        }


    }

    /**
     * 获取说明 的信息
     */
    private void doAsyncSystemInfo() {
        Map<String, String> map = new HashMap<>();
        // Asks the server for the entry stored under the key INVITE_RULE.
        map.put("systemKey", "INVITE_RULE");
        LogUtils.i("邀请规则 传输的值" + URLBuilder.format(map));
        try {
            // Same encryption pattern as doAsyncGetMyInfo, with a fresh key for this request.
            String requestKey = newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.invite.example/app/genericClass/getSustemInfo")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build().execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncSustemInfo json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseListEntity<SystemConfigBean> response) {
                    // A success passes the whole list to showDialog. A non-200 result toasts the
                    // server message, and a null response does nothing.
                    if (response != null && "200".equals(response.getCode())) {
                        showDialog(response.getData());

                    } else if (response != null) {
                        ToastUtils.showToast(InviteFriendActivity.this, response.getMsg());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示信息 dialog  传输进去的参数都是直接从服务器获取的
     */
    private void showDialog(List<SystemConfigBean> data) {

        // The dialog is created once and then reused until dismissDialog clears it in onDestroy.
        if (withdrawDocDialog == null)
            withdrawDocDialog = new WithdrawDocDialog(InviteFriendActivity.this);


        // The dialog is shown before its text is set; the fields below update the visible dialog.
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }

        //规则说明
        withdrawDocDialog.getDesc().setText(data.get(0).getSystemValue().replace("\\n", "\n"));
        //设置 按钮显示文字
        withdrawDocDialog.getForce().setText("我知道了");
        //标题
        withdrawDocDialog.getTitle().setText(data.get(0).getSystemMsg());
        // Uses only the first entry of data, so the list must hold at least one element or get(0)
        // throws. The server text uses the two characters backslash and n for line breaks, so
        // "a\nb" as sent is shown as two lines. The button only dismisses; the dialog is kept for
        // reuse.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });


    }


    /**
     * super.onDestroy runs first, then pending work tagged with this activity is canceled, so late
     * callbacks do not touch a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkhttpFileUtils.getInstance().cancelTag(this);
        dismissDialog();
    }


    /**
     * Dismisses and drops the rules dialog so it cannot outlive the activity's window.
     */
    private void dismissDialog() {
        if (withdrawDocDialog != null) {
            withdrawDocDialog.dismiss();
            withdrawDocDialog = null;
        }
    }

    /**
     * Clearing the field makes the next forward tap create a new share dialog and register its
     * item listener again.
     */
    private void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
}
