/*
 * Robolectric tests that walk the hospital, shop-in-shop, doctor and exchange-mall screens against
 * StubServer. start() checks that an Intent targets the expected class, builds and sets up that
 * activity, records its controller and runs settle() so requests and delayed list refreshes
 * finish. closeScreens() destroys every recorded controller after each test. Navigation is read
 * from the activity's shadow (next) or from the application's (nextFromApp), whichever context the
 * code used to start it. row() finds a list row by its text and rowAt() by adapter position, so
 * taps reach the row's click handler rather than a child view.
 */
package com.quaratra.fgreedy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.fgreedy.ui.activity.ConverGoodListActivity;
import com.quaratra.fgreedy.ui.activity.ConfirmOrderActivity;
import com.quaratra.fgreedy.ui.activity.ConverSearchListActivity;
import com.quaratra.fgreedy.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.fgreedy.ui.activity.ConvertHomeListActivity;
import com.quaratra.fgreedy.ui.activity.ConvertPayResultActivity;
import com.quaratra.fgreedy.ui.activity.MyConvertOrderActivity;
import com.quaratra.fgreedy.ui.activity.ConvertsGoodsDetailActivity;
import com.quaratra.fgreedy.ui.activity.LoginActivity;
import com.quaratra.fgreedy.ui.activity.MineConverGoodListActivity;
import com.quaratra.fgreedy.ui.activity.DoctorDetailsActivity;
import com.quaratra.fgreedy.ui.activity.DoctorGoodListActivity;
import com.quaratra.fgreedy.ui.activity.DoctorPresentActivity;
import com.quaratra.fgreedy.ui.activity.HospDetailsActivity;
import com.quaratra.fgreedy.ui.activity.GoodsDetailsActivity;
import com.quaratra.fgreedy.ui.activity.HospSearchListActivity;
import com.quaratra.fgreedy.ui.activity.SearchActivity;
import com.quaratra.fgreedy.ui.activity.SettlementConvertGoodsActivity;
import com.quaratra.fgreedy.ui.activity.SmartStoreDetailsActivity;
import com.quaratra.fgreedy.ui.fragment.HospDetailFrags;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.widget.controller.dialog.PlimitPromptDialog;
import com.quaratra.fgreedy.utils.UserUtils;

import com.chinaums.pppay.unify.UnifyPayPlugin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hospitals, shop-in-shops, doctors, the exchange mall.
 */
@RunWith(AppTestRunner.class)
public class HospitalJobsTest extends AppTest {

    /**
     * IntentUtils calls in these tests get this context, so nextFromApp() reads the Intents they
     * build.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Only the server is reset here; tests that need a logged-in user save a uid themselves.
        StubServer.reset();
    }

    /** Answers the requests and runs the app's delayed refreshes (lists refresh 500 ms after pull). */
    private static void settle() {
        // Each round answers what is queued, then advances the looper a second, past the 500 ms
        // refresh delay; three rounds cover a response that schedules a refresh, which sends
        // another request, and so on up to three steps.
        for (int i = 0; i < 3; i++) {
            idle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        idle();
    }

    /** The screen the app asked for last (through a context of the application). */
    private Intent nextFromApp() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Kept in start order; closeScreens destroys them in the same order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Fails at once when navigation went to another screen, before an activity of the wrong
        // class is built.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // The controller is recorded before settle(), so a failure while settling still leaves it
        // for closeScreens to destroy.
        started.add(controller);
        settle();
        return controller.get();
    }

