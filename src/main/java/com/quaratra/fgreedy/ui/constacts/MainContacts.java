package com.quaratra.fgreedy.ui.constacts;

import android.support.v7.app.AppCompatActivity;

import com.quaratra.fgreedy.base.IView;
import com.quaratra.fgreedy.base.presenter.IPresenter;

/**
 * <pre>
 *     desc   : MVP 规范契约类管理
 * </pre>
 */

public final class MainContacts {
    public interface IMain extends IView<AppCompatActivity>{
        void showTips(boolean isSuccess);
    }

    public interface IMainPre extends IPresenter{
        void login(String userName, String password);
    }

    public interface IMainLgc {
        boolean login(String name, String password);
    }
}
