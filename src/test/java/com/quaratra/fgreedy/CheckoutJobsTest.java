/*
 * Drives the mall checkout, exchange and postage orders, the order list and the order detail end
 * to end under Robolectric against the seeded StubServer. Each test opens a screen through the
 * app's own intent helpers or a hand-built intent. It then pops the intent that screen started
 * from the shadow application or activity and builds the next activity from it, so the order of
 * clicks, idles and intent reads matters. StubServer's static state and the user id kept in
 * UserUtils are shared across every screen of a test, and setUp resets them before each one.
 * Clicks go through a helper that clears SecondClickUtils' throttle first.
 */
package com.quaratra.fgreedy;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.fgreedy.ui.activity.ConfirmOrderActivity;
import com.quaratra.fgreedy.ui.activity.ConvertPayResultActivity;
import com.quaratra.fgreedy.ui.activity.GoodsDetailsActivity;
import com.quaratra.fgreedy.ui.activity.GoodsPreOrderActivity;
import com.quaratra.fgreedy.ui.activity.HospDetailsActivity;
import com.quaratra.fgreedy.ui.activity.MineOrderActivity;
import com.quaratra.fgreedy.ui.activity.MineOrderDetailActivity;
import com.quaratra.fgreedy.ui.activity.MyConvertOrderActivity;
import com.quaratra.fgreedy.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.fgreedy.ui.activity.PreOrderResultActivity;
import com.quaratra.fgreedy.ui.activity.SettlementConvertGoodsActivity;
import com.quaratra.fgreedy.ui.activity.SettlementGoodsActivity;
import com.quaratra.fgreedy.ui.fragment.MineOrderFrag;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.SecondClickUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.view.MineOrderPayDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.praise.widget.dialog.DiscountDocDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settle and pay a mall order, exchange / Sf order with balance and coupon, the mall order list,
 * the mall order detail. Payment ends unpaid here (ChinaUMS stand-in answers "1000"; payChannel 1 in the seed).
 */
@RunWith(AppTestRunner.class)
public class CheckoutJobsTest extends AppTest {

