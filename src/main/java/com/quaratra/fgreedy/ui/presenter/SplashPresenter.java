/*
 * Presenter that hands a login request to MainLogic and passes the boolean result to the attached
 * view for display.
 */
package com.quaratra.fgreedy.ui.presenter;

import com.quaratra.fgreedy.base.presenter.BasePresenter;
import com.quaratra.fgreedy.ui.constacts.MainContacts;
import com.quaratra.fgreedy.ui.constacts.MainLogic;

/*
 描述：闪屏
 */
public class SplashPresenter extends BasePresenter<MainContacts.IMain> implements MainContacts.IMainPre {
    private MainLogic mMainLogic;

    public SplashPresenter(MainContacts.IMain view) {
        super(view);
        mMainLogic = new MainLogic();

    }
 /**登录：传入账号和密码，结果交给视图提示
  */
    @Override
    public void login(String account, String pass) {
        // Nothing runs, including the login itself, unless a view is attached.
        if (isViewAttach()) {
            boolean result = mMainLogic.login(account, pass);

            MvpRef.get().showTips(result);

        }

    }


}
