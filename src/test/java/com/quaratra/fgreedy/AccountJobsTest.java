/*
 * Robolectric tests that drive the login, registration, third-party binding and update screens
 * against StubServer. They check the toasts, the saved user state and the activities started.
 * setUp resets the stub and the click guard before each test. Helpers type into fields, click and
 * return the latest toast, and pop the next started activity to check its class. Tests that read a
 * sent SMS code or AES key ask StubServer for it, so the screen's request must reach the stub
 * before those reads.
 */
package com.quaratra.fgreedy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.fgreedy.ui.activity.InviteFriendActivitys;
import com.quaratra.fgreedy.ui.activity.LoginActivity;
import com.quaratra.fgreedy.ui.activity.RegisterActivity;
import com.quaratra.fgreedy.ui.activity.SettingActivity;
import com.quaratra.fgreedy.ui.activity.ThirdLoginRegistActivity;
import com.quaratra.fgreedy.ui.activity.UpdateActivity;
import com.quaratra.fgreedy.utils.SecondClickUtils;
import com.quaratra.fgreedy.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone login, registration, WeChat/QQ sign-in and phone binding, update.
 */
@RunWith(AppTestRunner.class)
public class AccountJobsTest extends AppTest {

    @Before
    public void setUp() {
        StubServer.reset();
        UserUtils.getInstance().saveIsFirstDirect(false);
        userWaits();
    }

    /** Register ignores a click within a second of the last one (SecondClickUtils reads the wall clock). */
    private static void userWaits() {
        // Setting the last click time to 0 makes the next click count as more than a second after
        // the previous one.
        ReflectionHelpers.setStaticField(SecondClickUtils.class, "lastClickTime", 0L);
    }

