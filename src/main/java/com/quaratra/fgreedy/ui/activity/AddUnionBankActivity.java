/*
 * Collects a cardholder name, card number, bank and branch, checks that none is empty, and posts
 * them encrypted to save a user account with bankType "3". initData reads optional prefill extras
 * into the fields and attaches a formatting watcher to the card number. It sets result 12288 only
 * when a "state" extra was passed. onViewClicked validates the fields in order and calls
 * AsyncSaveAliPayInfo. On code "200" that method shows a toast and closes the page 500 ms later.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.BankFormatWatcher;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: // 添加银行卡页
 */
public class AddUnionBankActivity extends BaseAppCompatActivity {

    private static final String TAG = "AddUnionBankActivity";
    EditText etName;
    EditText etCardNum;
    EditText etCardBankName;
    EditText etCardBankNameBranch;
    Button thirdLoginBtnConfirm;
    private Intent intent;
    /**
     * Only tested for emptiness; a non-empty value decides whether a result is set for the caller.
     */
    private String state;    //上一界面传过来
    /**
     * When present and non-empty, this is sent with the save request; otherwise the request omits
     * it.
     */
    private String accountId;
    private String userName;
    private String userAccount;
    private String bank;
    private String bankOpen;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initView() {
        setTitleText("添加银行卡信息");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        state = getIntent().getStringExtra("state");
        accountId = getIntent().getStringExtra("accountId");

        userName = getIntent().getStringExtra("userName");
        userAccount = getIntent().getStringExtra("userAccount");
        bank = getIntent().getStringExtra("bank");
        bankOpen = getIntent().getStringExtra("bankOpen");
        // The watcher is attached before the prefill below, so a prefilled card number also passes
        // through it.
        BankFormatWatcher watcher = new BankFormatWatcher(etCardNum);
        etCardNum.addTextChangedListener(watcher);

        // Without a "state" extra no result is set. When it is set, the intent carries no extras,
        // only the result code.
        if (!TextUtils.isEmpty(state)) {
            intent = new Intent();
            setResult(12288, intent);
        }

        // Each prefill extra is applied only when present, so a missing one leaves its field
        // blank.
        if (userName != null) {
            etName.setText(userName);
        }
        if (userAccount != null) {
            etCardNum.setText(userAccount);
        }
        if (bank != null) {
            etCardBankName.setText(bank);
        }
        if (bankOpen != null) {
            etCardBankNameBranch.setText(bankOpen);
        }
    }

    /**
     * 校验输入并提交银行卡信息
     */
    public void onViewClicked() {
        // The fields are checked in the order name, card number, bank, branch, and the first empty
        // one gets its own toast. Whitespace-only text passes the check. The name is sent as
        // typed, while the other three are trimmed.
        if (!TextUtils.isEmpty(etName.getText()) && !etName.getText().toString().equals("")) {
            if (!TextUtils.isEmpty(etCardNum.getText()) && !etCardNum.getText().toString().equals("")) {
                if (!TextUtils.isEmpty(etCardBankName.getText()) && !etCardBankName.getText().toString().equals("")) {
                    if (!TextUtils.isEmpty(etCardBankNameBranch.getText()) && !etCardBankNameBranch.getText().toString().equals("")) {
                        AsyncSaveAliPayInfo(etName.getText().toString(), etCardNum.getText().toString().trim(), etCardBankName.getText().toString().trim(), etCardBankNameBranch.getText().toString().trim());
                    } else {
                        ToastUtils.showToast(AddUnionBankActivity.this, "请输入开户行支行名称");
                    }
                } else {
                    ToastUtils.showToast(AddUnionBankActivity.this, "请输入银行卡名称");
                }
            } else {
                ToastUtils.showToast(AddUnionBankActivity.this, "请输入银行卡卡号");
            }
        } else {
            ToastUtils.showToast(AddUnionBankActivity.this, "请输入持卡人姓名");
        }
    }

    /**
     * 添加银行卡请求
     *
     * @param userName    用户名
     * @param userAccount 账户
     * @param business    开户行
     * @param bankOpen    开户行支行
     */
    private void AsyncSaveAliPayInfo(String userName, String userAccount, String business, String bankOpen) {
        Map<String, String> map = new HashMap<>();
        // The user id comes from the base class's mUtils.
        map.put("userId", mUtils.getUid());
        map.put("userName", userName);
        map.put("userAccount", userAccount);
        map.put("bank", business);
        map.put("bankOpen", bankOpen);
        map.put("bankType", "3");
        // The key is included only for a non-null, non-empty accountId from the starting intent.
        if (accountId != null && !TextUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        // Only the parameter names are logged, not the card details.
        LogUtils.i("银行卡卡号 传输的值" + map.keySet());
        try {
            // A new AES key is made per save. The form is encrypted with it, and the key is sent
            // RSA-encrypted alongside.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://backend.example/app/user/saveUserAccount")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncSaveAliPayInfo -- json的值" + json);
                            Type beanType = new TypeToken<NormalEntity>() {
                            }.getType();
                            NormalEntity retultBean = new Gson().fromJson(json, beanType);
                            return retultBean;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // Success requires a non-null response whose code equals the string
                            // "200".
                            if (response != null && response.getCode().equals("200")) {
                                ToastUtils.showToast(AddUnionBankActivity.this, "银行卡绑定成功");
                                // The page closes 500 ms after the success toast appears.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 500);
                            } else {
                                // A null response shows a fixed failure text; otherwise the
                                // server's message is shown.
                                ToastUtils.showToast(AddUnionBankActivity.this, response != null ? response.getMsg() : "银行卡绑定失败");
                            }
                        }

                        // Network errors are only logged, so the form stays filled and the user
                        // can submit again.
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);

                        }
                    });
        } catch (Exception e) {
            // If encryption or building the request throws, nothing is sent and the user sees no
            // message.
            e.printStackTrace();
        }
    }
}
