/*
 * Shows the signed-in user's profile and lets the user change the avatar, nickname and sex. Every
 * resume fetches the profile and fills the avatar, nickname, masked phone and sex views. Clicks
 * lead to one of three edit paths: avatar (permission check, picker, Luban compression, multipart
 * upload), nickname (dialog), or sex (popup). The nickname and sex paths both end in
 * doAsyncEditMyInfos. Both edit requests AES-encrypt the form map under a fresh key from
 * newRequestKey and send that key RSA-encrypted. The shared fields userHeadimg, nickName and sex
 * decide which parameter a request carries, so each click path sets them before sending.
 */
package com.quaratra.fgreedy.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.utils.luban.Luban;
import com.quaratra.fgreedy.utils.luban.OnCompressListener;
import com.quaratra.fgreedy.view.NormalManagerPopu;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.PicUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class MyInfoActivity extends BaseAppCompatActivity {

    private static final String TAG = "MyInfoActivity";
    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Holds the nickname from the dialog while its request is pending; null means
     * doAsyncEditMyInfos sends userSex instead, and a successful nickname edit resets it to null.
     */
    private String nickName;
    /**
     * Chosen sex as the popup position plus one (1 or 2); it stays 0 until the popup is first
     * used.
     */
    private int sex;
    /**
     * Labels for the sex popup, rebuilt on each open; onResponse reads indexes 0 and 1 from it to
     * relabel the sex view.
     */
    List<String> popuItemBeans = new ArrayList<>();


    @Override
    protected IPresenter bindPresenter() {
        // Returns null, so no presenter is supplied; every request here goes through HttpUtils or
        // OkHttpUtils directly.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        setTitleText("个人资料");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    /**
     * Set to "true" on the avatar path and to null on the nickname path; doAsyncEditMyInfo reads
     * it to choose between the userHeadimg flag and userNickname.
     */
    private String userHeadimg =null;
    @Override
    protected void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the views each time the screen returns
        // to the front, for example after the picker or the password screen closes.
        doAsyncGetMyInfo();
    }

    /**
     * 获取个人信息
     */
    private void doAsyncGetMyInfo(){
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // Compares the numeric code passed in by HttpBeanCallback; on any other code the
                // server message is shown as a toast and the views stay unchanged.
                if (code == 200){
                    Gson gson = new Gson();
                    // The TypeToken keeps the MineData generic argument, so Gson builds a MineData
                    // for the data field and the cast on the next line holds.
                    BaseEntity baseEntity = gson.fromJson(json,new TypeToken<BaseEntity<MineData>>(){}.getType());
                    setUserData((MineData) baseEntity.getData());

                }else {
                    ToastUtils.showToast(MyInfoActivity.this, msg);
                }

            }
        });

    }

    /**
     * 获取个人信息后用户的数据
     */
    public void setUserData(MineData user) {
        // A null user only resets the avatar to the default image and returns early, so the text
        // views keep whatever they showed before.
        if (user != null) {
            Glide.with(MyApplication.getContext())
                    .load(URLBuilder.getUrl(user.getUser_headimg()))
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(settingImg);

        } else {
            Glide.with(MyApplication.getContext())
                    .load(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(settingImg);
            return;
        }

        // Fallback order for the nickname view: the stored nickname, then the masked phone, then
        // the raw phone when it has 8 or fewer characters.
        if (user.getUser_nickname() != null && !user.getUser_nickname().equals("")) {
            tvNickName.setText(user.getUser_nickname());
        } else if (user.getUser_phone().length() > 8) {
            // Keeps the first four characters and everything from index 8 on, so "12345678901"
            // becomes "1234****901"; indexes 4 to 7 are replaced by four asterisks.
            tvNickName.setText(user.getUser_phone().substring(0, 4) + "****" + user.getUser_phone().substring(8));
        } else {
            tvNickName.setText(user.getUser_phone());
        }
        // The phone view uses the same masking rule on its own, whether or not a nickname exists.
        if (user.getUser_phone().length() > 8) {
            tvMyifoTel.setText(user.getUser_phone().substring(0, 4) + "****" + user.getUser_phone().substring(8));
        } else {
            tvMyifoTel.setText(user.getUser_phone());
        }
        // "1" shows male, any other non-empty value shows female, and null or empty shows the
        // prompt to choose a sex.
        if (user.getUser_sex() != null && !user.getUser_sex().equals("")) {
            if (user.getUser_sex().equals("1")) { //userSex 1.男，2.女
                tvMyinfoSex.setText("男");
            } else {
                tvMyinfoSex.setText("女");
            }
        } else {
            tvMyinfoSex.setText("选择性别");
        }
    }


    WithdrawDocDialog withdrawDocDialog;
    /**
     * 点击布局
     * @param view
     */
    public void onViewClicked(View view) {
        // Routes by view id; the ids stand as they are, and the comments on each case give the
        // action each id triggers.
        switch (view.getId()) {
            case R.id.rl_user_info://修改头像
                // The AuthorUtils instance is built before the static checkPermissions call, and
                // the result is not kept.
                new AuthorUtils(this);
                if (AuthorUtils.checkPermissions(needPermissions)) {
                    // Marks the avatar path so that a later doAsyncEditMyInfo call adds the
                    // userHeadimg flag rather than userNickname.
                    userHeadimg = "true";
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }

                break;
            case R.id.mine_setting_help://修改昵称
                // Clears the avatar flag so the nickname path never carries it.
                userHeadimg =null;
                showDialog();

                break;
            case R.id.mine_setting_change_phone://修改性别
                // The list is rebuilt before each popup, so the success handler in
                // doAsyncEditMyInfos can rely on index 0 being male and index 1 being female.
                popuItemBeans = new ArrayList<>();
                popuItemBeans.add("男");
                popuItemBeans.add("女");

                new NormalManagerPopu<>(this, popuItemBeans, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object item, int position) {
                        // Position 0 maps to 1 and position 1 maps to 2, which matches the "1"
                        // means male rule used when the profile is loaded.
                        sex = position+1;
                        // Clearing nickName makes doAsyncEditMyInfos send userSex rather than a
                        // leftover nickname.
                        nickName = null;
                        Log.i(TAG, "onItemClicked: "+position);
                        doAsyncEditMyInfos();
                    }
                }).setTitleText("请选择性别").show();

                break;
            case R.id.mine_setting_change_password:
                startActivity(new Intent(this, MinePersonalPwdActivity.class));
                break;
            case R.id.mine_setting_real_name:
                // This id is matched but takes no action.
                break;
        }
    }


    private void showDialog(){
        // The dialog is created once and reused, so any text typed earlier can still be in its
        // input on the next open.
        if (withdrawDocDialog == null){
            withdrawDocDialog = new WithdrawDocDialog(this);
        }

        if (!withdrawDocDialog.isShowing()){
            withdrawDocDialog.show();
        }

        // Button text, title and input visibility are set on every open because the dialog
        // instance is shared.
        withdrawDocDialog.getForce().setText("提交");
        withdrawDocDialog.getTitle().setText("修改昵称");
        withdrawDocDialog.getNickName().setVisibility(View.VISIBLE);


        // The listener is replaced on each open, so only one submit handler is attached at a time.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank or whitespace-only input sends nothing; in both cases the dialog is then
                // dismissed.
                if (withdrawDocDialog.getNickName().getText().toString().trim() == null ||
                        withdrawDocDialog.getNickName().getText().toString().trim().equals("")){

                }else {
                    nickName = withdrawDocDialog.getNickName().getText().toString().trim();
                    doAsyncEditMyInfos();
                }

                withdrawDocDialog.dismiss();
            }
        });
    }

    /**
     * Records whether the last permission request was fully granted; it is set only in
     * onRequestPermissionsResult.
     */
    private boolean isNeedCheck = true; // 是否需要检测
    /**
     * Request code that onRequestPermissionsResult matches; other request codes are ignored there.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * 拍照上传头像
     */
    private void doUpdateAvatar() {

        /**
         * 支持拍照跟选择图片
         */

        Picker.from(this)
                .count(1)
                .enableCamera(true)//是否支持拍照
                .setEngine(new GlideEngine())
                .forResult(100);


    }

    /**
     * 请求权限回调
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When all permissions under this code are granted, the picker opens at once; otherwise
        // nothing else happens.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!AuthorUtils.verifyPermissions(grantResults)) {
                isNeedCheck = false;
            } else {
                isNeedCheck = true;
            }
            if (isNeedCheck) {
                doUpdateAvatar();
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the code that doUpdateAvatar passes to forResult, so this branch handles only
        // picker results.
        if (requestCode == 100) {
            LogUtils.i("我在ActivityResult中");
            if (resultCode == RESULT_OK) {
                LogUtils.i("我在resultOk中");
                LogUtils.i(String.valueOf(data.getExtras()));
                // Only the first Uri is used, which matches the picker's count of 1.
                List<Uri> list = PicturePickerUtils.obtainResult(data);
                LogUtils.i(list.get(0).getPath());
                LogUtils.i(list.get(0) + "");
                if (requestCode == 100) {
                    // Turns the content Uri into a file path because Luban loads from a File.
                    String filePath = PicUtils.getPicPath(this, list.get(0));
                    LogUtils.i(filePath);
                    showImg(filePath);
                }
            }
        }
    }
    CustomProgressDialog loadingDialog;
    /**
     * 显示图片
     *
     * @param path 路径
     */
    private void showImg(final String path) {


        // Compresses the picked image with Luban's THIRD_GEAR setting; callbacks arrive through
        // the listener below.
        Luban.get(this)
                .load(new File(path))
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("path的值" + path);
                        LogUtils.i("file的路径" + file.getAbsolutePath());
                        // Shows the compressed file as a local preview before the upload finishes,
                        // so the image appears even if the upload fails.
                        Glide.with(getApplicationContext())
                                .load(file)
                                .fitCenter()
                                .into(settingImg);


                        // The upload runs only when a user id is stored; without one the preview
                        // stays but nothing is sent.
                        if (!TextUtils.isEmpty(mUtils.getUid())) {
                            //上传头像
                            doAsyncEditMyInfo(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any compression failure is reported as a damaged image, and no upload is
                        // attempted.
                        LogUtils.i("我鲁班onError了" + e);
                        ToastUtils.showToast(MyInfoActivity.this, "图片已损坏,请重新选取");
                    }


                })
                .launch();

    }

    /**
     * 上传头像
     */
    private void doAsyncEditMyInfo(File file) {
        // userId is always sent; exactly one of userHeadimg or userNickname is added, depending on
        // userHeadimg.
        Map<String, String> param = new HashMap<>();
        param.put("userId", mUtils.getUid());
        if (userHeadimg != null){
            param.put("userHeadimg", "true");
        }else {
            param.put("userNickname",nickName);
        }

        LogUtils.i("获取个人信息 传输的值"+URLBuilder.format(param));
        try {
            // A fresh key for each request: the AES-encrypted form goes in "data" and the
            // RSA-encrypted key goes in "key", so the server can recover the key and then the
            // form.
            String requestKey = newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.example/app/user/editUsers")
                    .tag(this)
                    .addFile("headimgFile", mUtils.getTel() + ".jpg", file)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(param)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog2();
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            // Creates the progress dialog on first use and shows it only while the
                            // activity is not finishing; dismissDialog2 later clears it.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(MyInfoActivity.this);
                                if (!MyInfoActivity.this.isFinishing()) {
                                    loadingDialog.show();
                                }

                            } else {
                                if (!MyInfoActivity.this.isFinishing()) {
                                    loadingDialog.show();
                                }

                            }

                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // Reads the whole body as a string, trims it and parses it into a
                            // NormalEntity; a parse failure surfaces through the callback's error
                            // path.
                            String userMessage = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + userMessage);
                            Gson objectAnalysis = new Gson();
                            return objectAnalysis.fromJson(userMessage, new TypeToken<NormalEntity>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(NormalEntity userMessage) {

                            // Success needs a non-null entity whose code equals the string "200";
                            // either way the progress dialog is closed.
                            if (userMessage != null && "200".equals(userMessage.getCode())) {
                                ToastUtils.showToast(MyInfoActivity.this, "头像上传成功");

                                dismissDialog2();
                            } else {
                                ToastUtils.showToast(MyInfoActivity.this, "头像上传失败");
                                dismissDialog2();
                            }
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改个人信息
     */
    private void doAsyncEditMyInfos() {
        // Sends userNickname when nickName is set, otherwise userSex, so the nickname path takes
        // priority over any earlier sex choice.
        Map<String, String> param = new HashMap<>();
        param.put("userId", mUtils.getUid());

        if (nickName != null){
            param.put("userNickname", nickName);
        }else {
            param.put("userSex",String.valueOf(sex));
        }
        LogUtils.i("获取个人信息 传输的值"+URLBuilder.format(param));
        try {
            // Uses the same key scheme as the avatar upload, without a file part.
            String requestKey = newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.example/app/user/editUsers")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(param)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog2();
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(MyInfoActivity.this);
                                if (!MyInfoActivity.this.isFinishing()) {
                                    loadingDialog.show();
                                }

                            } else {
                                if (!MyInfoActivity.this.isFinishing()) {
                                    loadingDialog.show();
                                }

                            }

                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String userMessage = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + userMessage);
                            Gson objectAnalysis = new Gson();
                            return objectAnalysis.fromJson(userMessage, new TypeToken<NormalEntity>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(NormalEntity userMessage) {

                            // On success only the local views change; no profile fetch runs until
                            // the next onResume.
                            if (userMessage != null && "200".equals(userMessage.getCode())) {
                                if (nickName != null){
                                    tvNickName.setText(nickName);
                                    nickName = null;
                                }

                                // sex keeps its last popup value, so a nickname success also
                                // rewrites the sex label; if sex is still 0, neither branch runs.
                                if (sex == 1){
                                    tvMyinfoSex.setText(popuItemBeans.get(0));
                                }else if (sex == 2){
                                    tvMyinfoSex.setText(popuItemBeans.get(1));
                                }

                                ToastUtils.showToast(MyInfoActivity.this, "个人信息已修改");
                                dismissDialog2();
                            } else {
                                ToastUtils.showToast(MyInfoActivity.this, "信息修改失败");
                                dismissDialog2();
                            }
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dismisses and nulls the dialog, so the next request's progress callback creates a new one.
     */
    private void dismissDialog2() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 62 letters and digits that make up the per-request key.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * One shared SecureRandom instance serves every key.
     */
    private static final SecureRandom KEY_RANDOM = new SecureRandom();

    /**
     * 每次请求生成16位的AES密钥
     */
    private static String newRequestKey() {
        // Sixteen picks, each a uniform index from 0 to 61 into KEY_CHARS, give a 16-character
        // key.
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(KEY_RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * View bindings for the layout from getContentView; settingImg, tvNickName, tvMyinfoSex and
     * tvMyifoTel are the ones this class writes to.
     */
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.setting_img)
    RoundedImageView settingImg;
    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_myinfo_sex)
    TextView tvMyinfoSex;
    @BindView(R.id.tv_myifo_tel)
    TextView tvMyifoTel;
    @BindView(R.id.tv_myinfo_born)
    TextView tvMyinfoBorn;
}