    /** Runs the main looper past delayed posts (the screens finish 400 ms after success). */
    private static void later(long ms) {
        // idleFor moves the looper clock forward so posts delayed by up to ms run; idle then runs
        // whatever they queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks and lets the app answer (also re-arms ButterKnife's one-click-per-frame guard). */
    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // If the click shows no toast, this returns the text of an earlier toast, so assertions
        // that expect a new message rely on that message being different.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent started(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call checks the
        // activity started after it; if nothing was started, next is null and this throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    @Test
    public void loginFromMineTabOpensTheGatedScreen() {
        // The same tv_setting click is made before and after login: first it must start
        // LoginActivity, afterwards SettingActivity.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, page).setup().get();
        idle();
        click(main, R.id.tv_setting);
        Intent toLogin = started(main, LoginActivity.class);

        // The login screen is built from the intent MainActivity sent, so it runs as it would when
        // opened from there.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "123456");
        assertEquals("登录成功", click(login, R.id.btn_login));
        assertEquals("10001", UserUtils.getInstance().getUid());
        later(400);
        assertTrue(login.isFinishing());

        click(main, R.id.tv_setting);
        started(main, SettingActivity.class);
    }

    @Test
    public void loginChecksInputAndPassword() {
        // Each bad input gets its own toast before any login request. Only the last two clicks
        // reach the server and get its wrong-password answer.
        LoginActivity login = loginScreen();
        assertEquals("请输入您的手机号", click(login, R.id.btn_login));
        type(login, R.id.et_account, "13800000001");
        assertEquals("请输入您的密码", click(login, R.id.btn_login));
        type(login, R.id.et_pwd, "12345");
        assertEquals("密码不小于6位", click(login, R.id.btn_login));
        type(login, R.id.et_account, "12345");
        type(login, R.id.et_pwd, "123456");
        assertEquals("请输入正确的手机号码", click(login, R.id.btn_login));
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "1234567");
        assertEquals("密码错误", click(login, R.id.btn_login));
        String key = StubServer.lastAesKey();
        assertEquals("密码错误", click(login, R.id.btn_login));
        assertNotEquals(key, StubServer.lastAesKey()); // each request has a key of its own
        // A failed login leaves no saved user and keeps the screen open.
        assertFalse(UserUtils.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithSmsCodeThenLogin() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_register);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                started(login, RegisterActivity.class)).setup().get();
        type(register, R.id.et_account, "13700000003");
        assertEquals("验证码已发送", click(register, R.id.tv_send_code));
        // The code is read back from what StubServer recorded for this phone, so the send request
        // must have run first.
        type(register, R.id.et_input_code, StubServer.lastSmsCode("13700000003"));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_again_pwd, "abc123");
        assertEquals("注册成功", click(register, R.id.btn_register));
        String uid = UserUtils.getInstance().getUid();
        assertNotEquals("", uid);
        later(400);
        started(register, MainActivity.class);
        assertTrue(register.isFinishing());

        // Logging out and back in with the new phone and password must restore the same user id
        // the registration saved.
        UserUtils.getInstance().logOut();
        LoginActivity again = loginScreen();
        type(again, R.id.et_account, "13700000003");
        type(again, R.id.et_pwd, "abc123");
        assertEquals("登录成功", click(again, R.id.btn_login));
        assertEquals(uid, UserUtils.getInstance().getUid());
    }

    @Test
    public void registerWithInviterFromScannedQr() {
        // The scanned text carries the inviter's id 10002, which the registration must pass on for
        // the inviter check below.
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("resultString", "invitationUserIdQRCode=10002");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, scanned).setup().get();
        type(register, R.id.et_account, "13700000004");
        click(register, R.id.tv_send_code);
        type(register, R.id.et_input_code, StubServer.lastSmsCode("13700000004"));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_again_pwd, "abc123");
        assertEquals("注册成功", click(register, R.id.btn_register));
        // the inviter sees the new user among his invitations
        UserUtils.getInstance().saveUid("10002");
        Activity friends = Robolectric.buildActivity(InviteFriendActivitys.class).setup().get();
        // Polls for up to 20 half-second steps, 10 seconds of looper time, and stops as soon as
        // the masked phone appears.
        for (int i = 0; i < 20 && !screenText(friends).contains("137****0004"); i++) {
            later(500); // the invitations scroll in a timed switcher
        }
        assertTrue(screenText(friends).contains("137****0004 已通过您的邀请注册"));
    }

    @Test
    public void registerChecksInputCodeAndPhone() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("请输入您的手机号", click(register, R.id.tv_send_code));
        assertEquals("请输入您的手机号", click(register, R.id.btn_register));
        type(register, R.id.et_account, "1380000");
        assertEquals("请输入正确的手机号码", click(register, R.id.tv_send_code));
        type(register, R.id.et_account, "13800000001");
        assertEquals("请输入验证码", click(register, R.id.btn_register));
        type(register, R.id.et_input_code, "000000");
        assertEquals("请输入您的密码", click(register, R.id.btn_register));
        type(register, R.id.et_pwd, "abc12");
        assertEquals("密码不小于6位", click(register, R.id.btn_register));
        type(register, R.id.et_pwd, "abc123");
        assertEquals("请再次输入密码", click(register, R.id.btn_register));
        type(register, R.id.et_again_pwd, "abc124");
        assertEquals("两次输入密码不一样", click(register, R.id.btn_register));

        type(register, R.id.et_again_pwd, "abc123");
        assertEquals("验证码已发送", click(register, R.id.tv_send_code));
        String code = StubServer.lastSmsCode("13800000001");
        // Picks a code that differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(register, R.id.et_input_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", click(register, R.id.btn_register));
        type(register, R.id.et_input_code, code);
        // shownToastCount counts every toast, so an unchanged count proves the second click showed
        // nothing.
        int shown = ShadowToast.shownToastCount();
        click(register, R.id.btn_register); // a fast second click sends nothing
        assertEquals(shown, ShadowToast.shownToastCount());
        userWaits();
        // After userWaits the click goes through, and with a correct code the server rejects the
        // phone as already registered.
        assertEquals("该手机号已注册", click(register, R.id.btn_register));
        assertFalse(UserUtils.getInstance().isLogin());
    }

    @Test
    public void wechatAndQqSignInErrors() {
        LoginActivity login = loginScreen();
        // Under Robolectric the WeChat client is not installed and QQ authorization fails, so both
        // buttons only toast.
        assertEquals("您还未安装微信客户端", click(login, R.id.iv_wechat_login));
        assertEquals("授权失败", click(login, R.id.iv_qq_login));
        assertFalse(UserUtils.getInstance().isLogin());
    }

    @Test
    public void bindPhoneAfterThirdPartySignIn() {
        // The login screen is created first so the test can check that a successful bind also
        // finishes it.
        LoginActivity login = loginScreen();
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), ThirdLoginRegistActivity.class)
                .putExtra("openId", "qq-openid-new").putExtra("platform", "QQ")
                .putExtra("name", "小青").putExtra("icon", "https://img.example/q.png").putExtra("gender", "f");
        ThirdLoginRegistActivity third = Robolectric.buildActivity(ThirdLoginRegistActivity.class, bind).setup().get();
        type(third, R.id.third_regist_et_tel, "13700000005");
        // Binding without a code is refused before any request.
        assertEquals("请输入验证码", click(third, R.id.third_regist_btn));
        assertEquals("验证码已发送", click(third, R.id.third_regist_tv_send));
        type(third, R.id.third_regist_et_code, StubServer.lastSmsCode("13700000005"));
        assertEquals("绑定成功", click(third, R.id.third_regist_btn));
        assertTrue(UserUtils.getInstance().isLogin());
        assertTrue(third.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void updateDownloadsAndRejectsAnUnsignedPackage() {
        // The content extra holds a backslash followed by n, written \\n in Java source; the
        // screen must show it as a real line break.
        Intent update = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)
                .putExtra("content", "1.修复已知问题\\n2.优化体验")
                .putExtra("url", "https://mall-api.example/download/fgreedy-2.0.apk")
                .putExtra("updateType", "1").putExtra("applen", "1024");
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        idle();
        print("update", activity);
        assertEquals("1.修复已知问题\n2.优化体验", ((TextView) activity.findViewById(R.id.tv_update_des)).getText().toString());
        // The download reaches 100% but the package fails its check, which leaves the retry and
        // cancel rows visible.
        assertEquals("安装包校验失败,请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) activity.findViewById(R.id.tv_progress_percent)).getText().toString().contains("100%"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_update_try).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_update_cancel).getVisibility());
        // onKeyDown returning true means back is consumed, and the screen stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        // cancel leaves the update for the home page
        activity.findViewById(R.id.ll_update_cancel).performClick();
        // Cancel starts MainActivity and finishes the update screen.
        started(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateWithoutExtrasGoesToMain() {
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // Without extras the screen shows a toast saying no update info is available and moves
        // straight to MainActivity.
        assertEquals("无法获取升级信息,请检查网络", ShadowToast.getTextOfLatestToast());
        started(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }
}
