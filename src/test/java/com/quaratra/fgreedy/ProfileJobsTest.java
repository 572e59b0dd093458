/*
 * Drives the profile, QR-scan, settings and forgot-password screens end to end under Robolectric,
 * against a stub server that is reset before each test, with user 10001 saved. Each test builds an
 * activity, clicks a view, then checks the next started intent, the latest toast or dialog, or
 * reopens a screen to see what the server kept. Image and QR inputs are written into the app cache
 * and returned as a picker result. Work that finishes off the main thread is awaited with until.
 * Started intents come from one application-wide queue, so each test must consume them in the
 * order the screens open them.
 */
package com.quaratra.fgreedy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaratra.fgreedy.base.webview.CommonWebViewActivity;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.GoodsDetailsActivity;
import com.quaratra.fgreedy.ui.activity.LoginActivity;
import com.quaratra.fgreedy.ui.activity.MinePersonalPwdActivity;
import com.quaratra.fgreedy.ui.activity.MinePersonalTelActivity;
import com.quaratra.fgreedy.ui.activity.MyInfoActivity;
import com.quaratra.fgreedy.ui.goodsDetailActivity.PeriheryGoodsToDetailActivity;
import com.quaratra.fgreedy.ui.activity.QRCodesActivity;
import com.quaratra.fgreedy.ui.activity.RegisterActivity;
import com.quaratra.fgreedy.ui.activity.SettingActivity;
import com.quaratra.fgreedy.ui.activity.UserForgotActivity;
import com.quaratra.fgreedy.ui.activity.VipPayActivity;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;


