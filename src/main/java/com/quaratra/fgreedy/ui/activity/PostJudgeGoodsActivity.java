/*
 * Collects a product review (a star score, up to 200 characters of text and up to three photos)
 * and uploads it with the order and goods ids. The photos live in the three-slot array images,
 * packed at the front: removal shifts later entries left, a new photo goes to the first empty slot
 * at or before the tapped one, and showImages redraws the slots after each change. A picked photo
 * passes through the picker result and Luban compression into images. Submit sends the text fields
 * encrypted and each photo as a multipart file, and on success returns result code 10376 to the
 * caller.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.utils.luban.Luban;
import com.quaratra.fgreedy.utils.luban.OnCompressListener;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.PicUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.StarBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 发表评价: 星级 + 内容 + 最多3张图片
 * extras: orderId, goodsId, goodImg, type(String 或 int)
 */
public class PostJudgeGoodsActivity extends BaseAppCompatActivity {

    /**
     * Limit on review length, enforced by the text watcher.
     */
    private static final int MAX_TEXT = 200;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_PICK = 100;

    @BindView(R.id.iv_myinfo_head_img)
    RoundedImageView ivMyinfoHeadImg;
    @BindView(R.id.tv_judge_content)
    TextView tvJudgeContent;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;
    @BindView(R.id.judge_show_rating)
    StarBar rbStar;
    @BindView(R.id.post_judge_tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.judge_show_content)
    EditText etComment;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.judge_offer1_rl1)
    RelativeLayout rl1;
    @BindView(R.id.judge_offer2_rl2)
    RelativeLayout rl2;
    @BindView(R.id.judge_offer3_rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl_add_image)
    RelativeLayout rlAddImage;
    @BindView(R.id.fl_edit_content)
    RelativeLayout flEditContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.judge_show_offer1)
    RoundedImageView ivOffer1;
    @BindView(R.id.judge_show_offer2)
    RoundedImageView ivOffer2;
    @BindView(R.id.judge_show_offer3)
    RoundedImageView ivOffer3;
    @BindView(R.id.judge_show_offer1close)
    ImageView ivClose1;
    @BindView(R.id.judge_show_offer2close)
    ImageView ivClose2;
    @BindView(R.id.judge_show_offer3close)
    ImageView ivClose3;

    private String orderId, goodsId, type;
    /**
     * Three slots, one per preview view; removeImage and onSuccess keep the filled entries
     * contiguous from index 0.
     */
    private File[] images = new File[3];
    /**
     * Set by pickImage before the picker opens, and read in the compression callback to choose the
     * slot that receives the file.
     */
    private int currentIndex;//当前选择的图片位置

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_post_judge_goods;
    }

    @Override
    protected void initView() {
        setTitleText("发表评价");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // Starts at five stars; submit rejects a mark of zero or less.
        rbStar.setIntegerMark(true);
        rbStar.setStarMark(5);
        tvTextNum.setText("0/" + MAX_TEXT);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasted text past the limit is cut back to 200 characters. The delete runs this
                // watcher again, and that second pass finds the length at the limit and only
                // updates the counter; e.g. 230 pasted characters become 200 and the counter reads
                // "200/200".
                if (s.length() > MAX_TEXT) {
                    s.delete(MAX_TEXT, s.length());
                }
                tvTextNum.setText(s.length() + "/" + MAX_TEXT);
            }
        });
        // Draws the starting state: every slot is empty, so only the first slot, with the add
        // icon, is visible.
        showImages();
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        goodsId = getIntent().getStringExtra("goodsId");
        // Read as Object because callers may put "type" as a String or an int; String.valueOf
        // turns the int 2 into "2", and a missing extra leaves type null, so it is left out of the
        // request.
        Object t = getIntent().getExtras() == null ? null : getIntent().getExtras().get("type");
        type = t == null ? null : String.valueOf(t);
        String goodImg = getIntent().getStringExtra("goodImg");
        if (!TextUtils.isEmpty(goodImg)) {
            Glide.with(this).load(URLBuilder.getUrl(goodImg)).into(ivMyinfoHeadImg);
        }
    }

    @OnClick({R.id.tv_commit, R.id.judge_show_offer1, R.id.judge_show_offer2, R.id.judge_show_offer3,
            R.id.judge_show_offer1close, R.id.judge_show_offer2close, R.id.judge_show_offer3close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judge_show_offer1:
                pickImage(0);
                break;
            case R.id.judge_show_offer2:
                pickImage(1);
                break;
            case R.id.judge_show_offer3:
                pickImage(2);
                break;
            case R.id.judge_show_offer1close:
                removeImage(0);
                break;
            case R.id.judge_show_offer2close:
                removeImage(1);
                break;
            case R.id.judge_show_offer3close:
                removeImage(2);
                break;
            case R.id.tv_commit:
                // The text is checked before the score, and the submit button is disabled only
                // after both checks pass.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请输入评价内容");
                    return;
                }
                if (rbStar.getStarMark() <= 0) {
                    ToastUtils.showToast(this, "请为商品评分");
                    return;
                }
                tvCommit.setClickable(false);
                doAsyncSaveComment();
                break;
        }
    }

    /**
     * One image per pick; the chosen slot is stored because the result comes back later in
     * onActivityResult.
     */
    private void pickImage(int index) {
        currentIndex = index;
        Picker.from(this)
                .count(1)
                .enableCamera(true)
                .setEngine(new GlideEngine())
                .forResult(REQUEST_PICK);
    }

    //删除后把后面的图片往前移
    private void removeImage(int index) {
        // Shifting keeps the photos packed: removing index 0 from [a, b, c] gives [b, c, null],
        // and the last slot is always cleared.
        for (int i = index; i < images.length - 1; i++) {
            images[i] = images[i + 1];
        }
        images[images.length - 1] = null;
        showImages();
    }

    //已选的图片 + 一个空位(用于添加)
    private void showImages() {
        RelativeLayout[] rls = {rl1, rl2, rl3};
        RoundedImageView[] ivs = {ivOffer1, ivOffer2, ivOffer3};
        ImageView[] closes = {ivClose1, ivClose2, ivClose3};
        // Only the first null slot shows the add icon, and later null slots are hidden. E.g. [a,
        // null, null] shows a with its close button, slot two as the add slot and slot three
        // hidden; with all three filled, no add slot appears.
        boolean emptyShown = false;
        for (int i = 0; i < images.length; i++) {
            if (images[i] != null) {
                rls[i].setVisibility(View.VISIBLE);
                closes[i].setVisibility(View.VISIBLE);
                Glide.with(this).load(images[i]).into(ivs[i]);
            } else if (!emptyShown) {
                emptyShown = true;
                rls[i].setVisibility(View.VISIBLE);
                // The add slot has no close button because it holds nothing to remove.
                closes[i].setVisibility(View.GONE);
                ivs[i].setImageResource(R.mipmap.ic_add_img);
            } else {
                rls[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a missing intent.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            List<Uri> list = PicturePickerUtils.obtainResult(data);
            if (list == null || list.isEmpty()) {
                return;
            }
            // The picker returns a Uri, and PicUtils turns it into a file path for Luban to read.
            String filePath = PicUtils.getPicPath(this, list.get(0));
            Luban.get(this)
                    .load(new File(filePath))
                    .putGear(Luban.THIRD_GEAR)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            //放到第一个空位
                            int index = currentIndex;
                            // Steps back over empty slots so the photo lands next to the ones
                            // already there. Tapping a filled slot leaves the index unchanged and
                            // replaces that photo; e.g. tapping slot two of [a, b, null] swaps b
                            // for the new file.
                            while (index > 0 && images[index - 1] == null) {
                                index--;
                            }
                            images[index] = file;
                            showImages();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Compression failed, so the slot keeps what it had before.
                            ToastUtils.showToast(PostJudgeGoodsActivity.this, "图片已损坏,请重新选取");
                        }
                    })
                    .launch();
        }
    }

    /**
     * 提交评价(图片以 multipart 文件 commentImgFile 上传)
     */
    private void doAsyncSaveComment() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("orderId", orderId);
        map.put("goodsId", goodsId);
        map.put("commentContent", etComment.getText().toString().trim());
        // The cast drops any fractional part of the mark, e.g. 4.0 becomes "4".
        map.put("commentScore", String.valueOf((int) rbStar.getStarMark()));
        if (type != null) map.put("type", type);
        LogUtils.i("发表评价 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            PostFormBuilder builder = OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.SAVECOMMENT)
                    .tag(this);
            // Each filled slot adds a part under the same field name, named comment0.jpg to
            // comment2.jpg after its slot index.
            for (int i = 0; i < images.length; i++) {
                if (images[i] != null) {
                    builder.addFile("commentImgFile", "comment" + i + ".jpg", images[i]);
                }
            }
            // The text fields go encrypted: a fresh AES key encrypts the formatted map as "data"
            // and the RSA-encrypted key goes as "key"; the photo parts above are added as raw
            // files.
            builder.addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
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
                            // Made clickable again so the user can submit again after a failure.
                            tvCommit.setClickable(true);
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(PostJudgeGoodsActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (isFinishing()) {
                                return;
                            }
                            tvCommit.setClickable(true);
                            if (NormalEntity.SUCCESS_CODE.equals(response.getCode())) {
                                ToastUtils.showToast(PostJudgeGoodsActivity.this, "评价成功");
                                // A result code the caller can check to refresh after a review was
                                // posted.
                                setResult(10376);
                                finish();
                            } else {
                                ToastUtils.showToast(PostJudgeGoodsActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