    /**
     * Context for the intent helpers. IntentUtils starts its activities from this application, so
     * next() reads them from the application's shadow rather than from any activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Puts the seed back so cancelled orders, spent coupons and claimed gifts from one test
        // never reach the next.
        StubServer.reset();
        UserUtils.getInstance().saveIsFirstDirect(false);
        // Uid 10001 is the seeded user with an address, balance and coupon; tests switch to 10002
        // when they need a user without an address.
        UserUtils.getInstance().saveUid("10001");
    }

    // ------------------------------------------------------------------ settle and pay a mall order

    @Test
    public void buyNowOrderEndsUnpaidAndWaitsInTheOrderList() {
        // goods detail "立即购买" for 水光针补水套餐 (goods 2, ¥680)
        IntentUtils.IntentToGoodsOrder(app, "2", null, "1", "0", "1", null);
        // The settle intent must be popped with next() before anything else is started, because
        // getNextStartedActivity consumes the queue in order.
        SettlementGoodsActivity settle = start(SettlementGoodsActivity.class, next());
        String screen = screenText(settle);
        // The screen text is the assertion message, so a failure prints everything the settlement
        // showed.
        assertTrue(screen, screen.contains("680.00") && screen.contains("共1个") && screen.contains("上海市 上海市 黄浦区南京东路1号"));

        click(settle, R.id.frag_cart_tv_solve); // 微信 (default) -> ChinaUMS, unpaid
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent orders = shadowOf(settle).getNextStartedActivity();
        assertEquals(MineOrderActivity.class.getName(), orders.getComponent().getClassName());

        MineOrderActivity list = start(MineOrderActivity.class, orders);
        // Tab 0, first order: the order just made is expected to lead the list.
        String first = texts(orderRow(list, 0, 0));
        assertTrue(first, first.contains("待付款") && first.contains("680.00") && first.contains("水光针补水套餐"));
    }

    @Test
    public void cartSettlementKeepsCartQuantitiesAndAlipayQueryShowsUnpaid() {
        Intent detail = new Intent(app, GoodsDetailsActivity.class);
        detail.putExtra("goodsId", "2");
        detail.putExtra("goodsType", "0");
        detail.putExtra("hospitalId", "1");
        GoodsDetailsActivity goods = start(GoodsDetailsActivity.class, detail);
        // Two taps add goods 2 to the cart twice, which gives the quantity 2 and the 2 × 680 =
        // 1360.00 total checked below.
        click(goods, R.id.goods_detial_add);
        click(goods, R.id.goods_detial_add);

        Intent cartTab = new Intent(app, MainActivity.class);
        // The extra is the string "3", not an int, and it opens the cart tab.
        cartTab.putExtra("page", "3");
        MainActivity main = start(MainActivity.class, cartTab);
        // Ticks the cart rows; settling must then carry a non-empty cartIds extra into the
        // settlement intent.
        click(main, R.id.shopping_cart_check);
        click(main, R.id.frag_cart_tv_solve);
        Intent settleIntent = next();
        assertTrue(settleIntent.getStringExtra("cartIds").length() > 0);

        // Registered before the screen is built, so the pay-time package check finds the app;
        // without it the flow stops at the toast tested in settlementChecksAddressAndAlipay.
        installAlipay();
        // The controller is kept, not just the activity, so the return from the payment app can be
        // replayed with pause and resume.
        ActivityController<SettlementGoodsActivity> c = Robolectric.buildActivity(SettlementGoodsActivity.class, settleIntent).setup();
        idle();
        SettlementGoodsActivity settle = c.get();
        String screen = screenText(settle);
        assertTrue(screen, screen.contains("1360.00") && screen.contains("共2个"));

        click(settle, R.id.rl_alipay_cart_cb);
        click(settle, R.id.frag_cart_tv_solve);
        // Pops the payment app's launch so that the later read gets the order list intent queued
        // after the query.
        shadowOf(settle).getNextStartedActivity();
        // back from Alipay: the screen asks /app/order/payQuery, which answers unpaid
        ShadowToast.reset();
        // The resume is what sends the payment query; no click is involved.
        c.pause().resume();
        idle();
        assertTrue(ShadowToast.showedToast("支付失败"));
        assertEquals(MineOrderActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settlementChecksAddressAndAlipay() {
        IntentUtils.IntentToGoodsOrder(app, "2", null, "1", "0", "1", null);
        SettlementGoodsActivity settle = start(SettlementGoodsActivity.class, next());
        click(settle, R.id.rl_alipay_cart_cb);
        click(settle, R.id.frag_cart_tv_solve);
        // The settlement was built without installAlipay, so choosing that method only toasts and
        // starts nothing.
        assertEquals("您还未安装支付宝哦~", ShadowToast.getTextOfLatestToast());

        UserUtils.getInstance().saveUid("10002"); // no address
        IntentUtils.IntentToGoodsOrder(app, "2", null, "1", "0", "1", null);
        settle = start(SettlementGoodsActivity.class, next());
        click(settle, R.id.frag_cart_tv_solve);
        assertEquals("您还没有地址，请先去添加地址！", ShadowToast.getTextOfLatestToast());
        // Without an address nothing is started at all, not even the order list.
        assertNull(shadowOf(settle).getNextStartedActivity());
    }

    @Test
    public void freeGiftOrderEndsUnpaidAndIsClaimedOnce() {
        // free gift detail "立即领取" opens the pre-order screen of 免费领·补水小样 (goods 401, ¥9.90)
        IntentUtils.IntentToOrderGoods(app, "401", "4");
        Intent intent = next();
        installAlipay();
        ActivityController<GoodsPreOrderActivity> c = Robolectric.buildActivity(GoodsPreOrderActivity.class, intent).setup();
        idle();
        assertTrue(screenText(c.get()).contains("9.90"));
        click(c.get(), R.id.rl_alipay_cart_cb);
        click(c.get(), R.id.frag_cart_tv_solve); // order made, ChinaUMS answers unpaid
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        c.pause().resume(); // back from Alipay: /app/order/payQuery (the page reloads at about the same time)
        idle();
        assertTrue(ShadowToast.showedToast("支付失败"));

        // Reuses the same intent. The order made above exists on the server for this user, so
        // opening the pre-order screen again only toasts.
        start(GoodsPreOrderActivity.class, intent);
        assertEquals("您已领取过该商品", ShadowToast.getTextOfLatestToast());

        // a paid pre-order's result page: 查看订单 opens the order list
        PreOrderResultActivity result = start(PreOrderResultActivity.class, new Intent(app, PreOrderResultActivity.class));
        click(result, R.id.tv_to_orderList);
        assertEquals(MineOrderActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ exchange / Sf order

    @Test
    public void exchangeOrderTotalsReflectCouponAndBalance() {
        // 玻尿酸补水面膜 (goods 101, ¥59, up to ¥30 by coupon); user has ¥300 balance, ¥120 coupon
        ConfirmOrderActivity confirm = confirmFor("101", "1");
        // Before any switch the total is the full 59.00 price.
        assertEquals("59.00", text(confirm, R.id.tv_amount_pic));

        click(confirm, R.id.settlement_cashCoupon_switch_btn);
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule instanceof DiscountDocDialog);
        // The coupon cap is 30.00 even though the user holds 120.00.
        assertEquals("本单可使用现金券抵扣¥30.00", ((DiscountDocDialog) rule).getDesc().getText().toString());
        // Waits out the total's animation so the text has its final value.
        settleAnimations();
        // 59.00 − 30.00 coupon = 29.00.
        assertEquals("29.00", text(confirm, R.id.tv_amount_pic));

        click(confirm, R.id.confrim_pay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent orders = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MyConvertOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The goods type passes through to the exchange order list.
        assertEquals("1", orders.getStringExtra("goodsType"));

        // the coupon went into that order; the balance pays the whole next one
        confirm = confirmFor("101", "1");
        // 120.00 − 30.00 used by the unpaid order = 90.00 left.
        assertTrue(screenText(confirm).contains("现金券余额¥90.00"));
        click(confirm, R.id.settlement_cart_switch_btn);
        settleAnimations();
        // The balance of 300.00 covers the whole 59.00, so 0.00 remains to pay.
        assertEquals("0.00", text(confirm, R.id.tv_amount_pic));
        click(confirm, R.id.confrim_pay);
        // The success toast and result screen come one second of main-looper time after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ConvertPayResultActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // 300.00 − 59.00 = 241.00 balance, read from a fresh confirm screen.
        assertEquals("241.00", text(confirmFor("101", "1"), R.id.tv_cash_pics));
    }

    @Test
    public void sfOrderPaysPriceWithPostageWithoutDeductionsAndNeedsAnAddress() {
        // 128 + 8 postage = 136.00, with no deduction rows offered.
        ConfirmOrderActivity confirm = confirmFor("301", "3"); // ¥128 + ¥8 postage
        assertEquals("136.00", text(confirm, R.id.tv_amount_pic));
        assertFalse(confirm.findViewById(R.id.rl_overage).isShown());
        assertFalse(confirm.findViewById(R.id.rl_cashCoupon).isShown());
        click(confirm, R.id.confrim_pay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // goodsType "3" reaches the order list intent.
        assertEquals("3", shadowOf(confirm).getNextStartedActivity().getStringExtra("goodsType"));

        UserUtils.getInstance().saveUid("10002");
        IntentUtils.IntentToConvertGoodsOrder(app, "301", null, "1", "3", null, null);
        // Only the settlement step is needed; the address check fires there, before any confirm
        // screen.
        SettlementConvertGoodsActivity settle = start(SettlementConvertGoodsActivity.class, next());
        click(settle, R.id.frag_cart_tv_solve);
        assertEquals("您还没有地址，请先去添加地址！", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ the mall order list

    @Test
    public void orderTabsListTheirStatesAndCancelMovesTheOrder() {
        Intent intent = new Intent(app, MineOrderActivity.class);
        // The extra is an int 0, selecting the first tab.
        intent.putExtra("page", 0);
        MineOrderActivity list = start(MineOrderActivity.class, intent);
        ViewPager pager = list.findViewById(R.id.viewpager);
        // The first tab lists all three seeded orders of this user.
        assertEquals(3, orderCount(list, 0));
        // Expected status per tab index. Null means the tab lists no orders, and index 0 is unused
        // because the loop starts at 1.
        String[] expect = {null, "待付款", "待发货", null, null};
        for (int tab = 1; tab < 5; tab++) {
            pager.setCurrentItem(tab);
            // Each page change needs an idle so the tab's fragment loads its orders.
            idle();
            if (expect[tab] == null) {
                assertEquals(0, orderCount(list, tab));
            } else {
                assertEquals(1, orderCount(list, tab));
                assertTrue(texts(orderRow(list, tab, 0)).contains(expect[tab]));
            }
        }

        pager.setCurrentItem(1);
        idle();
        // On an unpaid row this button cancels the order.
        click(orderRow(list, 1, 0).findViewById(R.id.pay_bottom_check)); // 取消订单
        CustomNormalContentDialog confirm = (CustomNormalContentDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认取消该订单吗?", confirm.getTvTitle().getText().toString());
        click(confirm.getTvConfirm());
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        // The cancelled order leaves the unpaid tab at once, with no refresh.
        assertEquals(0, orderCount(list, 1));
        pager.setCurrentItem(0);
        ((MineOrderFrag) fragment(list, 0)).doRefresh(); // pull to refresh
        idle();
        assertTrue(texts(orderRow(list, 0, 2)).contains("已取消"));
    }

    @Test
    public void completedTabAndPayFromTheList() {
        Intent intent = new Intent(app, MineOrderActivity.class);
        intent.putExtra("page", 4);
        // With tag 1 the last tab lists finished orders.
        intent.putExtra("tag", 1); // last tab reads 已完成
        MineOrderActivity list = start(MineOrderActivity.class, intent);
        assertEquals(1, orderCount(list, 4));
        assertTrue(texts(orderRow(list, 4, 0)).contains("已完成"));

        installAlipay();
        ViewPager pager = list.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        idle();
        click(orderRow(list, 1, 0).findViewById(R.id.pay_bottom_pay)); // 立即支付
        MineOrderPayDialog pay = (MineOrderPayDialog) ShadowDialog.getLatestDialog();
        click(pay.getBtnFinish()); // 支付宝 (first) -> ChinaUMS, unpaid
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment leaves the order in the unpaid tab.
        assertEquals(1, orderCount(list, 1));
    }

    @Test
    public void reviewAndDeleteFromTheList() {
        // Each advanceOrder moves the seeded order one state along.
        StubServer.advanceOrder("FG2026110200012"); // 待发货 -> 待收货 (used at the hospital)
        StubServer.advanceOrder("FG2026110200012"); // -> 待评价
        Intent intent = new Intent(app, MineOrderActivity.class);
        intent.putExtra("page", 4);
        MineOrderActivity list = start(MineOrderActivity.class, intent);
        View row = orderRow(list, 4, 0);
        assertTrue(texts(row).contains("待评价"));
        click(row.findViewById(R.id.pay_bottom_pay)); // 立即评价
        Intent review = shadowOf(list).getNextStartedActivity();
        assertEquals(PostJudgeGoodsActivity.class.getName(), review.getComponent().getClassName());
        // The review screen gets the order's id "2", not its order number.
        assertEquals("2", review.getStringExtra("orderId"));

        ViewPager pager = list.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        idle();
        // Position 0 after the change of tabs is the finished order, since rows come newest first.
        row = orderRow(list, 0, 0); // newest first: the 已完成 order
        assertTrue(texts(row).contains("已完成"));
        click(row.findViewById(R.id.pay_bottom_pay)); // 删除订单
        click(((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm());
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
        ((MineOrderFrag) fragment(list, 0)).doRefresh(); // pull to refresh
        idle();
        // After deleting and refreshing, the first tab drops from 3 orders to 2.
        assertEquals(2, orderCount(list, 0));
    }

    // ------------------------------------------------------------------ the mall order detail

    @Test
    public void orderDetailShowsTheOrderAndCancelsIt() {
        MineOrderDetailActivity detail = detail("1");
        String screen = screenText(detail);
        assertTrue(screen, screen.contains("待付款") && screen.contains("FG2026110100011") && screen.contains("680.00")
                && screen.contains("收货地址：上海市 上海市 黄浦区南京东路1号") && screen.contains("立即支付"));

        click(detail, R.id.order_detial_delete);
        CustomNormalContentDialog confirm = (CustomNormalContentDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定取消订单后，可在商品详情里重新下单", confirm.getTvContent().getText().toString());
        click(confirm.getTvConfirm());
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // The detail closes itself only after a delayed post, so a second of looper time passes
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(detail.isFinishing());

        // A fresh detail screen re-reads the order from the server and no longer offers payment.
        screen = screenText(detail("1"));
        assertTrue(screen, screen.contains("已取消") && !screen.contains("立即支付"));
    }

    @Test
    public void orderDetailPaysUnpaidAndOtherStatesOfferTheirActions() {
        installAlipay();
        // The controller is kept for the pause and resume that replay the return from the payment
        // app.
        ActivityController<MineOrderDetailActivity> c = Robolectric.buildActivity(MineOrderDetailActivity.class, detailIntent("1")).setup();
        idle();
        MineOrderDetailActivity detail = c.get();
        click(detail, R.id.order_detial_pay);
        MineOrderPayDialog pay = (MineOrderPayDialog) ShadowDialog.getLatestDialog();
        click(pay.getBtnFinish()); // 支付宝 -> ChinaUMS
        ShadowToast.reset();
        c.pause().resume(); // back from Alipay: /app/order/payQuery
        idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.tv_copy_order_num);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // The screen checks the hospital with the server before starting its detail, hence the
        // idle inside click.
        click(detail, R.id.frag_mine_shop_detail); // the hospital row, checked with the server first
        Intent hospital = shadowOf(detail).getNextStartedActivity();
        assertEquals(HospDetailsActivity.class.getName(), hospital.getComponent().getClassName());
        assertEquals("1", hospital.getStringExtra("hospitalId"));

        // For the awaiting-shipment order, the pay button is hidden.
        assertFalse(detail("2").findViewById(R.id.order_detial_pay).isShown()); // 待发货: nothing to do
        StubServer.advanceOrder("FG2026110200012"); // shipped
        MineOrderDetailActivity shipped = detail("2");
        // After one advance, the same button becomes the receipt confirmation.
        assertEquals("确认收货", text(shipped, R.id.order_detial_pay));
        click(shipped, R.id.order_detial_pay);
        click(((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm());
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Confirming receipt moves the order on to awaiting review.
        assertTrue(screenText(detail("2")).contains("待评价"));
    }

    // ------------------------------------------------------------------ helpers

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Runs the full create, start and resume setup, then idles so the screen's requests have
        // answered before the caller reads views.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private Intent next() {
        // Returns null when the application started nothing since the last read.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Settlement screen of an exchange / Sf goods as the detail screens open it, then its "结算". */
    private ConfirmOrderActivity confirmFor(String goodsId, String goodsType) {
        IntentUtils.IntentToConvertGoodsOrder(app, goodsId, null, "1", goodsType, null, null);
        SettlementConvertGoodsActivity settle = start(SettlementConvertGoodsActivity.class, next());
        click(settle, R.id.frag_cart_tv_solve);
        // The confirm screen is started by the settlement activity, not by the application, so its
        // intent is read from the activity's shadow.
        return start(ConfirmOrderActivity.class, shadowOf(settle).getNextStartedActivity());
    }

