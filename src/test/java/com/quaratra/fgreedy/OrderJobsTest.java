/*
 * Drives the app's order screens under Robolectric against StubServer, with user 10001 logged in.
 * Each test builds an activity, calls idle() so its requests can answer, then checks the screen
 * text, the next started intent, the latest dialog or the latest toast. Flows are chained by
 * clicking a view and taking the started screen with nextScreen, so one test runs from a list
 * through a detail to logistics or a refund. The before and after hooks both reset one static
 * flag, ButterKnife's enabled, and click idles the main looper for the same flag. settle replaces
 * idle() where a list refreshes after a delay.
 */
package com.quaratra.fgreedy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.quaratra.fgreedy.ui.activity.MineConvertOrderDetailActivity;
import com.quaratra.fgreedy.ui.activity.MineLogicalDetialActivity;
import com.quaratra.fgreedy.ui.activity.MineOrderActivity;
import com.quaratra.fgreedy.ui.activity.MineOrderDetailActivity;
import com.quaratra.fgreedy.ui.activity.MineRefundDetailActivity;
import com.quaratra.fgreedy.ui.activity.MineRefundListActivity;
import com.quaratra.fgreedy.ui.activity.MyConvertOrderActivity;
import com.quaratra.fgreedy.ui.activity.MyOrderAActivity;
import com.quaratra.fgreedy.ui.activity.PeriheryGoodOrderListActivity;
import com.quaratra.fgreedy.ui.activity.SaleOrderDetailActivity;
import com.quaratra.fgreedy.ui.activity.mBespeaksActivity;
import com.quaratra.fgreedy.ui.fragment.FreeGoodOrderFrag;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.praise.dialog.ReserSucDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders: exchange/Sf orders, refunds, order overview, nearby/free-gift orders, booking a doctor.
 */
@RunWith(AppTestRunner.class)
public class OrderJobsTest extends AppTest {

    /**
     * Runs before each test: it resets StubServer, stores uid 10001 so the screens load as that
     * user, and clears the click flag in case a test in another class left it off.
     */
    @Before
    public void loggedIn() throws Exception {
        StubServer.reset();
        UserUtils.getInstance().saveUid("10001");
        enableClicks();
    }

