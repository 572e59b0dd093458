/*
 * Walks the discovery screens against the seeded StubServer: the home feed and its tabs, the push
 * dialog, the city picker, the activity zone, search, search inside a hospital, the category list
 * and the news tab. Each test starts MainActivity or a screen directly, pops the intent the screen
 * started and builds the next activity from it, then asserts on visible text. Lists that load on
 * delayed posts need idleLater, which advances the main looper by a second between idles. itemOf
 * climbs from a found text to its list row so a click lands on the row's own listener.
 */
package com.quaratra.fgreedy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.quaratra.fgreedy.entity.HomeDialogDataBean;
import com.quaratra.fgreedy.ui.adapter.HomeDialogAdapter;
import com.quaratra.fgreedy.ui.activity.AddListActivity;
import com.quaratra.fgreedy.ui.activity.GoodsDetailsActivity;
import com.quaratra.fgreedy.ui.activity.HomeGoodListActivity;
import com.quaratra.fgreedy.ui.activity.HomeSearchListActivity;
import com.quaratra.fgreedy.ui.activity.HomeSeckillActivity;
import com.quaratra.fgreedy.ui.activity.HospSearchListActivity;
import com.quaratra.fgreedy.ui.activity.SearchActivity;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.widget.controller.dialog.RecommendCustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Discover: home feed, city, activity zone, search, category list, news.
 */
@RunWith(AppTestRunner.class)
public class DiscoverJobsTest extends AppTest {

    @Before
    public void seed() {
        // Puts the seed back so dialogs already shown or cities picked in one test never reach the
        // next.
        StubServer.reset();
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    /** Runs the app's delayed posts (list refresh delays, the home's tab loading) and the requests they send. */
    private static void idleLater() {
        idle();
        // One second of looper time covers the delays of list refreshes and tab loading; the idle
        // after it runs the requests those posts sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }

    private MainActivity home() {
        // An empty intent opens the default home tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        return main;
    }

    private static void scrollToEnd(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // On an empty adapter the position is −1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleLater();
    }

    @Test
    public void homeFeedShowsSeededItems() {
        MainActivity main = home();
        print("home", main);
        String screen = screenText(main);
        assertTrue(screen.contains("上海市"));         // the server's location (AMap has no fix)
        assertTrue(screen.contains("皮肤美容"));       // menu grid
        assertTrue(screen.contains("光子嫩肤全脸"));   // hot goods row
        // The banner header's background must be a plain ColorDrawable, or the cast fails.
        assertEquals(0xFFFA597E, ((ColorDrawable) main.findViewById(R.id.iv_banner_head_bg).getBackground()).getColor());
        // Without idle: the permission toast is shown during the click itself.
        main.findViewById(R.id.advisory_layout).performClick();   // scan: camera/storage not granted
        assertEquals("请开启您的权限", ShadowToast.getTextOfLatestToast());
        // the feed's last row loads the tab lists a moment after it shows, then scroll on to them
        scrollToEnd(main, R.id.xrecyclerView);
        // The second scroll reaches the tab lists the first one caused to load.
        scrollToEnd(main, R.id.xrecyclerView);
        print("home, end", main);
        assertTrue(screenText(main).contains("水光针补水套餐"));
        // Each tab switch is followed by idle so its list loads before the text is read.
        main.findViewById(R.id.tv_home_tablayout_big_shot).performClick();
        idle();
        assertTrue(screenText(main).contains("美莱·皮肤管理中心"));
        main.findViewById(R.id.tv_home_tablayout_good_store).performClick();
        idle();
        assertTrue(screenText(main).contains("上海美莱医疗美容医院"));
        main.findViewById(R.id.tv_home_tablayout_good_thing).performClick();
        idle();
        print("home, 周边", main);
        assertTrue(screenText(main).contains("周边·精品咖啡双人套餐"));
    }

    @Test
    public void pushDialogShowsOnceAfterAFix() {
        // Gives the location client a fix before home starts; the push dialog only comes after
        // one.
        AMapLocationClient.setTestFix("上海市", 31.2304, 121.4737);
        MainActivity main = home();
        // The dialog shows on a delayed post, hence idleLater.
        idleLater();
        Dialog push = ShadowDialog.getLatestDialog();
        assertTrue(push instanceof RecommendCustomDialog);
        assertTrue(push.isShowing());
        View pushView = push.getWindow().getDecorView();
        // Clicks the row, not the text, so the row's own listener opens goods 1 and closes the
        // dialog.
        itemOf(findText(pushView, "光子嫩肤全脸")).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("goodsId"));
        assertFalse(push.isShowing());
        // the next start, with a fix again, shows none
        AMapLocationClient.setTestFix("上海市", 31.2304, 121.4737);
        home();
        idleLater();
        // The latest dialog is still the first one, so the second start made none.
        assertSame(push, ShadowDialog.getLatestDialog());
    }

    /** A push row bound again for goods without a countdown drops the one it ran: its end would close the dialog. */
    @Test
    @SuppressWarnings("unchecked")
    public void pushRowReusedForGoodsWithoutCountdownStopsTheOldOne() {
        HomeDialogDataBean.ListBean timed = new HomeDialogDataBean.ListBean();
        timed.goods_img = "/img/goods/1.jpg";
        // A one-second countdown on the first goods; the second has none.
        timed.sec = 1;
        HomeDialogDataBean.ListBean untimed = new HomeDialogDataBean.ListBean();
        untimed.goods_img = "/img/goods/2.jpg";
        HomeDialogAdapter adapter = new HomeDialogAdapter(RuntimeEnvironment.getApplication(), java.util.Arrays.asList(timed, untimed), null, "0");
        boolean[] closed = {false};
        adapter.setOnDismissListener(() -> closed[0] = true);
        // The raw cast lets the test call createViewHolder and bindViewHolder directly.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) adapter;
        RecyclerView.ViewHolder row = rows.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        rows.bindViewHolder(row, 0);
        // Binds the same holder again, for the goods without a countdown.
        rows.bindViewHolder(row, 1);
        // Two seconds pass, well beyond the one-second countdown bound first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The listener never ran, so the first countdown no longer fired its end.
        assertFalse(closed[0]);
    }

    @Test
    public void pickCityReloadsTheHomeThere() {
        MainActivity main = home();
        main.findViewById(R.id.scanning_layout).performClick();
        // The city list is started for a result, so the intent is read from that queue.
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AddListActivity.class.getName(), next.getComponent().getClassName());
        AddListActivity cities = Robolectric.buildActivity(AddListActivity.class, next).setup().get();
        idleLater();
        print("cities", cities);
        ((View) findText(cities.getWindow().getDecorView(), "北京市").getParent()).performClick();
        idle();
        assertTrue(cities.isFinishing());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals("北京市", result.getStringExtra("city"));
        // Hands the picker's result back to home with the same request intent.
        shadowOf(main).receiveResult(next, shadowOf(cities).getResultCode(), result);
        idle();
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        // Choosing a city also stores that city's latitude as a string.
        assertEquals("39.9042", UserUtils.getInstance().getLatitude());
    }

