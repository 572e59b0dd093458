package com.quaratra.fgreedy.base.presenter;

/**
 * Presenter 标记接口 (BaseAppCompatActivity.bindPresenter() 的返回类型)
 */
public interface IPresenter {
}