    /**
     * ButterKnife re-enables clicks by a post to the main looper; a test that ends right after a click leaves
     * that post unrun (Robolectric drops it), and every later click, in any test class, would be ignored.
     */
    @After
    public void enableClicks() throws Exception {
        // The flag is a private static field, so it is set by reflection with a null receiver. If
        // the field is absent, getDeclaredField throws NoSuchFieldException and every test fails
        // in setup.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets the lists' delayed refreshes (postDelayed 500 ms) run, then waits for their requests. */
    private static void settle() {
        // 600 ms is just past the 500 ms delay, so idleFor reaches the posted refresh. A step
        // under 500 ms would not run it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();
    }

    /** ButterKnife ignores a second click until the main looper has run once. */
    private static void click(Activity activity, int id) {
        // Runs pending main-looper tasks before the click, including the re-enable post left by
        // the previous click. Nothing is idled after the click, so callers call idle() themselves
        // when the click starts a request.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Builds an Intent aimed at cls with one string extra. Callers chain putExtra when they need
     * more extras.
     */
    private static Intent intent(Class<?> cls, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
    }

    /**
     * Returns null when no dialog has been shown, and the caller's getTv call then throws. Any
     * other dialog type fails the cast.
     */
    private static CustomNormalContentDialog confirmDialog() {
        return (CustomNormalContentDialog) ShadowDialog.getLatestDialog();
    }

    /** The overview counts orders by state and kind, and its rows open the lists. */
    @Test
    public void overviewCountsOrdersAndOpensTheLists() {
        // setup() takes the activity through create, start and resume. idle() then lets the count
        // request answer before the badges are read.
        MyOrderAActivity overview = Robolectric.buildActivity(MyOrderAActivity.class).setup().get();
        idle();
        print("order overview", overview);
        // Each count pairs with the id at the same index in ids, so both arrays must stay eight
        // long and in the order of the labels on the right.
        String[] expected = {"1", "1", "0", "0", "1", "1", "1", "1"};  // 待付款 待预约 待核销 待评价 已完成 补贴 Sf 周边
        int[] ids = {R.id.tv_title_1_2, R.id.tv_title_2_2, R.id.tv_title_3_2, R.id.tv_title_4_2, R.id.tv_title_5_2,
                R.id.tv_title_6_2, R.id.tv_title_7_2, R.id.tv_title_8_2};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((android.widget.TextView) overview.findViewById(ids[i])).getText().toString());
        }

        // getNextStartedActivity consumes one intent per call, so each assertion sees only the
        // intent from the click just above it. Row 1 carries both a page number and a title, while
        // row 7 carries a goodsType string.
        click(overview, R.id.rl_order_all_1);
        Intent unpaid = shadowOf(overview).getNextStartedActivity();
        assertEquals(MineOrderActivity.class.getName(), unpaid.getComponent().getClassName());
        assertEquals(1, unpaid.getIntExtra("page", -1));
        assertEquals("待付款", unpaid.getStringExtra("title"));
        click(overview, R.id.rl_order_all_7);
        Intent sf = shadowOf(overview).getNextStartedActivity();
        assertEquals(MyConvertOrderActivity.class.getName(), sf.getComponent().getClassName());
        assertEquals("3", sf.getStringExtra("goodsType"));
        click(overview, R.id.rl_order_all_8);
        assertEquals(PeriheryGoodOrderListActivity.class.getName(), shadowOf(overview).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sf order list -> order detail -> logistics; confirming receipt from the detail. */
    @Test
    public void sfOrderListDetailLogisticsAndConfirmReceipt() {
        // goodsType 3 selects the Sf list. The same activity with goodsType 1 shows the 补贴 list in
        // the next test.
        Intent list = intent(MyConvertOrderActivity.class, "goodsType", "3").putExtra("title", "订单列表");
        MyConvertOrderActivity orders = Robolectric.buildActivity(MyConvertOrderActivity.class, list).setup().get();
        idle();
        print("Sf orders", orders);
        String text = screenText(orders);
        assertTrue(text.contains("自营·医用修复面膜") && text.contains("FG2026110300013") && text.contains("待收货"));

        AdapterView<?> goods = orders.findViewById(R.id.gridView);
        // Clicks adapter position 0 with its child view, which exists only because setup and
        // idle() have laid out the grid.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        MineConvertOrderDetailActivity detail = nextScreen(orders, MineConvertOrderDetailActivity.class);
        print("Sf order detail", detail);
        text = screenText(detail);
        assertTrue(text.contains("待收货") && text.contains("收货地址：上海市 上海市 黄浦区南京东路1号") && text.contains("【上海】快件已到达黄浦区营业点"));

        // On an order in the 待收货 state, this id carries the logistics action. The same id cancels
        // the order on the unpaid detail in the next test.
        click(detail, R.id.order_detial_delete);  // "查看物流"
        MineLogicalDetialActivity logistics = nextScreen(detail, MineLogicalDetialActivity.class);
        print("logistics", logistics);
        text = screenText(logistics);
        assertTrue(text.contains("顺丰速运") && text.contains("SF1300000013") && text.contains("【上海】商家已发货，快件已揽收"));

        // Robolectric keeps the detail alive after logistics opens, so the test can go on clicking
        // it. The confirm sends the receipt request, and idle() lets it answer before the toast is
        // read.
        click(detail, R.id.order_detial_pay);  // "确认收货"
        confirmDialog().getTvConfirm().performClick();
        idle();
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // The detail is rebuilt from the same intent so that its state is read back from
        // StubServer. This shows that the server recorded the change, not just that a label was
        // updated.
        MineConvertOrderDetailActivity again = Robolectric.buildActivity(MineConvertOrderDetailActivity.class, detail.getIntent()).setup().get();
        idle();
        assertTrue(screenText(again).contains("待评价"));
    }

    /** An unpaid exchange (补贴) order is cancelled from its detail. */
    @Test
    public void exchangeOrderCancelledFromItsDetail() {
        Intent list = intent(MyConvertOrderActivity.class, "goodsType", "1").putExtra("title", "我的补贴");
        MyConvertOrderActivity orders = Robolectric.buildActivity(MyConvertOrderActivity.class, list).setup().get();
        idle();
        String text = screenText(orders);
        assertTrue(text.contains("玻尿酸补水面膜10片") && text.contains("待付款"));
        AdapterView<?> goods = orders.findViewById(R.id.gridView);
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        MineConvertOrderDetailActivity detail = nextScreen(orders, MineConvertOrderDetailActivity.class);
        print("exchange order detail", detail);
        assertTrue(screenText(detail).contains("订单还没有支付，快去结算吧"));

        click(detail, R.id.order_detial_delete);  // "取消订单"
        assertEquals("确定取消订单后，可在详情里重新下单", confirmDialog().getTvContent().getText().toString());
        confirmDialog().getTvConfirm().performClick();
        idle();
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // settle runs the main looper past delayed posts before the finish is checked. idle()
        // alone is not used at this point.
        settle();
        assertTrue(detail.isFinishing());
    }

    /** Refund from a paid order's detail, then the refund list shows it. */
    @Test
    public void refundFromOrderDetailShowsInRefundList() {
        // orderId 2 with flag 3 opens the paid order. openBooking below opens the same order.
        MineOrderDetailActivity detail = Robolectric.buildActivity(MineOrderDetailActivity.class,
                intent(MineOrderDetailActivity.class, "orderId", "2").putExtra("flag", 3)).setup().get();
        idle();
        click(detail, R.id.tv_refund);
        assertEquals("退款将在3个工作日内原路退回", confirmDialog().getTvContent().getText().toString());
        confirmDialog().getTvConfirm().performClick();
        // The refund form is taken straight after the confirm, with no idle() in between.
        MineRefundDetailActivity refund = nextScreen(detail, MineRefundDetailActivity.class);
        print("refund", refund);
        assertTrue(screenText(refund).contains("计划有变，不想做了"));

        ((RecyclerView) refund.findViewById(R.id.refund_list_recyclerview)).getChildAt(0).findViewById(R.id.refund_dialog_rl_).performClick();
        ((RecyclerView) refund.findViewById(R.id.refund_list_recyclerview2)).getChildAt(1).findViewById(R.id.refund_dialog_rl_).performClick();
        // Submits only after both lists have a pick: the first row of the reasons and the second
        // row of the detailed reasons. The next test shows the toast for each pick that is
        // missing.
        click(refund, R.id.tv_buttom);
        assertEquals("是否申请退款？", confirmDialog().getTvContent().getText().toString());
        confirmDialog().getTvConfirm().performClick();
        idle();
        assertEquals("退款申请已提交，请耐心等待审核", ShadowToast.getTextOfLatestToast());

        // Built fresh with no extras, the refund list must show the order just refunded in the 退款中
        // state.
        MineRefundListActivity refunds = Robolectric.buildActivity(MineRefundListActivity.class).setup().get();
        idle();
        print("refunds", refunds);
        String text = screenText(refunds);
        assertTrue(text.contains("冷光牙齿美白") && text.contains("FG2026110200012") && text.contains("退款中"));
    }

    /** Refund checks: both a reason and a detailed reason must be picked. */
    @Test
    public void refundNeedsAReasonAndADetailedReason() {
        MineRefundDetailActivity refund = Robolectric.buildActivity(MineRefundDetailActivity.class,
                intent(MineRefundDetailActivity.class, "orderId", "2")).setup().get();
        idle();
        // With nothing picked, the reason check fires first. After a reason alone is picked, the
        // detailed-reason check fires, which shows the order of the two checks.
        click(refund, R.id.tv_buttom);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) refund.findViewById(R.id.refund_list_recyclerview)).getChildAt(1).findViewById(R.id.refund_dialog_rl_).performClick();
        click(refund, R.id.tv_buttom);
        assertEquals("请选择具体退款原因", ShadowToast.getTextOfLatestToast());
    }

