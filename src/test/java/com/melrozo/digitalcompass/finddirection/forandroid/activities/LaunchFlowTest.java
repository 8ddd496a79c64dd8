/*
 * Walks the launch sequence under Robolectric: the splash screen's delayed routing, the language
 * picker, the start screen and the permissions screen. Routing depends on boolean flags in the
 * app's shared preferences. clearPrefs empties them before each test, and tests then set flags one
 * at a time to move the route forward, reading the next screen from the intent each activity
 * starts. Screens are driven by clicking views reached through their binding fields, and by
 * calling onRequestPermissionsResult directly with chosen grant results.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.PreferenceStore;

import com.melrozo.digitalcompass.finddirection.forandroid.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Splash routing, language picker, start screen and permissions screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * The app's preferences obtained through PreferenceStore; the flags the screens write show up
     * here, and flags set here are what the screens route on.
     */
    private SharedPreferences prefs;

    @Before
    public void clearPrefs() {
        prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).preferences;
        // commit rather than apply, so the clear has finished before the test opens any screen.
        prefs.edit().clear().commit();
    }

    /**
     * Class name of the next intent the activity started; it throws NullPointerException if the
     * activity started nothing.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Advances the main looper 3 s and expects the splash still running, then 1 s more and expects
     * it finishing, so the routing delay falls after 3 s and no later than 4 s.
     */
    private Intent splashNext() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashRoutesOnStoredFlagsAfterDelay() {
        Intent intent = splashNext();
        assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("SplashScreenActivity", intent.getStringExtra("isFrom"));
        // Flags build up within the test: each step adds one more flag to those already set, and
        // the route moves on from language to start, then permissions, then main.
        prefs.edit().putBoolean("IS_FIRST_START", true).commit();
        assertEquals(StartActivity.class.getName(), splashNext().getComponent().getClassName());
        prefs.edit().putBoolean("is_start_activity", true).commit();
        assertEquals(PermissionsActivity.class.getName(), splashNext().getComponent().getClassName());
        prefs.edit().putBoolean("is_permissions_activity", true).commit();
        assertEquals(MainActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    /**
     * Opens the language picker as if it were started from the named screen via the "isFrom"
     * extra; visible() attaches the window so the RecyclerView lays out its items and view holders
     * exist to click.
     */
    private LanguageActivity language(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("isFrom", from);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void languageTapSelectsAndDoneSavesAppliesAndRoutes() {
        LanguageActivity activity = language("SplashScreenActivity");
        RecyclerView list = (RecyclerView) activity.languageBinding.languageList;
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Position 2 is the language stored as "ja"; its card must show a flag image before it is
        // clicked.
        View card = list.findViewHolderForAdapterPosition(2).itemView;
        assertNotNull(((ImageView) card.findViewById(R.id.language_flag)).getDrawable());
        card.performClick();
        assertEquals("ja", activity.selectedLang);
        assertEquals(2, activity.selectedLangPos);
        ((View) activity.languageBinding.doneButton).performClick();
        // Done saves both the code and the position, marks the first start as done, and changes
        // the JVM default locale to Japanese.
        assertEquals("ja", prefs.getString("SELECTED_LANG", null));
        assertEquals(2, prefs.getInt("SELECTED_LANG_POS", -1));
        assertTrue(prefs.getBoolean("IS_FIRST_START", false));
        assertEquals("ja", Locale.getDefault().getLanguage());
        assertEquals(StartActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        // Once the start screen has been seen, done on the same first-run path skips it and goes
        // straight to the main screen.
        prefs.edit().putBoolean("is_start_activity", true).commit();
        activity = language("SplashScreenActivity");
        ((View) activity.languageBinding.doneButton).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        // Restores the JVM-wide default locale so later tests do not run in Japanese; this line is
        // reached only if every assertion above passed.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void languageBackClosesFromSettingsElseLeavesApp() {
        // Opened from settings, the back button is shown and closes the picker; opened on first
        // run, it is hidden and the system back finishes the picker instead.
        LanguageActivity fromSettings = language("SettingActivity");
        assertEquals(View.VISIBLE, ((View) fromSettings.languageBinding.backButton).getVisibility());
        ((View) fromSettings.languageBinding.backButton).performClick();
        assertTrue(fromSettings.isFinishing());

        LanguageActivity firstRun = language("SplashScreenActivity");
        assertEquals(View.GONE, ((View) firstRun.languageBinding.backButton).getVisibility());
        firstRun.onBackPressed();
        assertTrue(firstRun.isFinishing());
    }

    @Test
    public void startButtonStoresFlagAndRoutesLinkOpensPage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((View) start.binding.second).performClick();
        assertTrue(prefs.getBoolean("is_start_activity", false));
        assertEquals(PermissionsActivity.class.getName(), next(start));

        // With the permissions flag also set, the same button skips the permissions screen.
        prefs.edit().putBoolean("is_permissions_activity", true).commit();
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((View) start.binding.second).performClick();
        assertEquals(MainActivity.class.getName(), next(start));

        ((View) start.binding.third).performClick();
        // An ACTION_VIEW intent whose data is the privacy_policy_link string resource.
        Intent link = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(start.getString(R.string.privacy_policy_link), link.getDataString());
    }

    @Test
    public void permissionRowsRequestAndSwitchesFollowGrants() {
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class).setup();
        PermissionsActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        // Continue starts hidden while no permission is granted.
        assertEquals(View.GONE, ((View) activity.binding.continueButton).getVisibility());
        // Request code per row: location 1001, camera 100, notifications 123; each click must
        // issue a request carrying its row's code.
        int[] codes = {1001, 100, 123};
        Object[] rows = {activity.binding.locationRow, activity.binding.cameraRow, activity.binding.notificationRow};
        for (int i = 0; i < 3; i++) {
            ((View) rows[i]).performClick();
            assertEquals(codes[i], shadow.getLastRequestedPermission().requestCode);
        }
        // Calling the result method directly with a grant for code 100 takes the place of the
        // system dialog, and must tick the camera switch.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(((SwitchCompat) activity.binding.cameraSwitch).isChecked());

        // Everything is granted at the application level and the screen is then paused and
        // resumed, so the screen re-checks its permissions on resume; this ticks the notification
        // switch and reveals Continue.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        controller.pause().resume();
        assertTrue(((SwitchCompat) activity.binding.notificationSwitch).isChecked());
        assertEquals(View.VISIBLE, ((View) activity.binding.continueButton).getVisibility());
        ((View) activity.binding.continueButton).performClick();
        assertTrue(prefs.getBoolean("is_permissions_activity", false));
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void permissionDenialShowsDialogThatOpensAppDetails() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // Location asks for fine and coarse together; a single denial leaves the switch off and
        // shows an alert dialog.
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertFalse(((SwitchCompat) activity.binding.locationSwitch).isChecked());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The positive button opens this app's details page in system settings, addressed by a
        // package: URI.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle runs any work posted by the click before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }
}
