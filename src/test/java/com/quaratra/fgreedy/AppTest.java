/*
 * Base class for the Robolectric tests. The stub server starts once per class, and the click
 * debouncers are reopened before each test. Static helpers then run the main looper until the
 * OkHttp dispatcher has no calls running or queued, and they read or search the visible view tree.
 * A test clicks through the app, calls idle() or nextScreen() so that responses land, and then
 * asserts on screenText() or findText().
 */
package com.quaratra.fgreedy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.fgreedy.utils.SecondClickUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the backend stand-in, waiting for the app's requests, and reading a screen.
 */
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Click guards are static and outlive a test (ButterKnife's waits for the main looper, the app's own for
     * a second of the clock that each test restarts): open both, so one test's last click can't eat the next's.
     */
    @Before
    public void openClickGuards() throws Exception {
        // Both fields are private statics, so reflection writes them with null as the target. If
        // either library renames its field, every test fails here with NoSuchFieldException.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field last = SecondClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero makes the next click look long after the last one, whatever the clock reads.
        last.setLong(null, 0L);
    }

    /** The manifest's LAUNCHER activity, as Android would start it. */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> launcherClass() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher entry, and the
        // next line then throws NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** How many fragments the activity holds in the container. */
    static int pagesIn(android.support.v4.app.FragmentActivity activity, int containerId) {
        int pages = 0;
        // Counts only the fragments whose id equals the container id, which are the ones added to
        // that container.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            pages += f.getId() == containerId ? 1 : 0;
        }
        return pages;
    }

    /** Runs the main looper until the app's requests are answered and their callbacks ran. */
    static void idle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // The 15-second wall-clock cap ends the loop even if a call never finishes. idle() then
        // returns without failing and leaves the test's own asserts to notice.
        long end = System.currentTimeMillis() + 15000;
        // One quiet pass is not trusted, because a callback that idle() runs may start a new
        // request. Three in a row are needed, and any call in flight resets the count.
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                // The sleep lets OkHttp's worker threads make progress between passes, so three
                // quiet passes take at least about 60 ms.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the app started from this one, opened as Android would, once its requests are answered. */
    static <T extends Activity> T nextScreen(Activity from, Class<T> cls) {
        // getNextStartedActivity pops the intent from the shadow's queue, so each start can be
        // taken only once. If no activity was started, the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() drives the activity to resumed and visible, so requests sent from onCreate or
        // onResume are already in flight when idle() runs.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The visible texts of the activity's view tree, one per line. */
    static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree, so returning here skips its
        // children; INVISIBLE and GONE are treated alike.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Whitespace-only texts are dropped and the rest trimmed. A text shown twice is listed
            // twice.
            if (text != null && text.toString().trim().length() > 0) {
                sb.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** The shown TextView that reads the text, or null. */
    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly, with no trimming. The first match in depth-first order
        // wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Prints for reading in the test log and asserts nothing.
     */
    static void print(String title, Activity activity) {
        System.out.println("=== " + title + ": " + activity.getClass().getSimpleName() + " ===");
        System.out.print(screenText(activity));
    }
}