    /** Screens left open would still get the EventBus events (SelectProjectEvent) of the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            // Every recorded screen is taken through pause, stop and destroy, so none stays
            // resumed into the next test.
            controller.pause().stop().destroy();
        }
        // Runs what the destroys posted before the next test begins.
        idle();
    }

    /** A tap; ButterKnife takes the next tap only after the main looper ran. */
    private static void click(View view) {
        // performClick() returns false when the view has no click listener, so tapping the wrong
        // view, such as a row's text instead of the row, fails here.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The list row (a direct child of a RecyclerView) showing the text. */
    private static View row(View root, String text) {
        return row(root, text, RecyclerView.class);
    }

    /** The row of a list of the given class that shows the text. */
    private static View row(View root, String text, Class<?> listClass) {
        // findViewsWithText fills the list it is given; the anonymous list hands each match on to
        // hits.
        java.util.List<View> hits = new java.util.ArrayList<>();
        root.findViewsWithText(new java.util.ArrayList<View>() {
            @Override
            public boolean add(View v) {
                return hits.add(v);
            }
        }, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : hits) {
            View child = v;
            // Climbs from the matching view until its parent is an instance of listClass; the view
            // at that step is the row.
            while (child.getParent() instanceof View) {
                // Only a shown match counts, so copies on hidden pages are skipped.
                if (listClass.isInstance(child.getParent()) && v.isShown()) {
                    return child;
                }
                child = (View) child.getParent();
            }
        }
        // Throwing names the missing text instead of letting a null reach click().
        throw new AssertionError("no row shows " + text);
    }

    /** The row at an adapter position, scrolled into view. */
    private static View rowAt(RecyclerView list, int position) {
        View row = null;
        // Up to three scroll-and-settle attempts, as a row may need more layout passes before it
        // is attached; null if it never is.
        for (int i = 0; i < 3 && row == null; i++) {
            list.scrollToPosition(position);
            settle();
            row = list.getLayoutManager().findViewByPosition(position);
        }
        return row;
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void viewHospital() {
        IntentUtils.IntentToHospDeatils(app, "1");
        HospDetailsActivity hosp = start(HospDetailsActivity.class, nextFromApp());
        print("hospital", hosp);
        String text = screenText(hosp);
        assertTrue(text.contains("上海美莱医疗美容医院"));
        assertTrue(text.contains("上海市黄浦区西藏南路100号"));
        assertTrue(text.contains("王丽"));

        // 首页下半部: 项目 / 店中店 / 自营 分栏
        RecyclerView home = hosp.findViewById(R.id.main_recycler_view);
        home.scrollToPosition(1);
        settle();
        print("hospital tabs", hosp);
        text = screenText(hosp);
        assertTrue(text.contains("玻尿酸填充1ml"));      // 项目
        assertTrue(text.contains("美莱·皮肤管理中心"));  // 店中店
        // Back to the top so the address, doctor and album views used next are attached.
        home.scrollToPosition(0);
        settle();

        // 地址 -> 高德地图 (未安装) -> 提示并打开应用市场
        click(hosp.findViewById(R.id.tv_hosp_add_info));
        // No map app is installed, so the tap toasts and then opens the app-store details page for
        // the map app's package.
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        Intent market = next(hosp);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.autonavi.minimap", market.getDataString());

        // 医生头像 -> 医生详情
        RecyclerView doctors = hosp.findViewById(R.id.recyclerView);
        // The first child of the doctor strip is the first doctor shown.
        click(doctors.getChildAt(0));
        Intent doctor = next(hosp);
        assertEquals(DoctorDetailsActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("1", doctor.getStringExtra("doctorId"));
        // Hospital doctors go with doctorType "0"; the shop doctor in viewShopInShop goes with
        // "1".
        assertEquals("0", doctor.getStringExtra("doctorType"));

        // 医院相册
        click(hosp.findViewById(R.id.tv_hosp_photo_album));
        DoctorPresentActivity album = start(DoctorPresentActivity.class, next(hosp));
        print("album", album);
        // The album opens on page index 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) album.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView photos = null;
        for (android.support.v4.app.Fragment page : album.getSupportFragmentManager().getFragments()) {
            // The page is found by its "page" argument rather than by list order, so the photo
            // list read is page 2's.
            if (page instanceof HospDetailFrags && page.getArguments().getInt("page") == 2) {
                photos = page.getView().findViewById(R.id.environmentRecyclerView);
            }
        }
        assertEquals(2, photos.getAdapter().getItemCount()); // 两张环境照片

        // 全部项目 (SelectProjectEvent 1) -> 项目页
        click(hosp.findViewById(R.id.ll_to_project));
        settle();
        print("projects", hosp);
        text = screenText(hosp);
        assertTrue(text.contains("光子嫩肤全脸"));
        assertTrue(text.contains("水光针补水套餐"));
        // Back returns to the home page instead of finishing the activity.
        hosp.onBackPressed();
        assertTrue(!hosp.isFinishing());

        // 医生 (SelectProjectEvent 2) -> 医院内医生搜索页
        click(hosp.findViewById(R.id.ll_to_doctor));
        Intent search = next(hosp);
        assertEquals(HospSearchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("hospitalId"));
    }

    @Test
    public void viewShopInShop() {
        IntentUtils.IntentToSmartStoreDeatils(app, "1");
        SmartStoreDetailsActivity shop = start(SmartStoreDetailsActivity.class, nextFromApp());
        print("shop", shop);
        String text = screenText(shop);
        assertTrue(text.contains("美莱·皮肤管理中心"));
        assertTrue(text.contains("上海市黄浦区西藏南路100号2楼"));
        assertTrue(text.contains("陈晨"));

        // 全部项目 -> 项目页 -> 商品详情
        click(shop.findViewById(R.id.ll_to_project));
        settle();
        print("shop projects", shop);
        // The tap goes to the whole row found by its text, since only the row carries the click
        // handler.
        click(row(shop.getWindow().getDecorView(), "店中店·皮肤管理"));
        Intent goods = next(shop);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("201", goods.getStringExtra("goodsId"));
        // Goods opened from a shop carry its shopId along with the goodsId.
        assertEquals("1", goods.getStringExtra("shopId"));

        // 返回首页 -> 医生 -> 医生页 -> 医生详情 (门店医生)
        shop.onBackPressed();
        settle();
        click(shop.findViewById(R.id.ll_to_doctor));
        settle();
        print("shop doctors", shop);
        click(row(shop.getWindow().getDecorView(), "陈晨"));
        Intent doctor = next(shop);
        assertEquals(DoctorDetailsActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("4", doctor.getStringExtra("doctorId"));
        assertEquals("1", doctor.getStringExtra("doctorType"));

        // the goods detail's store row opens the store again on top of this one: its project and doctor pages open too
        started.get(0).pause().saveInstanceState(new android.os.Bundle()).stop();
        IntentUtils.IntentToSmartStoreDeatils(app, "1");
        SmartStoreDetailsActivity again = start(SmartStoreDetailsActivity.class, nextFromApp());
        click(again.findViewById(R.id.ll_to_project));
        settle();
        assertTrue(screenText(again).contains("店中店·皮肤管理"));
        again.onBackPressed();
        settle();
        click(again.findViewById(R.id.ll_to_doctor));
        settle();
        assertTrue(screenText(again).contains("陈晨"));
    }

    @Test
    public void viewDoctorAndGoods() {
        IntentUtils.IntentToDoctorDetial(app, "1", "0");
        DoctorDetailsActivity doctor = start(DoctorDetailsActivity.class, nextFromApp());
        print("doctor", doctor);
        String text = screenText(doctor);
        assertTrue(text.contains("王丽"));
        assertTrue(text.contains("主任医师"));
        assertTrue(text.contains("上海美莱医疗美容医院"));

        // 医生资料
        click(doctor.findViewById(R.id.tv_hosp_info));
        DoctorPresentActivity present = start(DoctorPresentActivity.class, next(doctor));
        print("doctor info", present);
        assertTrue(screenText(present).contains("从事皮肤美容20年"));

        // 所在医院
        click(doctor.findViewById(R.id.rl_to_hosp));
        Intent hosp = next(doctor);
        assertEquals(HospDetailsActivity.class.getName(), hosp.getComponent().getClassName());
        assertEquals("1", hosp.getStringExtra("hospitalId"));

        // 医生的项目 -> 商品详情; "更多" -> 医生项目列表
        RecyclerView list = doctor.findViewById(R.id.doctor_details_recycler);
        // Scrolling to the last position binds the goods rows at the end of the doctor list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        print("doctor goods", doctor);
        click(row(list, "水光针补水套餐"));
        Intent goods = next(doctor);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("goodsId"));
        assertEquals("1", goods.getStringExtra("hospitalId"));
        // rowAt scrolls the row into view first, since the index points past what is bound.
        View more = rowAt(list, list.getAdapter().getItemCount() - 2); // 最后一行 "更多"; 末位是加载更多的脚
        // A height above 0 shows the row was laid out, so the tap hits a visible row.
        assertTrue(more.getHeight() > 0);
        click(more);
        DoctorGoodListActivity goodList = start(DoctorGoodListActivity.class, next(doctor));
        print("doctor good list", goodList);
        text = screenText(goodList);
        assertTrue(text.contains("光子嫩肤全脸"));
        // "0人预约" is the booking count text shown for a goods row.
        assertTrue(text.contains("0人预约"));
        assertTrue(!text.contains("水光针补水套餐")); // 只列第一个分类 (光子嫩肤) 的项目
    }

    @Test
    public void browseExchangeMall() {
        IntentUtils.IntentToConverList(app);
        ConvertHomeListActivity home = start(ConvertHomeListActivity.class, nextFromApp());
        print("exchange home", home);
        assertTrue(screenText(home).contains("美妆个护"));

        // 轮播图 (to_type 4) -> 它的 to_id 的补贴商品详情
        click(home.findViewById(R.id.rollPagerView));
        Intent bannerGoods = next(home);
        assertEquals(ConvertGoodsDetailActivity.class.getName(), bannerGoods.getComponent().getClassName());
        assertEquals("101", bannerGoods.getStringExtra("goodsId"));

        // 分类图标 -> 分类商品列表
        View icon = row(home.getWindow().getDecorView(), "美妆个护", android.widget.AdapterView.class);
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) icon.getParent();
        int at = grid.getPositionForView(icon);
        assertTrue(grid.performItemClick(icon, at, grid.getItemIdAtPosition(at)));
        ConverGoodListActivity byClassify = start(ConverGoodListActivity.class, next(home));
        print("exchange classify", byClassify);

        // 搜索框 -> 搜索页 (补贴商品)
        click(home.findViewById(R.id.ll_convert));
        Intent search = next(home);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("2", search.getStringExtra("classifyType"));
        // The results screen is built directly with the one extra the search page would pass.
        Intent results = new Intent(app, ConverSearchListActivity.class); // SearchActivity.toSearch 对补贴商品只带 discountId
        results.putExtra("discountId", (String) null);
        ConverSearchListActivity found = start(ConverSearchListActivity.class, results);
        print("exchange search", found);
        assertTrue(screenText(found).contains("玻尿酸补水面膜10片"));
        RecyclerView foundList = found.findViewById(R.id.converSearchRecyclerView);
        assertEquals(4 + 2, foundList.getAdapter().getItemCount()); // 全部 4 件补贴商品 + 刷新头/加载脚

        // 种草清单 -> 补贴商品详情
        RecyclerView list = home.findViewById(R.id.xrecyclerView);
        list.scrollToPosition(2);
        settle();
        print("exchange home, lists", home);
        click(row(list, "玻尿酸补水面膜10片"));
        Intent detail = next(home);
        assertEquals(ConvertGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("goodsId"));
    }

    /** The exchange list that a to_type 5 banner opens sorts by sales, then the other way round. */
    @Test
    public void exchangeListSortsBySalesBothWays() {
        // classifyId "101" picks the category; "titlColor" is set as a to_type 5 banner sets it.
        MineConverGoodListActivity list = start(MineConverGoodListActivity.class, new Intent(app, MineConverGoodListActivity.class)
                .putExtra("classifyId", "101").putExtra("titlColor", "yes"));
        // The first tap on the sales header sorts by sales, most first; the second tap reverses
        // it.
        click(list.findViewById(R.id.goods_list_ll_count));
        settle();
        String text = screenText(list);
        // Passing the whole screen text as the message shows what was on screen when the order is
        // wrong.
        assertTrue(text, text.indexOf("玻尿酸补水面膜10片") < text.indexOf("保湿乳液100ml")); // 520 sold, then 98
        click(list.findViewById(R.id.goods_list_ll_count));
        settle();
        text = screenText(list);
        assertTrue(text, text.indexOf("保湿乳液100ml") < text.indexOf("玻尿酸补水面膜10片"));
    }

    @Test
    public void exchangeGoods() {
        UserUtils.getInstance().saveUid("10001");
        IntentUtils.IntentToConvertGoodsDetial(app, "102", "1");
        ConvertGoodsDetailActivity detail = start(ConvertGoodsDetailActivity.class, nextFromApp());
        print("exchange goods", detail);
        String text = screenText(detail);
        assertTrue(text.contains("烟酰胺精华30ml"));
        assertTrue(text.contains("去购买"));

        // 限购商品: 先预下单检查, 通过后去结算
        click(detail.findViewById(R.id.btn_go_convert));
        settle();
        SettlementConvertGoodsActivity settlement = start(SettlementConvertGoodsActivity.class, next(detail));
        print("exchange settlement", settlement);
        text = screenText(settlement);
        assertTrue(text.contains("烟酰胺精华30ml"));
        assertTrue(text.contains("南京东路1号"));

        click(settlement.findViewById(R.id.frag_cart_tv_solve));
        Intent confirm = next(settlement);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("convert", confirm.getStringExtra("PayType"));
        // The confirm screen gets the goods id and the address id from settlement as extras.
        assertEquals("102", confirm.getStringExtra("goodsIds"));
        assertEquals("1", confirm.getStringExtra("userAddressId"));


        // 支付: 银联替身答复未支付 -> 补贴订单列表
        ConfirmOrderActivity pay = start(ConfirmOrderActivity.class, confirm);
        // The pay SDK answers unpaid here, so the screen toasts failure and moves on to the order
        // list.
        click(pay.findViewById(R.id.confrim_pay));
        settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent orders = next(pay);
        assertEquals(MyConvertOrderActivity.class.getName(), orders.getComponent().getClassName());
        // goodsType "1" opens the order list on the exchange orders.
        assertEquals("1", orders.getStringExtra("goodsType"));
    }

    @Test
    public void paidExchangeShowsTheResult() {
        UserUtils.getInstance().saveUid("10001");
        IntentUtils.IntentToConvertGoodsOrder(app, "101", null, "1", "1", null, null);
        SettlementConvertGoodsActivity settlement = start(SettlementConvertGoodsActivity.class, nextFromApp());
        click(settlement.findViewById(R.id.frag_cart_tv_solve));
        ConfirmOrderActivity pay = start(ConfirmOrderActivity.class, next(settlement));
        // Set only after the confirm screen is open, so this test's payment is the first to see
        // the setting.
        UnifyPayPlugin.setTestPaid(true);
        click(pay.findViewById(R.id.confrim_pay));
        settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        ConvertPayResultActivity result = start(ConvertPayResultActivity.class, next(pay));
        // start() already took one Intent; null here proves the result page was started only once.
        assertNull(next(pay));   // the result page opens once
        assertTrue(pay.isFinishing());   // back doesn't return to the paid order's pay button
        print("exchange paid", result);
        click(result.findViewById(R.id.tv_to_orderList));
        Intent orders = next(result);
        assertEquals(MyConvertOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("1", orders.getStringExtra("goodsType"));
    }

    @Test
    public void shopDoctorAndGoods() {
        IntentUtils.IntentToDoctorDetial(app, "4", "1");
        DoctorDetailsActivity doctor = start(DoctorDetailsActivity.class, nextFromApp());
        String text = screenText(doctor);
        assertTrue(text.contains("陈晨"));

        // A shop doctor's place row opens the shop, passing the shop id rather than a hospitalId.
        click(doctor.findViewById(R.id.rl_to_hosp));
        Intent shop = next(doctor);
        assertEquals(SmartStoreDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shopId"));

        RecyclerView list = doctor.findViewById(R.id.doctor_details_recycler);
        // As in viewDoctorAndGoods, the row before the footer is the "more" row.
        click(rowAt(list, list.getAdapter().getItemCount() - 2));
        DoctorGoodListActivity goodList = start(DoctorGoodListActivity.class, next(doctor));
        print("shop doctor good list", goodList);
        assertTrue(screenText(goodList).contains("店中店·皮肤管理"));
    }

    @Test
    public void unknownHospitalShowsTheServersMessage() {
        IntentUtils.IntentToHospDeatils(app, "999");
        start(HospDetailsActivity.class, nextFromApp());
        // The message is the one StubServer sends for hospital 999.
        assertEquals("该医院已下线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangeChecks() {
        // 未登录 -> 登录
        IntentUtils.IntentToConvertGoodsDetial(app, "101", "1");
        ConvertGoodsDetailActivity detail = start(ConvertGoodsDetailActivity.class, nextFromApp());
        click(detail.findViewById(R.id.btn_go_convert));
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());

        // 售罄
        IntentUtils.IntentToConvertGoodsDetial(app, "103", "1");
        detail = start(ConvertGoodsDetailActivity.class, nextFromApp());
        // Sold-out goods show the sold-out text and disable the button, so tapping it cannot
        // order.
        android.widget.TextView button = detail.findViewById(R.id.btn_go_convert);
        assertEquals("已售罄", button.getText().toString());
        assertTrue(!button.isEnabled());

        // 推荐里打开的限购商品: 先弹限购提示, 确定后检查再去结算
        UserUtils.getInstance().saveUid("10002");
        IntentUtils.IntentToOtherConvertGoodsDetial(app, "102", "1");
        ConvertsGoodsDetailActivity other = start(ConvertsGoodsDetailActivity.class, nextFromApp());
        click(other.findViewById(R.id.btn_go_convert));
        // The limit prompt appears before any check request; settlement starts only after its OK
        // button.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        print("limit dialog", other);
        PlimitPromptDialog prompt = (PlimitPromptDialog) dialog;
        assertEquals("每人限购2件", prompt.getContent().getText().toString());
        // The prompt's OK button starts the purchase-limit check; settle() lets its answer open
        // settlement.
        click(prompt.getTvOK());
        settle();
        SettlementConvertGoodsActivity settlement = start(SettlementConvertGoodsActivity.class, next(other));

        // 没有收货地址的用户不能提交
        click(settlement.findViewById(R.id.frag_cart_tv_solve));
        // Without an address the submit only toasts; next(settlement) stays null.
        assertEquals("您还没有地址，请先去添加地址！", ShadowToast.getTextOfLatestToast());
        assertNull(next(settlement));
    }
}
