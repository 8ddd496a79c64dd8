/*
 * Boots the app through Robolectric from its manifest. It resolves the single launcher activity
 * and starts it, lets the splash delay pass on the main looper, then follows the Intent the splash
 * fires to the next screen; a second test starts every declared activity on its own. printTexts
 * and collect walk the visible view tree and print its texts, so the output shows what each screen
 * displays, while only child counts and the started Intent are asserted.
 */
package com.melrozo.digitalcompass.finddirection.forandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

/** Starts the app the way a user does: from the launcher entry of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    private static ResolveInfo launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // With the query limited to the app's own package, exactly one launcher entry must match.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static void printTexts(String screen, View view) {
        StringBuilder out = new StringBuilder(screen).append(':');
        collect(view, out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so only text that is actually shown gets printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The launcher shows the splash layout, then after its delay the first-start language screen. */
    @Test
    public void launcherShowsSplashThenFirstScreen() throws Exception {
        ActivityInfo info = launcher().activityInfo;
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(info.packageName, info.name);
        // The class is loaded by the name in the manifest, so the test follows whichever activity
        // the launcher entry names.
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        // setup drives the activity through its lifecycle up to visible, so its layout is inflated
        // before the checks.
        Activity splash = Robolectric.buildActivity(type, intent).setup().get();
        View content = splash.findViewById(android.R.id.content);
        assertTrue(((ViewGroup) content).getChildCount() > 0);
        printTexts(splash.getClass().getSimpleName(), content);

        // Advances main-looper time by four seconds so the splash's delayed work runs.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(splash.isFinishing());
        // The next screen is built from the Intent the splash fired, extras included.
        Activity first = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        printTexts(first.getClass().getSimpleName(), first.findViewById(android.R.id.content));
    }

    /** Every activity of the manifest opens from a plain Intent and shows a layout. */
    @Test
    public void everyActivityOpensFromItsIntent() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        // The manifest must declare exactly 19 activities, so adding or removing one breaks this
        // count.
        assertEquals(19, activities.length);
        for (ActivityInfo info : activities) {
            // Every activity gets the isFrom extra set to MainActivity, as if opened from that
            // screen.
            Intent intent = new Intent().setClassName(info.packageName, info.name).putExtra("isFrom", "MainActivity");
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                    .setup().get();
            // The activity name is the failure message, so a failing screen is named in the
            // report.
            assertTrue(info.name, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}