import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Edit profile, scan a QR code, settings (and forgot password).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest extends AppTest {

    /**
     * Permissions granted through the shadow application before the avatar or scan buttons are
     * clicked a second time; until then those clicks only show the permission toast.
     */
    private static final String[] CAMERA_AND_STORAGE = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Application app;
    private UserUtils user;

    /**
     * Runs before every test. The tests treat a saved uid as the logged-in state: scanTab... logs
     * out, saves the same uid again, and is then answered with the logged-in refusal dialog.
     */
    @Before
    public void setUp() {
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        user = UserUtils.getInstance();
        user.saveIsFirstDirect(false);
        user.saveUid("10001");
    }

    // ---------------------------------------------------------------- edit profile

    @Test
    public void editedNicknameSexAndAvatarAreSavedAndShownOnReload() throws Exception {
        // The first check expects the phone number with its middle digits masked, which shows the
        // saved user's profile was loaded.
        MyInfoActivity info = openMyInfo();
        assertTrue(screenText(info).contains("1380****001"));

        // 昵称
        click(info, R.id.mine_setting_help);
        // The nickname row opens a WithdrawDocDialog; its text field and confirm button are
        // reached through its getters rather than by view id.
        WithdrawDocDialog nickDialog = (WithdrawDocDialog) ShadowDialog.getLatestDialog();
        nickDialog.getNickName().setText("阿青");
        nickDialog.getForce().performClick();
        idle();
        assertEquals("个人信息已修改", ShadowToast.getTextOfLatestToast());

        // 性别
        click(info, R.id.mine_setting_change_phone);
        // The sex picker's list is found by searching the dialog's decor view. Picking row 0 is
        // what later shows as "男" on reload.
        ListView sexList = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        sexList.performItemClick(sexList.getChildAt(0), 0, 0);
        idle();
        assertEquals("个人信息已修改", ShadowToast.getTextOfLatestToast());

        // 头像: 先无权限, 授权后从相册选一张图, 压缩后上传
        click(info, R.id.rl_user_info);
        // Without the permissions the first click only toasts; the second click, after granting,
        // starts a picker for a result.
        assertEquals("请开启您的权限", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(CAMERA_AND_STORAGE);
        click(info, R.id.rl_user_info);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 1200x1600 JPEG gradient is fed back as the picked image. Upload finishes
        // asynchronously, so the test waits for the success toast instead of calling idle once.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, picked(image("avatar.jpg", "jpg", 1200, 1600)));
        until(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // 重新打开: 服务端保存了昵称/性别, 头像指向上传的图片
        MyInfoActivity again = Robolectric.buildActivity(MyInfoActivity.class, new Intent(app, MyInfoActivity.class)).setup().get();
        idle();
        String screen = screenText(again);
        assertTrue(screen, screen.contains("阿青"));
        assertTrue(screen, screen.contains("男"));
        // A one-slot array lets the anonymous callback hand the body back to the test thread, and
        // until polls it until it is non-null.
        final String[] json = new String[1];
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                json[0] = body;
            }
        });
        until(() -> json[0] != null);
        // Pulls the user_headimg string value out of the JSON body. If the key is missing,
        // replaceAll leaves the whole body unchanged, so the startsWith check fails and prints the
        // JSON as its message.
        String headimg = json[0].replaceAll("(?s).*\"user_headimg\":\"([^\"]*)\".*", "$1");
        assertTrue(json[0], headimg.startsWith("/upload/head/10001_"));
        // Downloads the stored avatar by its path. try-with-resources closes the response, and the
        // first two bytes FF D8 are the JPEG start-of-image marker, which shows the upload was
        // stored as a real JPEG.
        try (Response img = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url("http://api.example" + headimg).build()).execute()) {
            byte[] bytes = img.body().bytes();
            assertEquals("image/jpeg", img.header("Content-Type"));
            assertTrue(bytes.length > 0 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8);
        }
    }

    /**
     * Confirming the nickname dialog with an empty field must produce no toast at all; a null
     * latest toast shows nothing was sent.
     */
    @Test
    public void emptyNicknameIsIgnoredBrokenImageIsRefusedPasswordRowOpensChangePassword() throws Exception {
        MyInfoActivity info = openMyInfo();
        click(info, R.id.mine_setting_help);
        ((WithdrawDocDialog) ShadowDialog.getLatestDialog()).getForce().performClick();
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(CAMERA_AND_STORAGE);
        click(info, R.id.rl_user_info);
        File broken = new File(app.getCacheDir(), "broken.jpg");
        // A .jpg file holding plain text, so the image decode fails and the screen must refuse it
        // with the broken-image toast.
        java.nio.file.Files.write(broken.toPath(), "not an image".getBytes("UTF-8"));
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(broken));
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已损坏,请重新选取", ShadowToast.getTextOfLatestToast());

        click(info, R.id.mine_setting_change_password);
        assertStarted(MinePersonalPwdActivity.class);
    }

    // ---------------------------------------------------------------- scan a QR code

    @Test
    public void scanTabRegistrationCodeOpensRegisterLoggedOutAndIsRefusedLoggedIn() throws Exception {
        // Starts logged out, on tab "2", which scanOnTab expects to be the visible scan tab.
        user.logOut();
        MainActivity main = mainAt("2");
        scanOnTab(main, "https://mall-api.example/weChat/register?managerIdQRCode=88");
        // The register screen receives only the query part after "?" as resultString; a payload
        // with no "?" is passed through whole, as the next scan shows.
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("managerIdQRCode=88", register.getStringExtra("resultString"));
        scanOnTab(main, "managerIdQRCode=88"); // a code with no "?"
        assertEquals("managerIdQRCode=88", nextStarted().getStringExtra("resultString"));

        // Saving the uid again switches to logged in, so the same kind of code now raises a
        // refusal dialog instead of opening RegisterActivity.
        user.saveUid("10001");
        scanOnTab(main, "https://mall-api.example/weChat/register?invitationUserIdQRCode=10002");
        WithdrawDocDialog dialog = (WithdrawDocDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录状态下不支持扫码注册！", dialog.getDesc().getText().toString());
        dialog.getForce().performClick();
        // Confirming the refusal goes back to MainActivity with page "4", the tab from which
        // openSetting reaches the settings screen.
        Intent mine = nextStarted();
        assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("4", mine.getStringExtra("page"));
    }

    @Test
    public void homeScanButtonRoutesVipGoodsAndUnknownCodes() throws Exception {
        MainActivity main = mainAt("0");
        // The first click, without permissions, toasts and queues the platform permission-request
        // intent, which nextStarted consumes before the permissions are granted.
        click(main, R.id.advisory_layout);
        assertEquals("请开启您的权限", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        shadowOf(app).grantPermissions(CAMERA_AND_STORAGE);
        click(main, R.id.advisory_layout);
        Intent scanner = nextStarted();
        assertEquals(QRCodesActivity.class.getName(), scanner.getComponent().getClassName());

        Intent vip = scanPicked(scanner, "https://mall-api.example/weChat/vip?topManagerId=7");
        assertEquals(VipPayActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("topManagerId=7", vip.getStringExtra("resultString"));

        Intent goods = scanPicked(scanner, "https://mall-api.example/share?goodsId=1&goodsType=0&IPQR=10002");
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("goodsId"));
        assertEquals("0", goods.getStringExtra("goodsType"));
        // While logged in, scanning a goods code leaves the stored IPQR empty; the logged-out test
        // below expects it to be kept as 10002.
        assertEquals("", user.getIPQR());

        // The same share link with goodsType 5 instead of 0 routes to
        // PeriheryGoodsToDetailActivity instead of GoodsDetailsActivity.
        Intent nearby = scanPicked(scanner, "https://mall-api.example/share?goodsId=501&goodsType=5&IPQR=10002");
        assertEquals(PeriheryGoodsToDetailActivity.class.getName(), nearby.getComponent().getClassName());
        assertEquals("501", nearby.getStringExtra("goodsId"));

        // A QR that decodes but matches no known link starts nothing, so scanPicked returns null
        // and only the toast remains.
        assertNull(scanPicked(scanner, "hello world"));
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());

        // A picked image with no QR in it gives a different toast from an unknown payload.
        // ShadowToast is reset after the click so the wait below ends only on the decode result.
        QRCodesActivity codes = Robolectric.buildActivity(QRCodesActivity.class, scanner).setup().get();
        click(codes, R.id.title_tv_next);
        ShadowToast.reset();
        shadowOf(codes).receiveResult(shadowOf(codes).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                picked(image("blank.png", "png", 300, 300)));
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Logged out, a vip code sends the user to login instead of VipPayActivity, while a register
     * code still opens RegisterActivity.
     */
    @Test
    public void scannerLoggedOutSendsVipToLoginRegistersAndKeepsGoodsInviter() throws Exception {
        user.logOut();
        shadowOf(app).grantPermissions(CAMERA_AND_STORAGE);
        click(mainAt("0"), R.id.advisory_layout);
        Intent scanner = nextStarted();
        Intent login = scanPicked(scanner, "https://mall-api.example/weChat/vip?topManagerId=7");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        Intent register = scanPicked(scanner, "https://mall-api.example/weChat/register?managerIdQRCode=88");
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("managerIdQRCode=88", register.getStringExtra("resultString"));

        Intent goods = scanPicked(scanner, "https://mall-api.example/share?goodsId=2&goodsType=0&IPQR=10002");
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("10002", user.getIPQR());
    }

    // ---------------------------------------------------------------- settings

    @Test
    public void changePasswordChecksInputThenNewPasswordLogsIn() {
        // assertToasts runs the cases in order on one activity, so each row also shows that an
        // earlier check blocks the later ones; for example "abc" fails the 6-character minimum
        // before the confirm field is checked.
        SettingActivity setting = openSetting();
        click(setting, R.id.mine_setting_change_password);
        MinePersonalPwdActivity pwd = build(MinePersonalPwdActivity.class, nextStarted());
        assertToasts(pwd, R.id.mine_personal_pwd_btn, new int[]{R.id.mine_personal_pwd_et_old,
                        R.id.mine_personal_pwd_et_new, R.id.mine_personal_pwd_et_new_confirm},
                new String[][]{
                        {"", "", ""}, {"请输入原密码"},
                        {"123456", "", ""}, {"请输入新密码"},
                        {"123456", "abc", ""}, {"密码不小于6位"},
                        {"123456", "abcdef", ""}, {"请再次输入密码"},
                        {"123456", "abcdef", "abcdeg"}, {"两次输入密码不一样"},
                        {"111111", "abcdef", "abcdef"}, {"原密码错误"},
                        {"123456", "abcdef", "abcdef"}, {"密码修改成功"}});
        // A successful change finishes the activity. The logins below then prove the server
        // accepts only the new password.
        assertTrue(pwd.isFinishing());

        user.logOut();
        assertTrue(logIn("13800000001", "abcdef"));
        user.logOut();
        assertFalse(logIn("13800000001", "123456"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePhoneWithSmsCodeShowsNewPhoneInSettings() {
        // Verify-button cases run before submit cases; the code is requested only after the
        // invalid inputs have been refused.
        SettingActivity setting = openSetting();
        click(setting, R.id.mine_setting_change_phone);
        MinePersonalTelActivity tel = build(MinePersonalTelActivity.class, nextStarted());
        int[] fields = {R.id.mine_personal_tel_ettel, R.id.mine_personal_tel_etverify};
        assertToasts(tel, R.id.mine_personal_tel_verify, fields, new String[][]{
                {"", ""}, {"请输入您的手机号"},
                {"12345", ""}, {"请输入正确的手机号码"}});
        assertToasts(tel, R.id.mine_personal_tel_btn, fields, new String[][]{
                {"", ""}, {"请输入您的手机号"},
                {"12345", ""}, {"请输入正确的手机号码"},
                {"13700000003", ""}, {"请输入验证码"},
                {"13700000003", "000000"}, {"验证码错误"}});
        assertToasts(tel, R.id.mine_personal_tel_verify, fields, new String[][]{{"13700000003", ""}, {"验证码已发送"}});
        // After a code is sent, the send button stays disabled, so it cannot be pressed again at
        // once.
        assertFalse(tel.findViewById(R.id.mine_personal_tel_verify).isEnabled());
        // StubServer.lastSmsCode reads the code the stub recorded for this number, so the right
        // code can be typed in.
        assertToasts(tel, R.id.mine_personal_tel_btn, fields, new String[][]{
                {"13700000003", StubServer.lastSmsCode("13700000003")}, {"手机号已修改"}});
        assertTrue(tel.isFinishing());

        SettingActivity again = openSetting();
        // A newly opened settings screen must show the new number masked, proving the change
        // reached the server.
        assertTrue(screenText(again).contains("1370****003"));
    }

    @Test
    public void forgotPasswordFromLoginResetsItWithSmsCode() {
        user.logOut();
        LoginActivity login = build(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.tv_forget_pwd);
        UserForgotActivity forgot = build(UserForgotActivity.class, nextStarted());
        int[] fields = {R.id.user_forgot_et_tel, R.id.user_forgot_et_verify, R.id.user_forgot_et_newpwd,
                R.id.user_forgot_et_newconfirm};
        assertToasts(forgot, R.id.user_forgot_tv_send, fields, new String[][]{
                {"", "", "", ""}, {"请输入您的手机号"},
                {"1380000", "", "", ""}, {"请输入正确的手机号码"},
                {"13800000001", "", "", ""}, {"验证码已发送"}});
        // The code is read only after the send succeeded; the rows below then use it alongside a
        // wrong "000000" case.
        String code = StubServer.lastSmsCode("13800000001");
        assertToasts(forgot, R.id.user_forgot_btn_confirm, fields, new String[][]{
                {"13800000001", "", "", ""}, {"请输入验证码"},
                {"13800000001", code, "", ""}, {"请输入您的密码"},
                {"13800000001", code, "abc", ""}, {"密码不小于6位"},
                {"13800000001", code, "newpass", ""}, {"请再次输入密码"},
                {"13800000001", code, "newpass", "newpas"}, {"两次输入密码不一样"},
                {"13800000001", "000000", "newpass", "newpass"}, {"验证码错误"},
                {"13800000001", code, "newpass", "newpass"}, {"密码已重置，请重新登录"}});
        assertTrue(forgot.isFinishing());
        assertTrue(logIn("13800000001", "newpass"));
    }

    @Test
    public void logOutEndsTheSession() {
        SettingActivity setting = openSetting();
        // Logging out finishes settings and clears the login. The settings entry on the mine tab
        // then leads to LoginActivity instead of SettingActivity.
        click(setting, R.id.exit_app);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(setting.isFinishing());
        assertFalse(user.isLogin());

        MainActivity main = mainAt("4");
        click(main, R.id.tv_setting);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void clearCacheCallServiceAndInfoPages() throws Exception {
        SettingActivity setting = openSetting();
        // A file placed in a subfolder of the cache directory must be gone after the clear-cache
        // click, so the clear reaches nested files.
        File cached = new File(app.getCacheDir(), "img/old.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        click(setting, R.id.rl_clear_cache);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        click(setting, R.id.mine_setting_help);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // rows and pages are matched by index: clicking rows[i] must open a web view whose last
        // loaded URL is the server base plus pages[i].
        int[] rows = {R.id.mine_setting_about, R.id.mine_setting_privacy, R.id.mine_setting_xy, R.id.mine_setting_zc};
        String[] pages = {"/page/desc.jsp", "/yszc.html", "/page/serviceDesc.jsp", "/agreement.html"};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            CommonWebViewActivity web = build(CommonWebViewActivity.class, nextStarted());
            WebView webView = findWebView(web.getWindow().getDecorView());
            assertEquals("https://mall-api.example" + pages[i], shadowOf(webView).getLastLoadedUrl());
        }
    }

    // ---------------------------------------------------------------- helpers

    private MainActivity mainAt(String page) {
        // The "page" extra selects the starting tab: "0" home, "2" scan, "4" the mine tab with the
        // settings entry.
        MainActivity main = build(MainActivity.class, new Intent(app, MainActivity.class).putExtra("page", page));
        idle();
        return main;
    }

    /** Mine tab -> 设置 */
    private SettingActivity openSetting() {
        MainActivity main = mainAt("4");
        click(main, R.id.tv_setting);
        SettingActivity setting = build(SettingActivity.class, nextStarted());
        idle();
        return setting;
    }

    /** Mine tab -> 设置 -> 个人资料 */
    private MyInfoActivity openMyInfo() {
        SettingActivity setting = openSetting();
        // On the settings screen, rl_user_info opens the profile page; on MyInfoActivity the same
        // id is the avatar row.
        click(setting, R.id.rl_user_info);
        MyInfoActivity info = build(MyInfoActivity.class, nextStarted());
        idle();
        return info;
    }

    private static <T extends Activity> T build(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked at once.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so this fails fast on a
        // wrong id instead of silently doing nothing.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private Intent nextStarted() {
        // Reads and removes the oldest intent from the application queue, so calls must follow the
        // order in which screens were started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private void assertStarted(Class<?> cls) {
        assertEquals(cls.getName(), nextStarted().getComponent().getClassName());
    }

    /** 每组: 填入各输入框, 点按钮, 看到的提示 */
    private static void assertToasts(Activity activity, int button, int[] fields, String[][] cases) {
        // cases alternates rows: an even index holds one text per field in fields order, and the
        // next index holds the expected toast. For example, 14 rows make 7 clicks.
        for (int i = 0; i < cases.length; i += 2) {
            for (int f = 0; f < fields.length; f++) {
                ((EditText) activity.findViewById(fields[f])).setText(cases[i][f]);
            }
            // Resetting before each click makes a missing toast read as null, so it cannot pass on
            // a leftover from the previous case.
            ShadowToast.reset();
            click(activity, button);
            assertEquals(cases[i + 1][0], ShadowToast.getTextOfLatestToast());
        }
    }

    private boolean logIn(String phone, String pass) {
        LoginActivity login = build(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pass);
        click(login, R.id.btn_login);
        // Success is judged by the saved login state, not by a toast or an opened screen.
        return user.isLogin();
    }

    /** 扫码页(主页第3个tab): 相册选一张二维码图片 */
    private void scanOnTab(MainActivity main, String payload) throws Exception {
        // The scan tab is looked up by fragment tag "2" and must be visible, so main has to be
        // opened with page "2".
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("2");
        assertTrue(tab.isVisible());
        assertTrue(tab.getView().findViewById(R.id.title_rl_next).performClick());
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Starting the picker for a result also puts its intent on the application queue. This
        // drops it, so nextStarted later sees the screen the scan opens.
        shadowOf(app).getNextStartedActivity();
        // Counting the dialogs first lets the wait end on either outcome: a new screen started, or
        // a new dialog such as the logged-in refusal.
        int dialogs = ShadowDialog.getShownDialogs().size();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked(qrPng(payload)));
        until(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getShownDialogs().size() > dialogs);
    }

    /** 扫码页 QRCodesActivity: 相册选一张二维码图片, 返回它打开的页面(无则 null) */
    private Intent scanPicked(Intent scanner, String payload) throws Exception {
        QRCodesActivity codes = Robolectric.buildActivity(QRCodesActivity.class, scanner).setup().get();
        click(codes, R.id.title_tv_next);
        ShadowActivity.IntentForResult pick = shadowOf(codes).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Drops the picker intent from the application queue for the same reason as in scanOnTab,
        // so the return value is the routed screen or null.
        shadowOf(app).getNextStartedActivity();
        ShadowToast.reset();
        shadowOf(codes).receiveResult(pick.intent, Activity.RESULT_OK, picked(qrPng(payload)));
        // The scanner finishes after handling the picked code, whether it routed or only toasted,
        // so waiting for isFinishing covers both.
        until(codes::isFinishing);
        return shadowOf(app).getNextStartedActivity();
    }

    /** 选图结果: 选中图片的 Uri */
    private static Intent picked(File file) {
        return new Intent().setData(Uri.fromFile(file));
    }

    /**
     * Encodes the text as a 400x400 QR matrix and paints set modules black (0) and the rest white
     * (0xFFFFFF), so the app's decoder can read it from the PNG.
     */
    private File qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // createTempFile gives each call a unique name, so repeated scans in one test do not
        // overwrite each other's image.
        File file = File.createTempFile("qrcode", ".png", app.getCacheDir());
        ImageIO.write(img, "png", file);
        return file;
    }

    /** 一张普通照片(渐变色) */
    private File image(String name, String format, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // Red rises with x, green with y, and blue is the low byte of x XOR y. For x=600
                // and w=1200, red is 600*255/1200 = 127. This fills the image with varied pixels.
                img.setRGB(x, y, (x * 255 / w) << 16 | (y * 255 / h) << 8 | ((x ^ y) & 0xff));
            }
        }
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(img, format, file);
        return file;
    }

    /**
     * Depth-first search that returns the first ListView met in child order, or null if the tree
     * has none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView found = findList(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first search as findList, used to reach the WebView inside
     * CommonWebViewActivity's layout.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView found = findWebView(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 主线程跑到条件成立(压缩/解码在子线程, 结果回主线程) */
    private static void until(Callable<Boolean> done) throws Exception {
        // Calls idle between checks until the condition holds, and fails with "timed out" once 15
        // seconds have passed, so a lost callback fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }
}
