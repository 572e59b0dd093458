/*
 * Exercises the app's Mine, wallet, address, bill, voucher, VIP, invite and featured-goods screens
 * under Robolectric against StubServer, each test starting from a reset server and saved user id
 * 10001. Screens are built through launch, and settle runs after every launch or click so replies
 * and posted work land before any assertion. Navigation is checked by taking the shadow's next
 * started intent, which is often passed to start to open the following screen; an
 * ActivityController is kept where a test needs pause and resume to make a screen reload. Text
 * checks walk the view tree, and appPost seeds server data the way the app posts it.
 */
package com.quaratra.fgreedy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quaratra.fgreedy.ui.activity.BillDetailActivity;
import com.quaratra.fgreedy.ui.activity.MineCashVoucherListActivity;
import com.quaratra.fgreedy.ui.activity.MineVipActivity;
import com.quaratra.fgreedy.ui.activity.MineVipMemberActivity;
import com.quaratra.fgreedy.ui.activity.MyBillListActivity;
import com.quaratra.fgreedy.ui.activity.MyIncomeListActivity;
import com.quaratra.fgreedy.ui.activity.MySubsidyListActivity;
import com.quaratra.fgreedy.ui.activity.VipDialogList2Activity;
import com.quaratra.fgreedy.ui.activity.VipDialogListActivity;
import com.quaratra.praise.dialog.VipProtocolDialog;
import com.quaratra.fgreedy.ui.activity.AddUnionBankActivity;
import com.quaratra.fgreedy.base.webview.CommonWebViewActivity;
import com.quaratra.fgreedy.ui.activity.InviteFriendActivitys;
import com.quaratra.fgreedy.ui.activity.MyHistoryListActivity;
import com.quaratra.fgreedy.ui.activity.QRCodeActivity;
import com.quaratra.fgreedy.ui.activity.SettlementGoodsActivity;
import com.quaratra.fgreedy.ui.mainHomeFrag.MainHomeGoodDetailFrag;
import com.quaratra.praise.common_util.ScreenShot;
import com.quaratra.fgreedy.ui.activity.EditAddAddressActivity;
import com.quaratra.fgreedy.ui.activity.GoodsAddrsActivity;
import com.quaratra.fgreedy.ui.activity.LaunchCashListActivity;
import com.quaratra.fgreedy.ui.activity.LoginActivity;
import com.quaratra.fgreedy.ui.activity.MineBrowseActivity;
import com.quaratra.fgreedy.ui.activity.MineCashVoucherDetailActivity;
import com.quaratra.fgreedy.ui.activity.MineCollectionActivity;
import com.quaratra.fgreedy.ui.activity.MineRefundListActivity;
import com.quaratra.fgreedy.ui.activity.VipPayActivity;
import com.quaratra.fgreedy.ui.activity.mWithdrawSuccessActivity;
import com.quaratra.fgreedy.ui.activity.myWalletsActivity;
import com.quaratra.fgreedy.ui.activity.myWithdraws2Activity;
import com.quaratra.fgreedy.ui.activity.myWithdrawsActivity;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.widget.controller.dialog.CustomDialog;
import com.quaratra.praise.widget.dialog.AreaPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mine, money, membership.
 */
@RunWith(AppTestRunner.class)
public class MineJobsTest extends AppTest {

    /**
     * Runs before every test; tests that need another user overwrite the uid after this, and
     * logged-out tests save an empty one.
     */
    @Before
    public void loggedIn() {
        // Resetting first lets tests that add data through the app start from the same seeded
        // server.
        StubServer.reset();
        UserUtils.getInstance().saveIsFirstDirect(false);
        UserUtils.getInstance().saveUid("10001");
    }

    /**
     * For screens that need no later lifecycle control; only the activity is returned.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return launch(cls, intent).get();
    }

    private static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, and settle then
        // lets its first-load requests be answered before the caller asserts.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller;
    }

    /** The app's requests answered, then the posted frames and delayed posts run. */
    private static void settle() {
        // The first idle lets replies arrive and post their callbacks; idleFor then runs posts
        // delayed up to one second (a 500 ms post runs, a 2 s one does not); the last idle handles
        // work those posts queued.
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }

