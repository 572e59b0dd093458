/*
 * Robolectric tests that drive the goods, cart, collection, sharing, free-gift and nearby-goods
 * screens against StubServer. Each test opens a screen through the same IntentUtils call the app
 * makes and takes the Intent it produced from the shadow application. It builds that activity with
 * setup(), then runs the main looper so responses and posted work reach the views. Taps go through
 * click(), which idles after every performClick, so back-to-back taps are not dropped. setUp
 * resets StubServer and logs in user 10001, so carts and collections carry over only within one
 * test; steps that log out come last because every later tap then leads to the login screen.
 */
package com.quaratra.fgreedy;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import com.quaratra.fgreedy.ui.activity.EditAddAddressActivity;
import com.quaratra.fgreedy.ui.activity.GoodsDetailActivity;
import com.quaratra.fgreedy.ui.activity.GoodsDetailsActivity;
import com.quaratra.fgreedy.ui.activity.GoodsPreOrderActivity;
import com.quaratra.fgreedy.ui.activity.PeriheryGoodsPreOrderActivity;
import com.quaratra.fgreedy.ui.goodsDetailActivity.PeriheryGoodsDetailActivity;
import com.quaratra.fgreedy.ui.goodsDetailActivity.PeriheryGoodsToDetailActivity;
import com.quaratra.fgreedy.ui.activity.LoginActivity;
import com.quaratra.fgreedy.ui.activity.MineBrowseActivity;
import com.quaratra.fgreedy.ui.activity.SettlementGoodsActivity;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods detail, cart, collection, share/call, free gift, nearby goods.
 * A tall screen so the detail list lays out its rows below the square banner.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodsJobsTest extends AppTest {

    /**
     * IntentUtils helpers are called with this application context, so
     * shadowOf(app).getNextStartedActivity() yields the Intent each helper built.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Reset before the uid is saved, so a cart item or collection made in one test never shows
        // up in the next.
        StubServer.reset();
        UserUtils.getInstance().saveIsFirstDirect(false);
        // Every test starts logged in as 10001; tests that need a user without an address switch
        // to 10002 themselves.
        UserUtils.getInstance().saveUid("10001");
    }

    /** Lets the looper run what a failed test left queued (ButterKnife re-enables clicks that way). */
    @After
    public void tearDown() {
        // Draining here runs work the last tap posted before the next test's setUp starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes one click per frame). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without this idle a second click() straight after would be ignored, and toasts or
        // dialogs the tap posted would not exist yet for the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** idle() past the app's own postDelayed(…, 500) before it asks the server. */
    private static void idleDelayed() {
        // Advances the looper clock 600 ms, 100 ms past the 500 ms delay, so the delayed request
        // is sent; the idle() after it lets the answer be handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();
    }

    /** What a list item (IntentUtils.IntentToOtherGoodsDetial) starts, opened and answered. */
    private GoodsDetailsActivity openDetails(String goodsId, String goodsType, String hospitalId, String shopId) {
        // Calling the helper the way a list row does means the activity reads the same extras
        // (goodsId, goodsType, hospitalId, shopId) it gets in the app.
        IntentUtils.IntentToOtherGoodsDetial(app, goodsId, goodsType, hospitalId, shopId);
        // setup() runs create, start and resume on the captured Intent; building without it would
        // leave the activity with no ids to request.
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        return a;
    }

    /** The texts of every row of a list, scrolling it the way a user reads it down. */
    private static String listText(Activity a, int listId) {
        // A RecyclerView only binds rows on screen, so reading screenText once would miss rows
        // below the fold; each position is scrolled to and the looper idled before reading.
        RecyclerView rv = a.findViewById(listId);
        StringBuilder sb = new StringBuilder();
        // getItemCount() is read on every pass, so rows added while scrolling are visited too.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Text is appended per step, so a row visible at several steps appears several times;
            // callers only test with contains().
            sb.append(screenText(a));
        }
        return sb.toString();
    }

    @Test
    public void mallGoodsDetailShowsNamePriceCommentsAndHospital() {
        // home feed: IntentToGoodsDetial -> GoodsDetailActivity hosting mProjectDetailFragment
        IntentUtils.IntentToGoodsDetial(app, "1", "0", "1", null, new View(app));
        ActivityController<GoodsDetailActivity> controller = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        GoodsDetailActivity a = controller.get();
        idle();
        // The name, price, comment count, comment text and hospital address sit at different
        // depths of the content list, hence listText rather than one screen read.
        String screen = listText(a, R.id.recyclerView_content);
        assertTrue(screen.contains("光子嫩肤全脸"));
        assertTrue(screen.contains("399"));
        assertTrue(screen.contains("相关评价(2)"));
        assertTrue(screen.contains("效果很好，皮肤亮了很多"));
        assertTrue(screen.contains("地址:上海市黄浦区西藏南路100号"));

        // turning the screen keeps one detail page: the restored one
        controller.recreate();
        idle();
        assertEquals(1, pagesIn(controller.get(), R.id.fragment_container));
    }

    @Test
    public void goodsGoneShowsMessageAndCloses() {
        // Goods id 999 makes StubServer answer that the goods are withdrawn: the screen shows the
        // toast, then closes after a delay that idleFor(1 s) lets pass.
        GoodsDetailsActivity a = openDetails("999", "0", "1", null);
        assertEquals("该商品已下架", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());

        // the home feed's detail page, left before it closes itself
        IntentUtils.IntentToGoodsDetial(app, "999", "0", "1", null, new View(app));
        ActivityController<GoodsDetailActivity> feed = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle();
        assertEquals("该商品已下架", ShadowToast.getTextOfLatestToast());
        // Here the screen is destroyed before its delayed close runs; the test then idles 1 s and
        // passes as long as that queued close does not throw on a destroyed activity.
        feed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void shopAndSelfGoodsHaveNoCartButOrderButtons() {
        // goodsType 2 with a shopId, and below goodsType 3 with none: both hide ll_all_buttom and
        // order straight from their own button.
        GoodsDetailsActivity shop = openDetails("201", "2", "1", "1");
        assertTrue(listText(shop, R.id.mRecyclerView).contains("店中店·皮肤管理"));
        assertEquals(View.GONE, shop.findViewById(R.id.ll_all_buttom).getVisibility());
        click(shop, R.id.btn_place_order);
        // The tap starts from the activity, so its shadow, not the application's, holds the
        // started Intent.
        assertEquals(SettlementGoodsActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        GoodsDetailsActivity self = openDetails("301", "3", "1", null);
        assertTrue(listText(self, R.id.mRecyclerView).contains("自营·医用修复面膜"));
        assertEquals(View.GONE, self.findViewById(R.id.ll_all_buttom).getVisibility());
        click(self, R.id.goods_detial_buy);
        Intent order = shadowOf(self).getNextStartedActivity();
        assertEquals(SettlementGoodsActivity.class.getName(), order.getComponent().getClassName());
        // The single goods id travels to settlement as the goodsIds string extra.
        assertEquals("301", order.getStringExtra("goodsIds"));
    }

    @Test
    public void addToCartThenChangeQuantityAndDelete() {
        GoodsDetailsActivity d = openDetails("1", "0", "1", null);
        click(d, R.id.goods_detial_add);
        idle();
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The cart icon leads to MainActivity, whose cart page the rest of the test works on.
        click(d, R.id.goods_detial_rlcart);
        MainActivity m = nextScreen(d, MainActivity.class);
        print("cart", m);
        assertTrue(screenText(m).contains("光子嫩肤全脸"));
        TextView total = m.findViewById(R.id.shopping_cat_total);
        // No row is checked yet, so the total stays ¥0.00 although one item is in the cart.
        assertEquals("¥0.00", total.getText().toString());

        click(m, R.id.item_cart_cb);
        // Checking the row adds 1 × 399 = ¥399.00; after the add request is answered the total
        // becomes 2 × 399 = ¥798.00.
        assertEquals("¥399.00", total.getText().toString());
        click(m, R.id.item_cart_add);
        idle();
        assertEquals("¥798.00", total.getText().toString());
        assertEquals("2", ((TextView) m.findViewById(R.id.item_cart_changeNum)).getText().toString());

        // the next request reads the new quantity
        MainActivity again = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", "3")).setup().get();
        idle();
        assertEquals("2", ((TextView) again.findViewById(R.id.item_cart_changeNum)).getText().toString());

        // Edit mode swaps the settle action for delete; deleting the checked row also takes its
        // amount out of the total.
        click(m, R.id.frag_cart_rl_edit);
        click(m, R.id.frag_cart_tv_delete);
        idle();
        assertFalse(screenText(m).contains("光子嫩肤全脸"));
        assertEquals("¥0.00", total.getText().toString());
    }

    @Test
    public void cartChecksSelectionQuantityAndLogin() {
        StubServer.reset();
        // The cart page is opened before the item is added, so it must pick up the change on its
        // own.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", "3")).setup().get();
        idle();
        GoodsDetailsActivity d = openDetails("2", "0", "1", null);
        click(d, R.id.goods_detial_add);
        idle();
        // Leaving the cart tab and coming back makes it reload, which is how the item added on the
        // detail screen appears.
        click(m, R.id.main_tab_home);
        click(m, R.id.main_tab_cart);
        idle();
        assertTrue(screenText(m).contains("水光针补水套餐"));
        // nothing chosen
        click(m, R.id.frag_cart_tv_solve);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // minus at 1 stays at 1
        click(m, R.id.item_cart_minus);
        idle();
        assertEquals("1", ((TextView) m.findViewById(R.id.item_cart_changeNum)).getText().toString());
        // select all, then settle with the cart ids
        click(m, R.id.shopping_cart_check);
        // Select-all over the one item at quantity 1 gives exactly its price, ¥680.00.
        assertEquals("¥680.00", ((TextView) m.findViewById(R.id.shopping_cat_total)).getText().toString());
        click(m, R.id.frag_cart_tv_solve);
        Intent settle = shadowOf(m).getNextStartedActivity();
        assertEquals(SettlementGoodsActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("2", settle.getStringExtra("goodsIds"));

        // logged out: adding asks for login
        UserUtils.getInstance().logOut();
        click(d, R.id.goods_detial_add);
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectThenUncollectGoods() {
        GoodsDetailsActivity d = openDetails("1", "0", "1", null);
        click(d, R.id.ll_collect);
        idle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The collect label flips between the collected and plain text in step with the server's
        // answer.
        assertEquals("已收藏", ((TextView) d.findViewById(R.id.goods_detial_tv_integral)).getText().toString());
        MineBrowseActivity list = Robolectric.buildActivity(MineBrowseActivity.class).setup().get();
        // The collection list loads after its own 500 ms delay, so idleDelayed() is needed rather
        // than idle().
        idleDelayed();
        print("collections", list);
        assertTrue(screenText(list).contains("光子嫩肤全脸"));

        click(d, R.id.ll_collect);
        idle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", ((TextView) d.findViewById(R.id.goods_detial_tv_integral)).getText().toString());
        // A fresh list screen is built so it loads again instead of showing what it held before.
        list = Robolectric.buildActivity(MineBrowseActivity.class).setup().get();
        idleDelayed();
        assertFalse(screenText(list).contains("光子嫩肤全脸"));

        UserUtils.getInstance().logOut();
        click(d, R.id.ll_collect);
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareGoodsAndCallHospital() {
        GoodsDetailsActivity d = openDetails("1", "0", "1", null);
        click(d, R.id.goods_detial_rl_share);
        idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The share targets have no id, so findGrid walks the dialog's decor view for the grid.
        GridView grid = findGrid(share.getWindow().getDecorView());
        // WeChat: the share SDK ends in onError; the app closes the dialog and shows nothing more
        ShadowToast.reset();
        // Position 1 is the grid's second cell.
        grid.performItemClick(null, 1, 1);
        idle();
        assertFalse(share.isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // save the poster
        click(d, R.id.goods_detial_rl_share);
        idle();
        grid = findGrid(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Position 0 is the first cell, which saves the poster.
        grid.performItemClick(null, 0, 0);
        // The save does not finish within one idle, so the looper is idled up to 100 times until a
        // toast appears; if none appears the assertion below sees null.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle();
        }
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());

        // call the hospital
        click(d, R.id.goods_detial_rl_like);
        CustomNormalContentDialog call = (CustomNormalContentDialog) ShadowDialog.getLatestDialog();
        assertEquals("拨打021-60000001热线，联系官方客服", call.getTvContent().getText().toString());
        // Confirming the dialog starts ACTION_DIAL with the tel: number shown in its text.
        call.getTvConfirm().performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-60000001", dial.getDataString());

        UserUtils.getInstance().logOut();
        click(d, R.id.goods_detial_rl_share);
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void claimFreeGiftUpToUnpaid() {
        // home seckill block: IntentToGoodDetail(goodToType) -> GoodsDetailActivity hosting mGoodDetailFragment
        IntentUtils.IntentToGoodDetail(app, "1");
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(listText(a, R.id.recyclerView_content).contains("免费领·补水小样"));
        // The claim button starts GoodsPreOrderActivity from the activity, so the Intent is read
        // from its shadow.
        click(a, R.id.btn_go_convert);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsPreOrderActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<GoodsPreOrderActivity> order = Robolectric.buildActivity(GoodsPreOrderActivity.class, intent).setup();
        idle();
        GoodsPreOrderActivity p = order.get();
        print("free gift order", p);
        assertTrue(screenText(p).contains("免费领·补水小样"));
        assertTrue(screenText(p).contains("南京东路1号"));

        // Alipay through ChinaUMS: the pay app answers unpaid
        installApp("com.eg.android.AlipayGphone");
        click(p, R.id.rl_alipay_cart_cb);
        click(p, R.id.frag_cart_tv_solve);
        idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // back in the app, the pay-status query says unpaid as well
        ShadowToast.reset();
        // pause/resume acts like coming back from the pay app: the first return queries the pay
        // status and repeats the failure toast.
        order.pause().resume();
        idle();
        assertTrue(ShadowToast.showedToast("支付失败"));
        // a later return asks no more
        ShadowToast.reset();
        // A second return shows no toast, so the status query runs once per payment attempt.
        order.pause().resume();
        idle();
        assertFalse(ShadowToast.showedToast("支付失败"));

        // the (unpaid) order counts: the gift can't be claimed twice
        IntentUtils.IntentToGoodDetail(app, "1");
        GoodsDetailActivity again = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        click(again, R.id.btn_go_convert);
        assertEquals("您已领取过该商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void freeGiftOrderChecksAddressWechatAndLogin() {
        // no address yet (user 10002)
        UserUtils.getInstance().saveUid("10002");
        IntentUtils.IntentToOrderGoods(app, "401", "1");
        GoodsPreOrderActivity p = Robolectric.buildActivity(GoodsPreOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        click(p, R.id.frag_cart_tv_solve);
        assertEquals("您还没有地址，请先去添加地址！", ShadowToast.getTextOfLatestToast());
        click(p, R.id.rl_address_infos);
        Intent add = shadowOf(p).getNextStartedActivity();
        assertEquals(EditAddAddressActivity.class.getName(), add.getComponent().getClassName());
        // The address row opens the editor in the "add" state because there is nothing to edit.
        assertEquals("add", add.getStringExtra("state"));

        // WeChat (the default) not on the phone
        UserUtils.getInstance().saveUid("10001");
        IntentUtils.IntentToOrderGoods(app, "401", "1");
        p = Robolectric.buildActivity(GoodsPreOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        click(p, R.id.frag_cart_tv_solve);
        idle();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // logged out: claiming asks for login
        UserUtils.getInstance().logOut();
        IntentUtils.IntentToGoodDetail(app, "1");
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        click(a, R.id.btn_go_convert);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearbyGoodsDetailToOrderUpToUnpaid() {
        // home 周边 list: IntentToPeripheryGoodsDetial -> PeriheryGoodsDetailActivity
        IntentUtils.IntentToPeripheryGoodsDetial(app, "501", "5", null, null, new View(app));
        PeriheryGoodsDetailActivity a = Robolectric.buildActivity(PeriheryGoodsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        String detail = listText(a, R.id.recyclerView_content);
        assertTrue(detail.contains("周边·精品咖啡双人套餐"));
        // The price is matched as text, so "58.00" must appear exactly as formatted.
        assertTrue(detail.contains("58.00"));
        click(a, R.id.btn_go_convert);
        idle();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PeriheryGoodsPreOrderActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PeriheryGoodsPreOrderActivity> order = Robolectric.buildActivity(PeriheryGoodsPreOrderActivity.class, intent).setup();
        idle();
        PeriheryGoodsPreOrderActivity p = order.get();
        print("nearby order", p);
        TextView total = p.findViewById(R.id.shopping_cat_total);
        // The starting total is kept as text, and the test only checks that it changes after the
        // quantity goes to 2, not the new amount.
        String one = total.getText().toString();
        click(p, R.id.item_cart_add);
        idle();
        assertEquals("共2个", ((TextView) p.findViewById(R.id.tv_altogether)).getText().toString());
        assertFalse(one.equals(total.getText().toString()));

        installApp("com.eg.android.AlipayGphone");
        click(p, R.id.rl_alipay_cart_cb);
        click(p, R.id.frag_cart_tv_solve);
        idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        order.pause().resume();
        idle();
        assertTrue(ShadowToast.showedToast("支付失败"));
    }

    @Test
    public void nearbyOrderChecksQuantityAndAddress() {
        // search / QR: IntentToPeriGoodsDetail -> PeriheryGoodsToDetailActivity
        IntentUtils.IntentToPeriGoodsDetail(app, "502", "5", null, null);
        PeriheryGoodsToDetailActivity a = Robolectric.buildActivity(PeriheryGoodsToDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(listText(a, R.id.recyclerView_content).contains("周边·健身周卡"));
        click(a, R.id.btn_go_convert);
        idle();
        PeriheryGoodsPreOrderActivity p = Robolectric.buildActivity(PeriheryGoodsPreOrderActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        idle();
        // At quantity 1 this screen toasts instead of going lower.
        click(p, R.id.item_cart_minus);
        assertEquals("不能再减咯", ShadowToast.getTextOfLatestToast());

        UserUtils.getInstance().saveUid("10002");
        // The order screen is opened directly for user 10002, who has no address.
        IntentUtils.IntentToPeriheryOrderGoods(app, "502", "5", null, null, null);
        p = Robolectric.buildActivity(PeriheryGoodsPreOrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        click(p, R.id.frag_cart_tv_solve);
        assertEquals("您还没有地址，请先去添加地址！", ShadowToast.getTextOfLatestToast());
    }

    /** A load-more of the recommendations that fails ends its footer, and the next one asks again. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void nearbyDetailLoadsMoreAgainAfterAFailure() {
        IntentUtils.IntentToPeriGoodsDetail(app, "502", "5", null, null);
        PeriheryGoodsToDetailActivity a = Robolectric.buildActivity(PeriheryGoodsToDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView list = a.findViewById(R.id.recyclerView_content);
        // The server is down only around the first scroll so that load-more fails; finally
        // restarts it even if scrollDown throws, so the second scroll and later tests still get
        // answers.
        StubServer.stop();
        try {
            scrollDown(list);
        } finally {
            StubServer.start();
        }
        scrollDown(list);
        // The end text shows only if the failed attempt left the list able to load again.
        assertTrue(screenText(a).contains("没有更多了"));
    }

    /** A scroll from the top to the end of a list; the app's delayed load-more is answered and its footer shown. */
    private static void scrollDown(RecyclerView list) {
        // Starting from the top lets the smooth scroll below move through the list as a finger
        // would, so scroll listeners fire.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Two seconds let the smooth scroll finish; idleDelayed() then covers the 500 ms before
        // the load-more request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleDelayed();
        // The final jump brings the footer into view so its text can be read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void installApp(String packageName) {
        // A PackageInfo with only the package name is enough for the shadow package manager to
        // list it.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Depth-first search in child order: returns the first GridView found, or null when the tree
     * has none.
     */
    private static GridView findGrid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }
}
