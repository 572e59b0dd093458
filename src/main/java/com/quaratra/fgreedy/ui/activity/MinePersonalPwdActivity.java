/*
 * Lets a signed-in user change the password. The confirm click checks the three inputs in order
 * and stops at the first failure with a toast; then doAsyncModifyPwd posts the user id with the
 * old and new passwords as an encrypted form. The confirm button stays unclickable while the
 * request runs and works again after either outcome, and success closes the screen.
 */
package com.quaratra.fgreedy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码
 */
public class MinePersonalPwdActivity extends BaseAppCompatActivity {

    @BindView(R.id.mine_personal_pwd_et_old)
    EditText etOld;
    @BindView(R.id.mine_personal_pwd_et_new)
    EditText etNew;
    @BindView(R.id.mine_personal_pwd_et_new_confirm)
    EditText etNewConfirm;
    @BindView(R.id.mine_personal_pwd_btn)
    TextView btnConfirm;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_personal_pwd;
    }

    @Override
    protected void initView() {
        setTitleText("修改密码");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.mine_personal_pwd_btn)
    public void onClick(View v) {
        String oldPwd = etOld.getText().toString().trim();
        String newPwd = etNew.getText().toString().trim();
        String confirm = etNewConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showToast(this, "请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast(this, "请输入新密码");
            return;
        }
        if (newPwd.length() < 6) {
            ToastUtils.showToast(this, "密码不小于6位");
            return;
        }
        if (TextUtils.isEmpty(confirm)) {
            ToastUtils.showToast(this, "请再次输入密码");
            return;
        }
        // Compared after trimming, so "abcdef" and "abcdef " count as equal.
        if (!newPwd.equals(confirm)) {
            ToastUtils.showToast(this, "两次输入密码不一样");
            return;
        }
        doAsyncModifyPwd(oldPwd, newPwd);
    }

    private void doAsyncModifyPwd(String oldPwd, String newPwd) {
        Map<String, String> map = new HashMap<>();
        // mUtils comes from the base activity; the uid says whose password changes.
        map.put("userId", mUtils.getUid());
        map.put("oldPass", oldPwd);
        map.put("userPass", newPwd);
        // Stops repeated taps from sending a second request while this one is in flight.
        btnConfirm.setClickable(false);
        try {
            // A new AES key per request encrypts the formatted map as "data", and the
            // RSA-encrypted key goes as "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.ModifyPass)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Made clickable again before the cancellation check, so the button
                            // works again even after a cancelled call.
                            btnConfirm.setClickable(true);
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(MinePersonalPwdActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (isFinishing()) {
                                return;
                            }
                            btnConfirm.setClickable(true);
                            if (response.getCode().equals(NormalEntity.SUCCESS_CODE)) {
                                ToastUtils.showToast(MinePersonalPwdActivity.this, "密码修改成功");
                                // The screen closes only on success; a server rejection leaves the
                                // inputs in place for another try.
                                finish();
                            } else {
                                ToastUtils.showToast(MinePersonalPwdActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
