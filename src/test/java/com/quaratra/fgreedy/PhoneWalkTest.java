/*
 * Walks a first run of the app through its real screens in Robolectric, touching every control
 * through its window with a touch down and up rather than calling its click handler. The one test
 * hands each activity to nextScreen to reach the next one: policy, guide, the main tabs, login,
 * the hotline dialog, a home category list, goods details, cart, settlement and orders. Every
 * touch passes through tap. It scrolls the control into sight and lets the main looper run, then
 * asserts that the control is shown, has a size, lies wholly inside the window and is the view
 * that topmost finds under its centre.
 */
package com.quaratra.fgreedy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quaratra.fgreedy.ui.activity.AppGuideActivity;
import com.quaratra.fgreedy.ui.activity.GoodsDetailsActivity;
import com.quaratra.fgreedy.ui.activity.HomeGoodListActivity;
import com.quaratra.fgreedy.ui.activity.LoginActivity;
import com.quaratra.fgreedy.ui.activity.MineOrderActivity;
import com.quaratra.fgreedy.ui.activity.PolicyAty;
import com.quaratra.fgreedy.ui.activity.SettlementGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A first run on a phone of 360 x 740 dp, by touch only: each control is touched at its centre the way a
 * finger would, and the walk stops where a control has no size, lies off the screen or under another view.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest extends AppTest {

    @Test
    public void firstRunByTouch() {
        StubServer.reset();
        Activity launcher = Robolectric.buildActivity(launcherClass()).setup().get();
        PolicyAty policy = nextScreen(launcher, PolicyAty.class);
        tap(policy, policy.findViewById(R.id.tv_agree));

        AppGuideActivity guide = nextScreen(policy, AppGuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.mViewPager);
        // The guide's button is tapped only once the pager sits on its last page. Passing false
        // jumps there without animation; with getCount() of 4 the item is index 3.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        tap(guide, guide.findViewById(R.id.tv_to_main));

        MainActivity main = nextScreen(guide, MainActivity.class);
        // Each tab is asserted selected after its touch, so a tab whose listener does not set its
        // selected state fails here.
        for (int tab : new int[]{R.id.main_tab_classify, R.id.main_tab_store, R.id.main_tab_cart, R.id.main_tab_mine}) {
            tap(main, main.findViewById(tab));
            assertTrue(main.findViewById(tab).isSelected());
        }

        // sign in from the Mine tab
        tap(main, main.findViewById(R.id.tv_setting));
        LoginActivity login = nextScreen(main, LoginActivity.class);
        tap(login, login.findViewById(R.id.et_account));
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000001");
        tap(login, login.findViewById(R.id.et_pwd));
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        tap(login, login.findViewById(R.id.btn_login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Moves the main looper clock on 400 ms, so that work the login step posted with a delay
        // has run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(login.isFinishing());

        // the Mine tab's hotline asks in a dialog
        tap(main, main.findViewById(R.id.main_tab_home));
        tap(main, main.findViewById(R.id.main_tab_mine));
        tap(main, main.findViewById(R.id.tv_content_services));
        Dialog hotline = ShadowDialog.getLatestDialog();
        assertTrue(hotline.isShowing());
        // The dialog has its own window, so its decor view is the window for the reach and cover
        // checks instead of the activity's.
        tap(hotline.getWindow().getDecorView(), findText(hotline.getWindow().getDecorView(), "取消"));
        assertFalse(hotline.isShowing());

        // a category of the home tab lists its goods, a row opens one
        tap(main, main.findViewById(R.id.main_tab_home));
        // The label's parent, the row, is touched, so the touch lands at the row's centre and the
        // cover check runs against the row.
        tap(main, (View) findText(main.getWindow().getDecorView(), "皮肤美容").getParent());
        HomeGoodListActivity list = nextScreen(main, HomeGoodListActivity.class);
        tap(list, (View) findText(list.getWindow().getDecorView(), "光子嫩肤全脸").getParent());
        GoodsDetailsActivity goods = nextScreen(list, GoodsDetailsActivity.class);

        // into the cart, and settle it
        tap(goods, goods.findViewById(R.id.goods_detial_add));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        tap(goods, goods.findViewById(R.id.goods_detial_rlcart));
        // The cart button leads to a MainActivity reached from the goods screen, so a new one is
        // awaited here.
        MainActivity cart = nextScreen(goods, MainActivity.class);
        tap(cart, cart.findViewById(R.id.shopping_cart_check));
        tap(cart, cart.findViewById(R.id.frag_cart_tv_solve));
        SettlementGoodsActivity settle = nextScreen(cart, SettlementGoodsActivity.class);
        tap(settle, settle.findViewById(R.id.frag_cart_tv_solve));
        nextScreen(settle, MineOrderActivity.class);   // the order stands unpaid (no WeChat here)
    }

    /**
     * Uses the activity's decor view as the window for every check and for dispatch.
     */
    private static void tap(Activity activity, View control) {
        tap(activity.getWindow().getDecorView(), control);
    }

    /**
     * Touches the control's centre through the window, after checking that a finger can reach it there; a list
     * or scroll view that holds it is scrolled first, as a finger would, till it is in sight.
     */
    private static void tap(View window, View control) {
        // Passing true asks each scrolling parent to bring the whole control into sight at once;
        // the idle that follows lets that layout settle before positions are read.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // Failure messages use the resource entry name, and toString for a control without an id.
        String name = control.getId() == View.NO_ID ? control.toString()
                : control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " is not shown", control.isShown());
        assertTrue(name + " has no size", control.getWidth() > 0 && control.getHeight() > 0);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // All four edges must lie inside the window. In a 1080 px wide window, a control at x 1000
        // that is 120 px wide ends at 1120 and fails.
        assertTrue(name + " lies off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + control.getWidth() <= window.getWidth() && at[1] + control.getHeight() <= window.getHeight());
        // A control at (40, 200) of 100 x 48 is touched at (90, 224).
        int x = at[0] + control.getWidth() / 2;
        int y = at[1] + control.getHeight() / 2;
        View top = topmost(window, x, y);
        // Climbs from the hit view towards the control. Meeting a parent that is not a View first
        // means the hit view is neither the control nor inside it, so something covers it.
        for (View v = top; v != control; v = (View) v.getParent()) {
            assertTrue(name + " lies under " + top, v.getParent() instanceof View);
        }
        long now = SystemClock.uptimeMillis();
        // Down and up come at the same point 50 ms apart. They are dispatched through the window,
        // so parents may intercept as they would on a device.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The view drawn last at the point: what a finger there sees. */
    private static View topmost(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Hidden or gone views miss, as do points outside the view's rectangle; the right and
        // bottom edges count as outside.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, the order in which later children draw over
            // earlier ones.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View top = topmost(group.getChildAt(i), x, y);
                if (top != null) {
                    return top;
                }
            }
        }
        // No child holds the point, so the view itself is the hit.
        return view;
    }
}
