/*
 * Web page activity configured from intent extras. initView styles the title bar and sets up the
 * back and close buttons. initData configures the WebView, optionally registers a JSHOOK bridge
 * under the name android, then loads the URL through URLBuilder.getUrl. Page titles update the
 * title bar, back walks the page history before leaving, and the WebView is destroyed with the
 * activity.
 */
package com.quaratra.fgreedy.base.webview;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.JSHOOK;

import onekeyshare.OnekeyShare;

/**
 * 通用网页
 * extras: URL(相对路径会拼上 URLBuilder 的域名), ISSHOWFINISH(显示返回键), ISSHOWCONCEL(显示右上角关闭),
 * BGTYPE(标题栏样式: 1/3 红底白字, 2 白底黑字, 其它值按颜色资源id), ISJSINTERACTION(注册 JSHOOK), ISSHARE
 */
public class CommonWebViewActivity extends BaseAppCompatActivity {

    private WebView mWebView;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter, so the base class stores null.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.common_web_view);
        // Without a BGTYPE extra the default 2 gives a white bar with black title.
        initTitle(getIntent().getIntExtra("BGTYPE", 2));

        View back = findViewById(R.id.title_ll_back);
        if (back != null) {
            // INVISIBLE keeps the button's layout space, unlike GONE.
            back.setVisibility(getIntent().getBooleanExtra("ISSHOWFINISH", true) ? View.VISIBLE : View.INVISIBLE);
            // Replaces the base class's finish listener, so back first walks the WebView history
            // through onBackPressed.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (getIntent().getBooleanExtra("ISSHOWCONCEL", false)) {
            // The close button finishes at once, skipping the page history that back walks
            // through.
            setNextText("关闭");
            View next = findViewById(R.id.title_rl_next);
            if (next != null) {
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * 标题栏颜色
     */
    private void initTitle(int bgType) {
        int bgColor;
        // Example: 1 or 3 gives the CE8_3C_3C color, white title and white arrow; 2 gives white
        // with black title and black arrow. Any other value is passed to getColor as a color
        // resource id, so it must name a color resource.
        if (bgType == 1 || bgType == 3) {
            bgColor = getResources().getColor(R.color.CE8_3C_3C);
        } else if (bgType == 2) {
            bgColor = Color.WHITE;
        } else {
            bgColor = getResources().getColor(bgType);
        }
        setTablayoutColor(bgColor);
        // Branches on the resulting color, so a resource color equal to white also gets the black
        // title and arrow.
        if (bgColor == Color.WHITE) {
            setTitleColor(Color.BLACK);
            setBlackVisibility();
        } else {
            setTitleColor(Color.WHITE);
            View black = findViewById(R.id.title_ll_black_iv);
            View white = findViewById(R.id.title_ll_white_iv);
            if (black != null) {
                black.setVisibility(View.GONE);
            }
            if (white != null) {
                white.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initData() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded pages. Wide viewport with
        // overview mode fits the page width to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Keeps the title bar in step with the title of each loaded page.
                setTitleText(title);
            }
        });
        // The bridge exists only when ISJSINTERACTION is true.
        if (getIntent().getBooleanExtra("ISJSINTERACTION", false)) {
            JSHOOK jsHook = new JSHOOK(this);
            jsHook.setOnClickListener(new JSHOOK.onClickListener() {
                @Override
                public void onClicks(String farmId, String type) {
                    // The type string picks the screen: Good opens goods detail with "0", Doctor
                    // opens doctor detail with "1", and Hosital, spelled as here, opens hospital
                    // details. Any other type is ignored.
                    if ("Good".equals(type)) {
                        IntentUtils.IntentToOtherGoodsDetial(CommonWebViewActivity.this, farmId, "0", null, null);
                    } else if ("Doctor".equals(type)) {
                        IntentUtils.IntentToDoctorDetial(CommonWebViewActivity.this, farmId, "1");
                    } else if ("Hosital".equals(type)) {
                        IntentUtils.IntentToHospDeatils(CommonWebViewActivity.this, farmId);
                    }
                }
            });
            // Sharing is wired only when both ISJSINTERACTION and ISSHARE are true.
            if (getIntent().getBooleanExtra("ISSHARE", false)) {
                //网页里点分享
                jsHook.setOnShareClickListener(new JSHOOK.onShareClickListener() {
                    @Override
                    public void onClicks(String farmId, final String title, final String url) {
                        //JS 回调不在主线程
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Title serves as both share title and text; the URL comes from
                                // the page's callback.
                                OnekeyShare oks = new OnekeyShare();
                                oks.disableSSOWhenAuthorize();
                                oks.setTitle(title);
                                oks.setText(title);
                                oks.setUrl(url);
                                oks.show(CommonWebViewActivity.this);
                            }
                        });
                    }
                });
            }
            // Added before loadUrl, so the first page can already reach the bridge.
            mWebView.addJavascriptInterface(jsHook, "android");
        }
        String url = getIntent().getStringExtra("URL");
        // Without a URL extra the WebView stays blank.
        if (url != null) {
            mWebView.loadUrl(URLBuilder.getUrl(url));
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back in the page history first; the activity closes only when no history remains.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the base class removes the activity from the application's
        // stack.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