    private Intent detailIntent(String orderId) {
        Intent intent = new Intent(app, MineOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        // Every detail screen in these tests is opened with flag 1.
        intent.putExtra("flag", 1);
        return intent;
    }

    private MineOrderDetailActivity detail(String orderId) {
        return start(MineOrderDetailActivity.class, detailIntent(orderId));
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A user's click, a second after the last one (SecondClickUtils drops faster ones). */
    private static void click(View view) {
        // Setting zero makes any current time look far past the last click, so back-to-back clicks
        // in a test are never dropped.
        ReflectionHelpers.setStaticField(SecondClickUtils.class, "lastClickTime", 0L);
        view.performClick();
        idle();
    }

    private static void settleAnimations() {
        // Moves the main looper clock one second so animations and delayed posts finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        // The cast fails if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void installAlipay() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.eg.android.AlipayGphone";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Adds the package to the shadow package manager, so lookups of that package name succeed;
        // the ApplicationInfo carries the same name.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static Fragment fragment(MineOrderActivity list, int tab) {
        ViewPager pager = list.findViewById(R.id.viewpager);
        // Relies on the adapter returning the fragment instance the pager shows; otherwise mList
        // and getView would belong to another fragment.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /** Orders listed in the tab (the adapter shows recommendations when there are none). */
    private static int orderCount(MineOrderActivity list, int tab) {
        Fragment f = fragment(list, tab);
        // Counts the private mList instead of adapter items, because an empty tab still shows
        // rows.
        return ReflectionHelpers.<java.util.List<?>>getField(f, "mList").size();
    }

    /** The row of the tab's i-th order (position 0 of the list is the refresh header). */
    private static View orderRow(MineOrderActivity list, int tab, int i) {
        android.support.v7.widget.RecyclerView rv = fragment(list, tab).getView().findViewById(R.id.xrecyclerView);
        // A fixed 1080 × 20000 exact size lays out enough rows that a holder exists for the
        // requested position; an unbound position would make the lookup return null and the next
        // line throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        // The +1 skips the header at adapter position 0.
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collectTexts(view, sb);
        return sb.toString();
    }

    private static void collectTexts(View view, StringBuilder sb) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Depth-first order, one line per TextView, so callers can check with contains.
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
