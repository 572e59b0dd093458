/*
 * Presenter base that holds its view through a WeakReference, so the presenter does not keep the
 * view alive. Subclasses call isViewAttach before using the view.
 */
package com.quaratra.fgreedy.base.presenter;

import com.quaratra.fgreedy.base.IView;

import java.lang.ref.WeakReference;

/**
 * Presenter 基类: 弱引用持有视图
 */
public abstract class BasePresenter<V extends IView> implements IPresenter {

    protected WeakReference<V> MvpRef;

    public BasePresenter(V view) {
        MvpRef = new WeakReference<V>(view);
    }

    /**
     * 视图是否还在
     */
    protected boolean isViewAttach() {
        // False when no reference exists or the view has already been collected.
        return MvpRef != null && MvpRef.get() != null;
    }
}
