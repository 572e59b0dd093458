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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Every activity of the manifest opens: its class, layout, resources and ButterKnife binding are all there.
 */
@RunWith(AppTestRunner.class)
public class AllActivitiesTest extends AppTest {

    @Test
    public void everyActivityOpens() throws Exception {
        UserUtils.getInstance().saveIsFirstDirect(false);
        UserUtils.getInstance().saveUid("10001");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
                idle();
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(info.name + ": " + t + " / " + cause);
            }
        }
        for (String f : failures) {
            System.out.println(f);
        }
        assertTrue(failures.size() + " of " + activities.length + " failed", failures.isEmpty());
    }
}
