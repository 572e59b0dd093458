/*
 * Shows dividend earnings as a one-tab pager plus three summary totals loaded from the server.
 * initView reads the "page" extra and styles the title bar. initData then builds matching title
 * and fragment lists, starts the user-info request, attaches the adapter and tab strip, and
 * selects the page given by that extra. The request sends AES-encrypted parameters under a fresh
 * key, which is RSA-encrypted alongside. A successful reply is parsed into MineData, stored and
 * shown in the three text views. The click handler either closes the screen or opens the withdraw
 * screen and closes this one.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.VipDialogListFrag2;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class VipDialogList2Activity extends BaseAppCompatActivity {

    TabLayout tablayout;
    ViewPager mViewPager;
    ImageView ivClose;
    TextView tvDivPic;//股息总收益
    TextView tvTotalPic;//现在股息明天即将发放
    TextView tvYsetPic;//今日股息
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private String page;
    private MineData data;

    @Override
    protected void initView() {

        // Must be a numeric string, because initData passes it to Integer.parseInt; a missing
        // extra makes that call throw.
        page = getIntent().getStringExtra("page");
        setTitleText("股息收益");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    /**
     * 获取用户信息
     */
    private void doAsyncGetMyInfo() {

        // The only request parameter is the user id, serialized by URLBuilder.format before
        // encryption.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        String url = "http://api.sample-server.example/app/user/getUser";
        try {
            // A new key is made for each call: the payload goes out encrypted with it as "data",
            // and the key itself goes out RSA-encrypted as "key".
            String requestKey = AESUtils.newRequestKey();
            // Tagging with this activity groups the request under it in OkHttpUtils.
            OkHttpUtils.post().url(url).tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    // Runs before onResponse; the body is read once, and the TypeToken keeps the
                    // MineData type argument so Gson can fill the generic data field.
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetMyInfo json的值" + json);
                    Gson gson = new Gson();
                    BaseEntity<MineData> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                    return baseEntity;
                }

                @Override
                public void onResponse(BaseEntity<MineData> baseEntity) {
                    // Only the code string "200" counts as success; a null entity or any other
                    // code leaves the totals and the stored data unchanged.
                    if (baseEntity != null && "200".equals(baseEntity.getCode())) {
                        data = baseEntity.getData();
                        setUserInfo(baseEntity.getData());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the three server-supplied values straight into the summary views without formatting.
     */
    private void setUserInfo(MineData userEntity) {

        //股息总收益
        tvDivPic.setText(userEntity.dividend);
        //现在股息明天即将发放
        tvTotalPic.setText(userEntity.dividendTotal);
        //今日股息
        tvYsetPic.setText(userEntity.dayMoney);
    }

    @Override
    protected void initData() {
        // The titles and fragments are matched by index in the adapter, so each list holds exactly
        // one entry here.
        mTitle.add("股息收益");
        mFragment.clear();
        mFragment.add(VipDialogListFrag2.instant(0));
        // Asynchronous, so the pager is built without waiting, and the totals fill in later from
        // onResponse.
        doAsyncGetMyInfo();
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, null, false);
        mViewPager.setAdapter(adapter);
        tablayout.setupWithViewPager(mViewPager);
        tabLayoutUtils.setTabWidth(tablayout, 100);//设置长度
        // With only one fragment, only page "0" points at an existing tab.
        mViewPager.setCurrentItem(Integer.parseInt(page));
    }


    @Override
    protected int getContentView() {
        return R.layout.popup_dialog_vip_list2;
    }


    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; all loading happens in this activity.
        return null;
    }




    @OnClick({R.id.iv_close, R.id.tv_my_info_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_my_info_friend:
                // The withdraw screen gets type "1", and finish() removes this screen so Back does
                // not return to it.
                Intent intent = new Intent(VipDialogList2Activity.this, myWithdraws2Activity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                finish();
                break;
        }
    }

}
