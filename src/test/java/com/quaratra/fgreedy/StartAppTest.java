/*
 * Walks a first launch through four screens in Robolectric: the launcher, then PolicyAty, then
 * AppGuideActivity, then MainActivity. Each screen is built from the Intent that the previous one
 * started, so the test only advances when every target class matches. Each screen is printed
 * through print(). Main is then recreated and the launcher is run again, checking the state the
 * first pass leaves behind.
 */
package com.quaratra.fgreedy;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.quaratra.fgreedy.ui.activity.AppGuideActivity;
import com.quaratra.fgreedy.ui.activity.PolicyAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start. The README's start command runs this class and prints each screen.
 */
@RunWith(AppTestRunner.class)
public class StartAppTest extends AppTest {

    @Test
    public void firstRunGoesThroughPolicyAndGuideToMain() {
        // setup() carries the activity through create, start and resume, so the launcher has
        // already started its next screen and finished by the time get() returns.
        Activity launcher = Robolectric.buildActivity(launcherClass()).setup().get();
        // Robolectric only records started intents and does not open them, so every later screen
        // is built by hand from the intent popped here.
        Intent policy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PolicyAty.class.getName(), policy.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        PolicyAty policyAty = Robolectric.buildActivity(PolicyAty.class, policy).setup().get();
        print("first run", policyAty);
        policyAty.findViewById(R.id.tv_agree).performClick();
        Intent guide = shadowOf(policyAty).getNextStartedActivity();
        assertEquals(AppGuideActivity.class.getName(), guide.getComponent().getClassName());

        AppGuideActivity guideAty = Robolectric.buildActivity(AppGuideActivity.class, guide).setup().get();
        ViewPager pager = guideAty.findViewById(R.id.mViewPager);
        // The loop starts at 1 because page 0 is shown on open, and it stops on the last page,
        // where tv_to_main is clicked.
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
        }
        print("guide, last page", guideAty);
        guideAty.findViewById(R.id.tv_to_main).performClick();
        Intent main = shadowOf(guideAty).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity mainAty = controller.get();
        idle();
        print("main", mainAty);
        assertTrue(mainAty.findViewById(R.id.main_tab_home).isSelected());

        // turning the screen keeps one page per opened tab
        controller.recreate();
        idle();
        // Only the home tab was opened, so one page in main_container means recreation did not add
        // a duplicate.
        assertEquals(1, pagesIn(controller.get(), R.id.main_container));

        // later runs open the tabs at once
        Activity again = Robolectric.buildActivity(launcherClass()).setup().get();
        // The same test process has already passed the policy and guide screens, so this launch
        // must keep the launcher open instead of redirecting.
        assertTrue(!again.isFinishing());
    }
}
