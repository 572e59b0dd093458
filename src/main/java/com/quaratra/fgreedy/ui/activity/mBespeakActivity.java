package com.quaratra.fgreedy.ui.activity;

/**
 * 旧版预约页, 同 {@link mBespeaksActivity} (无调用方, 保留给 mBespeakActivity_ViewBinding)
 */
public class mBespeakActivity extends mBespeaksActivity {

    @Override
    protected void initView() {
        //旧版绑定只含部分控件, 其余控件由新版绑定
        new mBespeaksActivity_ViewBinding(this);
        super.initView();
    }
}