    @Test
    public void activityZoneListsTheSeckillGoods() {
        MainActivity main = home();
        main.findViewById(R.id.home_seckill_rl_more).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeSeckillActivity.class.getName(), next.getComponent().getClassName());
        HomeSeckillActivity zone = Robolectric.buildActivity(HomeSeckillActivity.class, next).setup().get();
        idleLater();
        print("zone", zone);
        assertTrue(screenText(zone).contains("光子嫩肤全脸"));
        RecyclerView list = zone.findViewById(R.id.recyclerView_content);
        StringBuilder seen = new StringBuilder();
        // Scrolls one position at a time until the goods appears or the list ends. Text is
        // collected at every step, since rows scrolled away no longer show.
        for (int i = 0; i < list.getAdapter().getItemCount() && findText(zone.getWindow().getDecorView(), "小气泡清洁") == null; i++) {
            list.scrollToPosition(i);
            idleLater();
            seen.append(screenText(zone));
        }
        print("zone, scrolled", zone);
        String screen = seen.toString();
        assertTrue(screen.contains("小气泡清洁"));
        // Checked on the current screen, where the found goods' row is.
        assertTrue(screenText(zone).contains("300人购买"));
        // Checked over everything seen while scrolling, not only the last screen.
        assertFalse(screen.contains("玻尿酸填充1ml"));     // not on sale
        itemOf(findText(zone.getWindow().getDecorView(), "小气泡清洁")).performClick();
        Intent detail = shadowOf(zone).getNextStartedActivity();
        assertEquals("5", detail.getStringExtra("goodsId"));
    }

    @Test
    public void searchFiltersEveryTabByTheKeyword() {
        MainActivity main = home();
        main.findViewById(R.id.ll_home_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        idle();
        print("search", search);
        // Hot words come from the server before any typing.
        assertTrue(screenText(search).contains("水光针"));   // hot words
        ((EditText) search.findViewById(R.id.search_et)).setText("美白");
        search.findViewById(R.id.search_tv_search).performClick();
        next = shadowOf(search).getNextStartedActivity();
        HomeSearchListActivity results = Robolectric.buildActivity(HomeSearchListActivity.class, next).setup().get();
        idleLater();
        print("results, goods", results);
        String screen = screenText(results);
        assertTrue(screen.contains("冷光牙齿美白"));
        assertFalse(screen.contains("光子嫩肤全脸"));
        ViewPager pager = results.findViewById(R.id.viewpager);
        // Tab 1 lists shops: the one whose name holds the keyword shows, the other does not.
        pager.setCurrentItem(1);
        idleLater();
        assertTrue(screenText(results).contains("华美·美白工作室"));
        assertFalse(screenText(results).contains("美莱·皮肤管理中心"));
        pager.setCurrentItem(2);
        idleLater();
        print("results, hospitals", results);
        // Tab 2 holds no matching hospital.
        assertFalse(screenText(results).contains("医疗美容"));   // no hospital's name holds the word
        pager.setCurrentItem(3);
        idleLater();
        print("results, nearby", results);
        assertFalse(screenText(results).contains("周边·"));
    }

    @Test
    public void searchRules() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("classifyType", "1")).setup().get();
        idle();
        search.findViewById(R.id.search_tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Empty input toasts and starts nothing.
        assertNull(shadowOf(search).getNextStartedActivity());
        // a hot word searches at once
        findText(search.getWindow().getDecorView(), "面膜").performClick();
        // The hot word is passed as searchTag without pressing search.
        assertEquals("面膜", shadowOf(search).getNextStartedActivity().getStringExtra("searchTag"));
    }

    @Test
    public void searchInsideAHospital() {
        // as HospDetailsActivity starts it: the hospital's doctors page
        HospSearchListActivity inHosp = Robolectric.buildActivity(HospSearchListActivity.class,
                new Intent().putExtra("hospitalId", "1").putExtra("page", 1)).setup().get();
        idleLater();
        print("hospital search", inHosp);
        assertTrue(screenText(inHosp).contains("王丽"));
        EditText et = inHosp.findViewById(R.id.search_modify_et);
        et.setText("李");
        // Triggers the field's search action, as the keyboard's search key would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleLater();
        print("hospital search, 李", inHosp);
        assertTrue(screenText(inHosp).contains("李强"));
        // The matching doctor shows with zero bookings.
        assertTrue(screenText(inHosp).contains("0人预约"));
        assertFalse(screenText(inHosp).contains("王丽"));
    }

    @Test
    public void categoryListSortsAndFiltersByPrice() {
        MainActivity main = home();
        ((View) findText(main.getWindow().getDecorView(), "皮肤美容").getParent()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeGoodListActivity.class.getName(), next.getComponent().getClassName());
        HomeGoodListActivity list = Robolectric.buildActivity(HomeGoodListActivity.class, next).setup().get();
        idleLater();
        print("list", list);
        String screen = screenText(list);
        assertTrue(screen.contains("光子嫩肤全脸"));
        assertFalse(screen.contains("冷光牙齿美白"));
        // Sort by sales: the best seller comes before the other goods.
        list.findViewById(R.id.goods_list_ll_count).performClick();
        idleLater();
        screen = screenText(list);
        assertTrue(screen.indexOf("小气泡清洁") < screen.indexOf("光子嫩肤全脸"));   // best sellers first
        list.findViewById(R.id.goods_list_ll_price).performClick();
        idleLater();
        screen = screenText(list);
        // Sort by price, dearest first.
        assertTrue(screen.indexOf("水光针补水套餐") < screen.indexOf("光子嫩肤全脸"));   // dearest first
        list.findViewById(R.id.goods_list_ll_filter).performClick();
        // The filter opens in a popup window, read from the application's shadow.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.ev_lowest_pic)).setText("100");
        ((EditText) filter.findViewById(R.id.ev_highest_pic)).setText("500");
        filter.findViewById(R.id.tv_determine_btn).performClick();
        idleLater();
        print("list, 100-500", list);
        screen = screenText(list);
        assertTrue(screen.contains("光子嫩肤全脸"));
        assertFalse(screen.contains("水光针补水套餐"));
        // The 100–500 range keeps only one of the three goods checked.
        assertFalse(screen.contains("小气泡清洁"));
    }

    @Test
    public void readNews() {
        MainActivity main = home();
        main.findViewById(R.id.main_tab_classify).performClick();
        idleLater();
        print("news", main);
        assertTrue(screenText(main).contains("玻尿酸能维持多久"));
        itemOf(findText(main.getWindow().getDecorView(), "玻尿酸能维持多久")).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        // The news id 2 must reach the web screen inside the URL extra.
        assertEquals("http://web.example/news/detail?newId=2&webType=app", web.getStringExtra("URL"));
    }

    /** The list row that holds the view. */
    private static View itemOf(View view) {
        // The view must sit inside a RecyclerView; otherwise the climb ends in a failed cast or a
        // null parent.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
