package com.quaratra.fgreedy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.fgreedy.ui.activity.AddUnionBankActivity;
import com.quaratra.fgreedy.ui.activity.EditAddAddressActivity;
import com.quaratra.fgreedy.ui.activity.GoodsAddrsActivity;
import com.quaratra.fgreedy.ui.activity.MineBrowseActivity;
import com.quaratra.fgreedy.ui.activity.MineCashVoucherDetailActivity;
import com.quaratra.fgreedy.ui.activity.MineRefundListActivity;
import com.quaratra.fgreedy.ui.activity.VipPayActivity;
import com.quaratra.fgreedy.ui.activity.mWithdrawSuccessActivity;
import com.quaratra.fgreedy.ui.activity.myWalletsActivity;
import com.quaratra.fgreedy.ui.activity.myWithdraws2Activity;
import com.quaratra.fgreedy.ui.activity.myWithdrawsActivity;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.praise.widget.dialog.AreaPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * H. Mine, money, membership (J35..J43).
 */
@RunWith(AppTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MineJobsTest extends AppTest {

    @Before
    public void loggedIn() {
        StubServer.reset();
        UserUtils.getInstance().saveIsFirstDirect(false);
        UserUtils.getInstance().saveUid("10001");
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return launch(cls, intent).get();
    }

    private static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller;
    }

    /** The app's requests answered, then the posted frames and delayed posts run. */
    private static void settle() {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The next started activity's intent, checked to be of the given class. */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Clicks the (shown) text view with exactly this text. */
    private static void clickText(View root, String text) {
        View v = findText(root, text);
        assertTrue("no \"" + text + "\" shown", v != null);
        v.performClick();
        settle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void assertToast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static void assertShows(Activity activity, String... texts) {
        String screen = screenText(activity);
        for (String t : texts) {
            assertTrue(t + " not in:\n" + screen, screen.contains(t));
        }
    }

    /** J35: the Mine tab shows the user, the wallet total and the recommended exchange goods; its cells open. */
    @Test
    public void mineTabShowsUserWalletAndRecommendations() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("page", "4"));
        print("mine", main);
        assertShows(main, "小美", "320.00");
        click(main, R.id.rl_mine_wallet);
        next(main, myWalletsActivity.class);
        click(main, R.id.frag_mine_order_refund);
        next(main, MineRefundListActivity.class);
        click(main, R.id.tv_content_xjq);
        next(main, MineCashVoucherDetailActivity.class);
        click(main, R.id.tv_content_dz_2);
        next(main, GoodsAddrsActivity.class);
        click(main, R.id.tv_content_sc1);
        next(main, MineBrowseActivity.class);
        RecyclerView list = main.findViewById(R.id.myRecyclerView);
        list.scrollToPosition(2);
        settle();
        assertShows(main, "玻尿酸补水面膜10片");
    }

    /** J36: add an address (each empty field refused first); the address list then shows it. */
    @Test
    public void addAddressShowsInList() {
        ActivityController<GoodsAddrsActivity> addrs = launch(GoodsAddrsActivity.class, intent(GoodsAddrsActivity.class));
        assertShows(addrs.get(), "小美  13800000001", "南京东路1号");
        click(addrs.get(), R.id.goods_addrs_btn_add);

        EditAddAddressActivity edit = start(EditAddAddressActivity.class, next(addrs.get(), EditAddAddressActivity.class));
        click(edit, R.id.btn_withdraw_pic);
        assertToast("请填写您的真实姓名");
        type(edit, R.id.et_contacts_name, "王五");
        click(edit, R.id.btn_withdraw_pic);
        assertToast("请填写您的手机号");
        type(edit, R.id.et_contacts_phone, "13700000003");
        click(edit, R.id.btn_withdraw_pic);
        assertToast("请选择地区");

        click(edit, R.id.tv_edit_add_city);
        View picker = ((AreaPickerView) ShadowDialog.getLatestDialog()).getAddressSelector();
        clickText(picker, "广东省");
        clickText(picker, "广州市");
        clickText(picker, "天河区");
        assertEquals("广东省 广州市 天河区", ((TextView) edit.findViewById(R.id.tv_edit_add_city)).getText().toString());
        click(edit, R.id.btn_withdraw_pic);
        assertToast("请输入详细地址");
        type(edit, R.id.et_edit_detailed_address, "天河路100号");
        click(edit, R.id.btn_withdraw_pic);
        assertToast("地址保存成功");
        assertTrue(edit.isFinishing());

        addrs.pause().resume();
        settle();
        print("addresses", addrs.get());
        assertShows(addrs.get(), "王五  13700000003", "天河路100号");
    }

    /** J37: from the wallet, bind a bank card (each empty field refused first) and withdraw to it. */
    @Test
    public void bindBankCardAndWithdraw() {
        myWalletsActivity wallet = start(myWalletsActivity.class, intent(myWalletsActivity.class));
        assertShows(wallet, "300.00");
        click(wallet, R.id.wallets_tv_withdraw);

        ActivityController<myWithdrawsActivity> withdraw = launch(myWithdrawsActivity.class, next(wallet, myWithdrawsActivity.class));
        click(withdraw.get(), R.id.rl_wechat);
        assertShows(withdraw.get(), "暂无银行卡账号");
        click(withdraw.get(), R.id.btn_withdraw_pic);
        assertToast("未绑定银行卡");
        click(withdraw.get(), R.id.tv_withdraw_accuount_change);

        AddUnionBankActivity bank = start(AddUnionBankActivity.class, next(withdraw.get(), AddUnionBankActivity.class));
        click(bank, R.id.third_login_btn_confirm);
        assertToast("请输入持卡人姓名");
        type(bank, R.id.et_name, "小美");
        click(bank, R.id.third_login_btn_confirm);
        assertToast("请输入银行卡卡号");
        type(bank, R.id.et_card_num, "6222020200001234567");
        click(bank, R.id.third_login_btn_confirm);
        assertToast("请输入银行卡名称");
        type(bank, R.id.et_card_bank_name, "工商银行");
        click(bank, R.id.third_login_btn_confirm);
        assertToast("请输入开户行支行名称");
        type(bank, R.id.et_card_bank_name_branch, "上海南京东路支行");
        click(bank, R.id.third_login_btn_confirm);
        assertToast("银行卡绑定成功");
        assertTrue(bank.isFinishing());

        withdraw.pause().resume();
        settle();
        print("withdraw", withdraw.get());
        assertShows(withdraw.get(), "提现到银行卡");
        click(withdraw.get(), R.id.btn_withdraw_pic);
        Intent success = next(withdraw.get(), mWithdrawSuccessActivity.class);
        print("withdraw success", start(mWithdrawSuccessActivity.class, success));
    }

    /** J37: the dividend withdrawal refuses an empty amount. */
    @Test
    public void dividendWithdrawNeedsAmount() {
        myWithdraws2Activity withdraw = start(myWithdraws2Activity.class, intent(myWithdraws2Activity.class).putExtra("type", "1"));
        click(withdraw, R.id.btn_withdraw_pic);
        assertToast("请输入提现金额");
    }

    /** J41: buy VIP after scanning a manager's QR: the order is made, payment answers unpaid. */
    @Test
    public void buyVipAnswersUnpaid() {
        ActivityController<VipPayActivity> pay = launch(VipPayActivity.class, intent(VipPayActivity.class).putExtra("resultString", "topManagerId=10002"));
        print("vip pay", pay.get());
        assertShows(pay.get(), "立即支付 ¥ 999.00");
        click(pay.get(), R.id.item_cart_cb);
        assertTrue(pay.get().findViewById(R.id.confrim_pay).isEnabled());
        click(pay.get(), R.id.confrim_pay);
        assertToast("支付失败");

        click(pay.get(), R.id.item_alipay_cart_cb);
        click(pay.get(), R.id.confrim_pay);
        assertToast("您还未安装支付宝哦~");
        pay.pause().resume();
        settle();
        assertToast("支付失败");
    }

    /** J39: goods the user collected show in Mine → 收藏; the project filter keeps them. */
    @Test
    public void collectionsShowCollectedGoods() throws Exception {
        appPost("/app/user/saveNewUsercollection", "{\"userId\":\"10001\",\"collectionNum\":\"101\"}");
        MineBrowseActivity browse = start(MineBrowseActivity.class, intent(MineBrowseActivity.class));
        print("collections", browse);
        assertShows(browse, "玻尿酸补水面膜10片");
        click(browse, R.id.tv_all_project);
        assertShows(browse, "玻尿酸补水面膜10片");
    }

    /** What the goods pages post (encrypted like the app does): the user's earlier action, as a precondition. */
    private static void appPost(String path, String json) throws Exception {
        String key = "0123456789abcdef";
        okhttp3.RequestBody body = new okhttp3.FormBody.Builder()
                .add("data", com.quaratra.praise.utils.AESUtils.encryptData(key, json))
                .add("key", com.quaratra.praise.utils.RSAUtils.encryptByPublicKey(key)).build();
        okhttp3.Response response = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().newCall(
                new okhttp3.Request.Builder().url("http://api.shop.example" + path).post(body).build()).execute();
        assertTrue(response.body().string(), response.isSuccessful());
    }
}