    /**
     * Explicit intent against the application context, so no calling activity is needed.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The next started activity's intent, checked to be of the given class. */
    private static Intent next(Activity activity, Class<?> expected) {
        // getNextStartedActivity consumes the intent, so each click's intent must be taken in
        // order or a later call sees an older one; a null is compared as null so the assertion
        // reports the mismatch instead of throwing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /**
     * An id missing from the layout gives a null view and tap throws.
     */
    private static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void tap(View view) {
        // performClick runs the listener at once; settle then runs what it started.
        view.performClick();
        settle();
    }

    /** Clicks the (shown) text view with exactly this text. */
    private static void clickText(View root, String text) {
        // findText is expected to return null when nothing matches, which the assertion turns into
        // a readable failure.
        View v = findText(root, text);
        assertTrue("no \"" + text + "\" shown", v != null);
        v.performClick();
        settle();
    }

    /** Clicks the list item that shows this text. */
    private static void clickItem(View root, String text) {
        View v = findText(root, text);
        assertTrue("no \"" + text + "\" shown", v != null);
        // Climbs to the direct child of the RecyclerView, the row view whose click the adapter
        // handles; text outside any RecyclerView makes the climb fail with an exception.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /**
     * No settle here: typing only changes the field, and the following click settles.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void assertToast(String expected) {
        // Only the latest toast is compared, so with several toasts from one click only the last
        // counts.
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static void assertShows(Activity activity, String... texts) {
        // screenText is searched by substring, so "320.00" would also match "1320.00".
        String screen = screenText(activity);
        for (String t : texts) {
            assertTrue(t + " not in:\n" + screen, screen.contains(t));
        }
    }

    /** The Mine tab shows the user, the wallet total and the recommended exchange goods; its cells open. */
    @Test
    public void mineTabShowsUserWalletAndRecommendations() {
        // The "page" extra "4" opens the Mine tab.
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("page", "4"));
        print("mine", main);
        assertShows(main, "小美", "320.00");
        // Compared exactly, since a substring check could be met by another field showing the same
        // number.
        assertEquals("12.50", ((TextView) main.findViewById(R.id.tv_mine_commission_value)).getText().toString()); // 推广收益
        click(main, R.id.rl_mine_wallet);
        next(main, myWalletsActivity.class);
        click(main, R.id.frag_mine_order_refund);
        next(main, MineRefundListActivity.class);
        click(main, R.id.tv_content_xjq);
        // The intent Mine sent is launched, so the voucher screen is built with the extras Mine
        // put in.
        MineCashVoucherDetailActivity coupons = start(MineCashVoucherDetailActivity.class, next(main, MineCashVoucherDetailActivity.class));
        assertEquals("120.00", ((TextView) coupons.findViewById(R.id.tv_total_revenue)).getText().toString()); // 累计获得
        click(main, R.id.tv_content_dz_2);
        next(main, GoodsAddrsActivity.class);
        click(main, R.id.tv_content_sc1);
        next(main, MineBrowseActivity.class);
        RecyclerView list = main.findViewById(R.id.myRecyclerView);
        // RecyclerView creates views only for rows on screen, so position 2 is scrolled in and
        // settled before its text can be found.
        list.scrollToPosition(2);
        settle();
        assertShows(main, "玻尿酸补水面膜10片");
    }

    /** Logged out, the Mine tab shows the login prompt instead of a name, and its entries open the login screen. */
    @Test
    public void mineTabLoggedOutLeadsToLogin() {
        // An empty uid is what makes the tab treat the user as logged out.
        UserUtils.getInstance().saveUid("");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("page", "4"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_nickname_s).getVisibility()); // the login prompt, instead of the name
        assertEquals(View.GONE, main.findViewById(R.id.tv_nickname).getVisibility());
        click(main, R.id.rl_mine_wallet);
        next(main, LoginActivity.class);
        click(main, R.id.tv_content_xjq);
        next(main, LoginActivity.class);
    }

    /** Add an address (each empty field refused first); the address list then shows it. */
    @Test
    public void addAddressShowsInList() {
        // The controller is kept so the list can be resumed after the edit screen closes.
        ActivityController<GoodsAddrsActivity> addrs = launch(GoodsAddrsActivity.class, intent(GoodsAddrsActivity.class));
        // Name and phone are joined by two spaces in the shown row.
        assertShows(addrs.get(), "小美  13800000001", "南京东路1号");
        click(addrs.get(), R.id.goods_addrs_btn_add);

        EditAddAddressActivity edit = start(EditAddAddressActivity.class, next(addrs.get(), EditAddAddressActivity.class));
        // Each save is refused for the first empty field, in the order name, phone, region,
        // detailed address.
        click(edit, R.id.btn_withdraw_pic);
        assertToast("请填写您的真实姓名");
        type(edit, R.id.et_contacts_name, "王五");
        click(edit, R.id.btn_withdraw_pic);
        assertToast("请填写您的手机号");
        type(edit, R.id.et_contacts_phone, "13700000003");
        click(edit, R.id.btn_withdraw_pic);
        assertToast("请选择地区");

        click(edit, R.id.tv_edit_add_city);
        // The region dialog is the latest dialog; its address selector view is where the choices
        // are shown.
        View picker = ((AreaPickerView) ShadowDialog.getLatestDialog()).getAddressSelector();
        // Province, city and district are picked in turn, each click settling so the next level is
        // loaded before it is searched.
        clickText(picker, "广东省");
        clickText(picker, "广州市");
        clickText(picker, "天河区");
        // The three picks are joined with single spaces.
        assertEquals("广东省 广州市 天河区", ((TextView) edit.findViewById(R.id.tv_edit_add_city)).getText().toString());
        click(edit, R.id.btn_withdraw_pic);
        assertToast("请输入详细地址");
        type(edit, R.id.et_edit_detailed_address, "天河路100号");
        click(edit, R.id.btn_withdraw_pic);
        assertToast("地址保存成功");
        // A successful save finishes the edit screen.
        assertTrue(edit.isFinishing());

        // Pausing and resuming runs onResume, which makes the list reload; settle answers the
        // reload.
        addrs.pause().resume();
        settle();
        print("addresses", addrs.get());
        assertShows(addrs.get(), "王五  13700000003", "天河路100号");
    }

    /** From the wallet, bind a bank card (each empty field refused first) and withdraw to it. */
    @Test
    public void bindBankCardAndWithdraw() {
        myWalletsActivity wallet = start(myWalletsActivity.class, intent(myWalletsActivity.class));
        assertShows(wallet, "300.00");
        click(wallet, R.id.wallets_tv_withdraw);

        ActivityController<myWithdrawsActivity> withdraw = launch(myWithdrawsActivity.class, next(wallet, myWithdrawsActivity.class));
        // With this option chosen and no card bound, the account line shows the no-card text.
        click(withdraw.get(), R.id.rl_wechat);
        assertShows(withdraw.get(), "暂无银行卡账号");
        // Withdrawing before a card is bound is refused.
        click(withdraw.get(), R.id.btn_withdraw_pic);
        assertToast("未绑定银行卡");
        click(withdraw.get(), R.id.tv_withdraw_accuount_change);

        AddUnionBankActivity bank = start(AddUnionBankActivity.class, next(withdraw.get(), AddUnionBankActivity.class));
        // The bind form is refused field by field: holder name, card number, bank name, branch
        // name.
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

        // Resuming the withdraw screen reloads the account, which now shows the bound card.
        withdraw.pause().resume();
        settle();
        print("withdraw", withdraw.get());
        assertShows(withdraw.get(), "提现到银行卡");
        // The amount options are RecyclerView rows, so the row holding "200元" is clicked.
        clickItem(withdraw.get().getWindow().getDecorView(), "200元");
        click(withdraw.get(), R.id.btn_withdraw_pic);
        Intent success = next(withdraw.get(), mWithdrawSuccessActivity.class);
        print("withdraw success", start(mWithdrawSuccessActivity.class, success));

        // The wallet activity is still alive under Robolectric, so its records button can be
        // clicked after the other screens.
        click(wallet, R.id.wallets_tv_records);
        LaunchCashListActivity records = start(LaunchCashListActivity.class, next(wallet, LaunchCashListActivity.class));
        print("withdraw records", records);
        assertShows(records, "提现 200.00 元  审核中");
    }

    /** The dividend withdrawal refuses an empty amount. */
    @Test
    public void dividendWithdrawNeedsAmount() {
        // The "type" extra "1" selects this withdrawal screen's dividend mode.
        myWithdraws2Activity withdraw = start(myWithdraws2Activity.class, intent(myWithdraws2Activity.class).putExtra("type", "1"));
        click(withdraw, R.id.btn_withdraw_pic);
        assertToast("请输入提现金额");
    }

    /** Binding Alipay first checks an SMS code: an empty one and a wrong one are refused. (Past a right code the
     *  real Alipay SDK's authorisation takes over; it blocks inside the SDK here, so it is not run.) */
    @Test
    public void alipayBindingChecksTheSmsCode() {
        myWithdraws2Activity withdraw = start(myWithdraws2Activity.class, intent(myWithdraws2Activity.class).putExtra("type", "1"));
        click(withdraw, R.id.rl_alipay_);
        // The SMS dialog is the latest dialog; getUpdate submits the code, getTitle asks for one
        // and getNickName holds the typed code.
        CustomDialog sms = (CustomDialog) ShadowDialog.getLatestDialog();
        tap(sms.getUpdate());
        assertToast("请输入验证码");
        tap(sms.getTitle());
        assertToast("验证码已发送");
        // Reads the code the server recorded as sent to this phone.
        String code = StubServer.lastSmsCode("13800000001");
        // Enters a code sure to differ: if the sent code is 000000 it types 111111, otherwise
        // 000000.
        sms.getNickName().setText("000000".equals(code) ? "111111" : "000000");
        tap(sms.getUpdate());
        assertToast("验证码错误");
    }

    /** Buy VIP after scanning a manager's QR: the order is made, payment answers unpaid. */
    @Test
    public void buyVipAnswersUnpaid() {
        QRCodeActivity scan = start(QRCodeActivity.class, intent(QRCodeActivity.class));
        // The scan callback is called directly with a result carrying topManagerId=10002, so no
        // camera is involved.
        scan.onScanQRCodeSuccess("http://api.shop.example/page/equityCard?topManagerId=10002");
        ActivityController<VipPayActivity> pay = launch(VipPayActivity.class, next(scan, VipPayActivity.class));
        print("vip pay", pay.get());
        assertShows(pay.get(), "立即支付 ¥ 999.00");
        assertTrue(!pay.get().findViewById(R.id.confrim_pay).isEnabled()); // 协议未勾选
        // Ticking the agreement is what enables the pay button.
        click(pay.get(), R.id.item_cart_cb);
        assertTrue(pay.get().findViewById(R.id.confrim_pay).isEnabled());
        // With the default payment method the server's answer is unpaid, so the failure toast
        // shows.
        click(pay.get(), R.id.confrim_pay);
        assertToast("支付失败");

        // Switching methods and paying is refused with the not-installed toast, since no such app
        // is installed on the test device.
        click(pay.get(), R.id.item_alipay_cart_cb);
        click(pay.get(), R.id.confrim_pay);
        assertToast("您还未安装支付宝哦~");
        // Resuming makes the screen check the order again, which still answers unpaid.
        pay.pause().resume();
        settle();
        assertToast("支付失败");
    }

    /** Goods the user collected show in Mine → 收藏; the project filter keeps them. */
    @Test
    public void collectionsShowCollectedGoods() throws Exception {
        // Seeds collection of goods 101 for user 10001 before the screen loads its list.
        appPost("/app/user/saveNewUsercollection", "{\"userId\":\"10001\",\"collectionNum\":\"101\"}");
        MineBrowseActivity browse = start(MineBrowseActivity.class, intent(MineBrowseActivity.class));
        print("collections", browse);
        assertShows(browse, "玻尿酸补水面膜10片");
        click(browse, R.id.tv_all_project);
        assertShows(browse, "玻尿酸补水面膜10片");
        // Clearing removes the collected goods from the shown list.
        click(browse, R.id.tv_all_clear);
        print("collections cleared", browse);
        assertTrue(!screenText(browse).contains("玻尿酸补水面膜10片"));
    }

    /** The bills of a chosen month, with totals; an item opens its detail; the commission entry shows only promotion income. */
    @Test
    public void billsOfAMonthAndDetail() {
        MyBillListActivity bills = start(MyBillListActivity.class, intent(MyBillListActivity.class));
        // The month dialog's pickers are found in depth-first order: index 0 is the year, 1 the
        // month.
        click(bills, R.id.tv_date_choose);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pickers(picker)[0].setValue(2026);
        pickers(picker)[1].setValue(11);
        clickText(picker, "确定");
        print("bills 2026-11", bills);
        assertShows(bills, "2026年11月", "项目消费补贴", "推广收益");
        clickItem(bills.getWindow().getDecorView(), "项目消费补贴");
        BillDetailActivity detail = start(BillDetailActivity.class, next(bills, BillDetailActivity.class));
        assertShows(detail, "项目消费补贴", "120.00", "水光针补水套餐", "FG2026110500002");

        // The "tag" extra "1" limits the list to promotion income, so the subsidy entry must be
        // absent.
        MyBillListActivity commission = start(MyBillListActivity.class, intent(MyBillListActivity.class).putExtra("tag", "1"));
        click(commission, R.id.tv_date_choose);
        picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pickers(picker)[0].setValue(2026);
        pickers(picker)[1].setValue(11);
        clickText(picker, "确定");
        assertShows(commission, "推广收益");
        assertTrue(!screenText(commission).contains("项目消费补贴"));
    }

    /**
     * Returns the pickers in depth-first view order, which the bill test relies on for year then
     * month.
     */
    private static NumberPicker[] pickers(View root) {
        java.util.List<NumberPicker> found = new java.util.ArrayList<>();
        collectPickers(root, found);
        return found.toArray(new NumberPicker[0]);
    }

    private static void collectPickers(View v, java.util.List<NumberPicker> found) {
        // A NumberPicker is itself a ViewGroup; collection stops at it, so only the pickers are
        // gathered and not their inner views.
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectPickers(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /** The cash-voucher card shows the balance; the used total opens nothing while it is 0; the voucher list, subsidies and income show the seeded items. */
    @Test
    public void cashVouchersSubsidiesAndIncome() {
        MineCashVoucherDetailActivity vouchers = start(MineCashVoucherDetailActivity.class, intent(MineCashVoucherDetailActivity.class));
        print("vouchers", vouchers);
        assertShows(vouchers, "120.00");
        // The used total is 0, so clicking it starts no activity and the next started intent is
        // null.
        click(vouchers, R.id.rl_expenses_all);
        assertEquals(null, shadowOf(vouchers).getNextStartedActivity());

        MineCashVoucherListActivity list = start(MineCashVoucherListActivity.class,
                intent(MineCashVoucherListActivity.class).putExtra("page", 0).putExtra("title", "我的现金券"));
        print("voucher list", list);
        assertShows(list, "水光针补水套餐", "+120.00");
        // Guards that the plus sign is added only once, e.g. "+120.00" and never "++120.00".
        assertTrue(!screenText(list).contains("++"));

        MySubsidyListActivity subsidies = start(MySubsidyListActivity.class, intent(MySubsidyListActivity.class).putExtra("page", 1));
        print("subsidies", subsidies);
        assertShows(subsidies, "项目消费补贴");

        // The "type" extra carries two comma-separated values; the 19.95 in it is also the amount
        // the list shows.
        MyIncomeListActivity income = start(MyIncomeListActivity.class, intent(MyIncomeListActivity.class).putExtra("type", "2,19.95"));
        print("income", income);
        assertShows(income, "光子嫩肤全脸", "19.95");
    }

    /** A VIP sees the equity page; the revenue and dividend entries open their lists. */
    @Test
    public void vipSeesEquityAndDividends() {
        MineVipActivity vip = start(MineVipActivity.class, intent(MineVipActivity.class));
        print("vip", vip);
        assertShows(vip, "小美");
        // cl_1 opens the revenue list and cl_3 the dividend list.
        click(vip, R.id.cl_1);
        VipDialogListActivity revenue = start(VipDialogListActivity.class, next(vip, VipDialogListActivity.class));
        print("vip revenue", revenue);
        assertShows(revenue, "FG2026110100001", "12.50");
        click(vip, R.id.cl_3);
        VipDialogList2Activity dividends = start(VipDialogList2Activity.class, next(vip, VipDialogList2Activity.class));
        print("vip dividends", dividends);

        MineVipMemberActivity member = start(MineVipMemberActivity.class, intent(MineVipMemberActivity.class));
        print("vip member", member);
        assertShows(member, "银卡会员", "补贴商城");
    }

    /** A new VIP who has not agreed sees the agreement and accepts it; it is not asked again. */
    @Test
    public void newVipAcceptsTheAgreement() {
        // User 10003 has not yet agreed, so the agreement dialog opens on start.
        UserUtils.getInstance().saveUid("10003");
        start(MineVipActivity.class, intent(MineVipActivity.class));
        VipProtocolDialog protocol = (VipProtocolDialog) ShadowDialog.getLatestDialog();
        assertTrue(protocol.isShowing());
        // getUpdate is the accept button; settle lets the acceptance go through before the dialog
        // is checked.
        protocol.getUpdate().performClick();
        settle();
        assertTrue(!protocol.isShowing());
        start(MineVipActivity.class, intent(MineVipActivity.class));
        // A second start shows no new dialog, so the latest dialog is still the one accepted.
        assertTrue(ShadowDialog.getLatestDialog() == protocol);
    }

    /** For a member who is not VIP, the revenue entry offers the hotline instead. */
    @Test
    public void nonVipIsOfferedTheHotline() {
        // User 10002 is a member without VIP, so cl_1 shows a dialog instead of opening a list.
        UserUtils.getInstance().saveUid("10002");
        MineVipActivity vip = start(MineVipActivity.class, intent(MineVipActivity.class));
        click(vip, R.id.cl_1);
        assertEquals(null, shadowOf(vip).getNextStartedActivity());
        // The dialog has its own window, so its text is read from its decor view rather than the
        // activity's.
        String text = screenTextOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(text, text.contains("如需开通VIP权益，请拨打"));
    }

    /**
     * Depth-first search returning the first AdapterView found, or null when the tree has none.
     */
    private static android.widget.AdapterView<?> findAdapterView(View v) {
        if (v instanceof android.widget.AdapterView) {
            return (android.widget.AdapterView<?>) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.AdapterView<?> found = findAdapterView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String screenTextOf(View root) {
        StringBuilder sb = new StringBuilder();
        appendText(root, sb);
        return sb.toString();
    }

    private static void appendText(View v, StringBuilder sb) {
        // Buttons and EditTexts are TextViews too, so their text is included; each text ends with
        // a newline.
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                appendText(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The browsing history shows the goods the user opened. */
    @Test
    public void historyShowsBrowsedGoods() throws Exception {
        // Seeds a browse record of goods 101 (toType 2) for user 10001 before the history loads.
        appPost("/app/user/addBrowseRecord", "{\"userId\":\"10001\",\"toType\":\"2\",\"toId\":\"101\"}");
        MyHistoryListActivity history = start(MyHistoryListActivity.class, intent(MyHistoryListActivity.class));
        print("history", history);
        assertShows(history, "玻尿酸补水面膜10片");

        // Seeds collection of item 3, which the collection tabs then show.
        appPost("/app/user/saveNewUsercollection", "{\"userId\":\"10001\",\"collectionNum\":\"3\"}");
        click(history, R.id.rl_collet_good_num);
        MineCollectionActivity collections = start(MineCollectionActivity.class, next(history, MineCollectionActivity.class));
        print("collection tabs", collections);
        assertShows(collections, "玻尿酸填充1ml", "人预约");
        // No field may be rendered as the text "null" from a missing value.
        assertTrue(!screenText(collections).contains("null"));
    }

    /** Mine's invite entry opens the share page; the invite page lists the invited friend and saves the QR poster. */
    @Test
    public void inviteFriendsListAndPoster() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("page", "4"));
        click(main, R.id.tv_my_info_friend);
        Intent share = next(main, CommonWebViewActivity.class);
        // toUri(0) writes the extras into the string, so the shared page's URL can be found in it.
        assertTrue(share.toUri(0), share.toUri(0).contains("getMyShare"));

        InviteFriendActivitys invite = start(InviteFriendActivitys.class, intent(InviteFriendActivitys.class));
        print("invite", invite);
        // the invited list sits below the page's fold: its adapter holds the invited friend
        RecyclerView invited = invite.findViewById(R.id.grid_view_4);
        assertEquals(1 + 2, invited.getAdapter().getItemCount()); // + the list's refresh header and load-more footer
        // The row is created and bound by hand, since it is never laid out on screen; index 1
        // skips the refresh header at 0.
        RecyclerView.ViewHolder holder = invited.getAdapter().createViewHolder(invited, invited.getAdapter().getItemViewType(1));
        invited.getAdapter().bindViewHolder(holder, 1);
        String friend = screenTextOf(holder.itemView);
        assertTrue(friend, friend.contains("阿杰") && friend.contains("139****0002"));
        // A long press on the QR code saves the poster; the file at ScreenShot.getPath must then
        // be non-empty.
        invite.findViewById(R.id.iv_center_qr_code).performLongClick();
        settle();
        assertToast("图片保存成功.");
        assertTrue(new java.io.File(ScreenShot.getPath()).length() > 0);

        // sharing the poster to WeChat: the ShareSDK stand-in's action ends in onError
        click(invite, R.id.tv_forward_invitation);
        // The share panel's targets sit in an AdapterView; the first one is clicked.
        android.widget.AdapterView<?> targets = findAdapterView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        settle();
        assertToast("分享失败");

        // a user who has invited nobody yet sees the page too
        UserUtils.getInstance().saveUid("10003");
        InviteFriendActivitys none = start(InviteFriendActivitys.class, intent(InviteFriendActivitys.class));
        settle();
        // 2 is only the refresh header and load-more footer, so no friend row exists for this
        // user.
        assertEquals(2, ((RecyclerView) none.findViewById(R.id.grid_view_4)).getAdapter().getItemCount());
        // leaving before the share panel opens: no panel on the closed page
        android.app.Dialog panel = ShadowDialog.getLatestDialog();
        none.findViewById(R.id.tv_forward_invitation).performClick();
        none.finish();
        settle();
        assertSame(panel, ShadowDialog.getLatestDialog());
    }

    /** The home featured goods page shows the goods; add to cart, buy and the hotline work. */
    @Test
    public void homeFeaturedGoods() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("page", "4"));
        // The featured-goods fragment is added over the Mine fragment (tag "4"), which is hidden
        // so the views do not overlap.
        MainHomeGoodDetailFrag frag = new MainHomeGoodDetailFrag();
        main.getSupportFragmentManager().beginTransaction().hide(main.getSupportFragmentManager().findFragmentByTag("4"))
                .add(R.id.main_container, frag).commitNow();
        settle();
        View page = frag.getView();
        String text = screenTextOf(page);
        System.out.println("=== home featured goods ===\n" + text);
        assertTrue(text, text.contains("项目介绍"));
        // Add to cart toasts success, buy opens settlement, and the like area opens the hotline
        // dialog.
        tap(page.findViewById(R.id.goods_detial_add));
        assertToast("加入购物车成功");
        tap(page.findViewById(R.id.goods_detial_buy));
        next(main, SettlementGoodsActivity.class);
        tap(page.findViewById(R.id.goods_detial_rl_like));
        String call = screenTextOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(call, call.contains("拨打400-800-1234热线"));
    }

    /** What the goods pages post (encrypted like the app does): the user's earlier action, as a precondition. */
    private static void appPost(String path, String json) throws Exception {
        // One fixed key is used for both steps: the JSON is encrypted with it, and the key itself
        // is encrypted with the RSA public key, matching the app's own request form.
        String key = "0123456789abcdef";
        okhttp3.RequestBody body = new okhttp3.FormBody.Builder()
                .add("data", com.quaratra.praise.utils.AESUtils.encryptData(key, json))
                .add("key", com.quaratra.praise.utils.RSAUtils.encryptByPublicKey(key)).build();
        // Uses the client from OkHttpUtils and a synchronous execute, so the seed has reached the
        // server before the test goes on.
        okhttp3.Response response = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().newCall(
                new okhttp3.Request.Builder().url("http://api.shop.example" + path).post(body).build()).execute();
        // The response body is the failure message, so a refused seed shows why.
        assertTrue(response.body().string(), response.isSuccessful());
    }
}
