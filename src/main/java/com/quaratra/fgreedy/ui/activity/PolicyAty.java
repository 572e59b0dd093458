/*
 * Shows the privacy policy in a web view with two buttons: agreeing initializes sharing, opens the
 * guide screen and closes this one, while the other button only closes this screen.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;

import cn.sharesdk.framework.ShareSDK;

public class PolicyAty extends BaseAppCompatActivity {

    TextView tvAgree;
    LinearLayout llAgree;
    WebView web;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.aty_polity;
    }

    @Override
    protected void initView() {

        setTitleText("隐私政策");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }
    @Override
    protected void initData() {
        // Loads the policy page into the web view, so web must already be bound to its view when
        // this runs.
        web.loadUrl("https://www.policy-site.example/yszc.html");
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                //同意协议后才初始化分享
                ShareSDK.initSDK(getApplicationContext());
                startActivity(new Intent(this,AppGuideActivity.class));
                // Finishing takes the policy screen off the back stack, so Back from the guide
                // does not return here.
                finish();
                break;
            case R.id.ll_agree:
                // Closes the screen without initializing sharing or opening the guide.
                finish();
                break;
        }
    }
}