    /** Nearby orders by state, free-gift orders and a free-gift order's detail with its logistics. */
    @Test
    public void nearbyAndFreeGiftOrderRecords() {
        // goodsType 5 selects nearby orders. settle runs after setup and again after paging so
        // that each page's delayed refresh can load.
        PeriheryGoodOrderListActivity nearby = Robolectric.buildActivity(PeriheryGoodOrderListActivity.class,
                intent(PeriheryGoodOrderListActivity.class, "goodsType", "5")).setup().get();
        settle();
        ((ViewPager) nearby.findViewById(R.id.viewpager)).setCurrentItem(1);  // 待使用
        settle();
        print("nearby orders, 待使用", nearby);
        String text = screenText(nearby);
        assertTrue(text.contains("周边·精品咖啡双人套餐") && text.contains("FG2026110500015"));

        // nothing in the app hosts the free-gift order list: shown here in a bare activity
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists before settle runs its
        // delayed load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FreeGoodOrderFrag.newInstance()).commitNow();
        settle();
        print("free-gift orders", host);
        assertTrue(screenText(host).contains("注册礼·洁面小样"));
        // findViewById returns the first matching row in the hierarchy, which is the first order.
        host.findViewById(R.id.rl_order_item).performClick();
        SaleOrderDetailActivity detail = nextScreen(host, SaleOrderDetailActivity.class);
        print("free-gift order detail", detail);
        text = screenText(detail);
        assertTrue(text.contains("FG2026110600016") && text.contains("南京东路1号"));
        // Logistics opens from the free-gift detail through its own row id, not through a button
        // as on the Sf detail.
        click(detail, R.id.order_detial_rl_logistic);
        MineLogicalDetialActivity logistics = nextScreen(detail, MineLogicalDetialActivity.class);
        assertTrue(screenText(logistics).contains("SF1300000016"));
    }

