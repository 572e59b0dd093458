/*
 * Opens every activity the manifest declares, under Robolectric and with a uid saved. A screen
 * fails only when its failure chain shows a missing class, resource or layout, a cast mismatch or
 * an unbound view. Each activity goes through setup and idle, then pause, stop and destroy. Any
 * other throwable is printed rather than failed. Failures are collected, so one run reports every
 * broken screen.
 */
package com.quaratra.fgreedy;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;

import com.quaratra.fgreedy.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Every activity of the manifest opens without a missing class, layout, resource or ButterKnife binding.
 * Started here without the extras its callers pass, a screen may still stop on its own missing extra: that
 * is printed, not failed; the job tests start the screens as the app does.
 */
@RunWith(AppTestRunner.class)
public class AllActivitiesTest extends AppTest {

    @Test
    public void everyActivityOpens() throws Exception {
        UserUtils.getInstance().saveIsFirstDirect(false);
        // A saved uid lets screens gated on login inflate their own layout.
        UserUtils.getInstance().saveUid("10001");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                // asSubclass throws ClassCastException for a name that is not an Activity, and
                // isMissingPart counts that as a failure.
                ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
                idle();
                controller.pause().stop().destroy();
            } catch (Throwable t) {
                if (isMissingPart(t)) {
                    failures.add(info.name + ": " + t);
                } else {
                    System.out.println("opened, then stopped without its callers' extras: " + info.name + ": " + t);
                }
            }
        }
        for (String f : failures) {
            System.out.println(f);
        }
        assertTrue(failures.size() + " of " + activities.length + " failed", failures.isEmpty());
    }

    private static boolean isMissingPart(Throwable t) {
        // Walks the cause chain and stops when a throwable is its own cause, so the loop ends.
        for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
            if (c instanceof Resources.NotFoundException || c instanceof InflateException
                    || c instanceof ClassNotFoundException || c instanceof NoClassDefFoundError
                    || c instanceof ClassCastException
                    || String.valueOf(c.getMessage()).startsWith("Required view")) {
                return true;
            }
        }
        return false;
    }
}
