/*
 * Copies the caller's lowercase "url" extra into the uppercase "URL" extra on the same intent
 * before the parent web view activity starts up.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.Bundle;

import com.quaratra.fgreedy.base.webview.CommonWebViewActivity;

/**
 * 广告(banner)网页, 同 {@link CommonWebViewActivity}; 调用方传 "url"(和 "title"="no", 即用网页标题)
 */
public class NormalWebViewActivity extends CommonWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("URL", getIntent().getStringExtra("url"));
        super.onCreate(savedInstanceState);
    }
}