    /** The booking screen of paid order 2, opened from its detail's "预约". */
    private static mBespeaksActivity openBooking() {
        // Builds a new detail on every call, so the tests that use it share no activity. On this
        // paid order, the button with pay in its id acts as the booking entry.
        MineOrderDetailActivity detail = Robolectric.buildActivity(MineOrderDetailActivity.class,
                intent(MineOrderDetailActivity.class, "orderId", "2").putExtra("flag", 3)).setup().get();
        idle();
        click(detail, R.id.order_detial_pay);  // "预约"
        mBespeaksActivity book = nextScreen(detail, mBespeaksActivity.class);
        return book;
    }

    /** Book a doctor for a paid order; the success reaches the open order list. */
    @Test
    public void bookADoctorForAPaidOrder() {
        // The order list is opened at page 2 before booking so that it is alive to receive the
        // success. The last two asserts check that it moved.
        MineOrderActivity orderList = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class).putExtra("page", 2)).setup().get();
        idle();
        mBespeaksActivity book = openBooking();
        print("booking", book);
        String text = screenText(book);
        assertTrue(text.contains("冷光牙齿美白") && text.contains("上海华美口腔门诊部") && text.contains("可预约"));

        // Submitting before a slot is chosen is refused with a toast, and no request is made.
        click(book, R.id.btn_withdraw_pic);
        assertEquals("请选择医生档期", ShadowToast.getTextOfLatestToast());

        RecyclerView doctors = book.findViewById(R.id.doctor_recyclerview);
        // Slots are a nested RecyclerView inside the first doctor's row. Its first child is the
        // slot that the success dialog later shows as 09:00-12:00.
        RecyclerView slots = doctors.getChildAt(0).findViewById(R.id.rv_flight_doctor_time);
        slots.getChildAt(0).performClick();
        click(book, R.id.btn_withdraw_pic);
        idle();
        ReserSucDialog done = (ReserSucDialog) ShadowDialog.getLatestDialog();
        assertEquals("09:00-12:00", done.getTime().getText().toString());
        // Closing the success dialog finishes the booking screen. Once the looper runs, the open
        // list switches to the title 待核销 and to page 3.
        done.rlClose().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(book.isFinishing());
        assertEquals("待核销", ((android.widget.TextView) orderList.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(3, ((ViewPager) orderList.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** Another month's days replace this month's: its last day can be picked. */
    @Test
    public void bookingInAnotherMonth() {
        mBespeaksActivity book = openBooking();
        click(book, R.id.tv_choose_date);
        // The picker is a dialog, so its OK button is looked up in the dialog's own view tree and
        // not in the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();  // the picker starts on next month
        idle();
        RecyclerView dates = book.findViewById(R.id.date_recyclerview);
        // Walks back from the end: with n days, the first position tried is n-1. Each step scrolls
        // first, because findViewHolderForAdapterPosition returns null for a position that is not
        // laid out.
        int day = dates.getAdapter().getItemCount();
        View item;
        do {  // its last bookable day
            dates.scrollToPosition(--day);
            idle();
            item = dates.findViewHolderForAdapterPosition(day).itemView;
        } while (!"可预约".equals(((android.widget.TextView) item.findViewById(R.id.tv_filght_state)).getText().toString()));
        item.performClick();
        settle();
        // The holder is looked up again after settle because the click may rebind the views. A
        // visible iv_choose_light marks the picked day.
        assertEquals(View.VISIBLE, dates.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.iv_choose_light).getVisibility());
    }
}
