package com.quaratra.fgreedy.ui.activity;

/**
 * 旧版预约页, 同 {@link mBespeaksActivity} (无调用方, 保留给 mBespeakActivity_ViewBinding)
 */
public class mBespeakActivity extends mBespeaksActivity {
}
