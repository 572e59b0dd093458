/*
 * Settings screen that shows the user's avatar, nickname and masked phone number, and routes taps
 * to the profile, password and phone change screens, cache clearing, dialling customer service,
 * document pages and logout. While the user is logged in, the profile is fetched again on every
 * onResume, so changes made on other screens show on return. The fetched service number is kept in
 * a field and used later by the contact action. Actions that need an account send a logged-out
 * user to login instead.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 设置
 */
public class SettingActivity extends BaseAppCompatActivity {

    @BindView(R.id.setting_img)
    ImageView settingImg;
    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.rl_user_info)
    RelativeLayout userInfo;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout clearCache;

    /**
     * Stays null until a profile fetch succeeds, so the contact action refuses before then.
     */
    private String phone;//客服电话

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitleText("设置");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when logged out, leaving the layout's default content in place.
        if (mUtils.isLogin()) {
            doAsyncGetMyInfo();
        }
    }

    /**
     * 获取个人信息
     */
    private void doAsyncGetMyInfo() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // Avoids touching views after the screen has started closing.
                if (isFinishing()) {
                    return;
                }
                // Only code 200 is parsed; any other code shows the server's message instead.
                if (code == 200) {
                    BaseEntity<MineData> baseEntity = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                    setUserData(baseEntity.getData());
                } else {
                    ToastUtils.showToast(SettingActivity.this, msg);
                }
            }
        });
    }

    private void setUserData(MineData user) {
        // A missing data object leaves the current display unchanged.
        if (user == null) {
            return;
        }
        // getPhone feeds the dial action, while getUser_phone is the account number that is masked
        // and shown below.
        phone = user.getPhone();
        // Uses the application context, so the load is tied to the application rather than this
        // activity; an empty avatar path passes null instead of building a URL.
        Glide.with(MyApplication.getContext())
                .load(TextUtils.isEmpty(user.getUser_headimg()) ? null : URLBuilder.getUrl(user.getUser_headimg()))
                .error(R.mipmap.default_avatar)
                .centerCrop()
                .into(settingImg);
        String tel = user.getUser_phone() == null ? "" : user.getUser_phone();
        // Masks characters 5 to 8; for example, "12345678901" becomes "1234****901". Numbers of 8
        // characters or fewer are shown unmasked.
        if (tel.length() > 8) {
            tel = tel.substring(0, 4) + "****" + tel.substring(8);
        }
        // Falls back to the masked phone number when no nickname is set.
        tvUserNick.setText(TextUtils.isEmpty(user.getUser_nickname()) ? tel : user.getUser_nickname());
        tvUserPhone.setText(tel);
    }

    @OnClick({R.id.rl_user_info, R.id.rl_clear_cache, R.id.mine_setting_help, R.id.mine_setting_change_phone,
            R.id.mine_setting_change_password, R.id.mine_setting_real_name, R.id.mine_setting_privacy,
            R.id.mine_setting_about, R.id.exit_app, R.id.mine_setting_zc, R.id.mine_setting_xy})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info://个人资料
                // Login gate: a logged-out user is sent to login, and this screen stays open.
                if (!mUtils.isLogin()) {
                    IntentUtils.IntentToLogin(this);
                    return;
                }
                startActivity(new Intent(this, MyInfoActivity.class));
                break;
            case R.id.rl_clear_cache://清除缓存
                // Empties the internal cache directory and, when one exists, the external one,
                // while keeping the directories themselves. getExternalCacheDir returns null when
                // shared storage is unavailable.
                deleteDir(getCacheDir());
                if (getExternalCacheDir() != null) {
                    deleteDir(getExternalCacheDir());
                }
                ToastUtils.showToast(this, "缓存已清除");
                break;
            case R.id.mine_setting_change_password://修改密码
                if (!mUtils.isLogin()) {
                    IntentUtils.IntentToLogin(this);
                    return;
                }
                startActivity(new Intent(this, MinePersonalPwdActivity.class));
                break;
            case R.id.mine_setting_change_phone://更换手机号
                if (!mUtils.isLogin()) {
                    IntentUtils.IntentToLogin(this);
                    return;
                }
                startActivity(new Intent(this, MinePersonalTelActivity.class));
                break;
            case R.id.mine_setting_help://联系客服
                // phone comes from the last successful profile fetch, so this refuses when the
                // user is logged out or no fetch has succeeded.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "无法获取联系电话，请检查网络稍后再试");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
            case R.id.mine_setting_about://关于我们
                // All four document pages use the same flags; only the URL constant differs.
                IntentUtils.IntentToCommonWebView(this, true, false, 2, true, URLBuilder.CompanyDes);
                break;
            case R.id.mine_setting_privacy://隐私政策
                IntentUtils.IntentToCommonWebView(this, true, false, 2, true, URLBuilder.yszc);
                break;
            case R.id.mine_setting_xy://服务协议
                IntentUtils.IntentToCommonWebView(this, true, false, 2, true, URLBuilder.Agreement);
                break;
            case R.id.mine_setting_zc://注册协议
                IntentUtils.IntentToCommonWebView(this, true, false, 2, true, URLBuilder.agreement);
                break;
            case R.id.exit_app://退出登录
                // Signs out through mUtils, then closes the settings screen.
                mUtils.logOut();
                ToastUtils.showToast(this, "已退出登录");
                finish();
                break;
        }
    }

    /**
     * Depth first: each subdirectory is emptied before its own delete, since File.delete cannot
     * remove a non-empty directory. listFiles returns null for a path that is not a readable
     * directory, which ends the recursion.
     */
    private void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDir(file);
            }
            file.delete();
        }
    }
}
