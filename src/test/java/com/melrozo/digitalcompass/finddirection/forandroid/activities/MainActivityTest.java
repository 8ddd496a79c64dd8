/*
 * Drives the home activity through Robolectric: each test builds it with setup(), which runs
 * create, start and resume, then acts on its views or callbacks and checks the intents, dialogs
 * and flags it leaves behind. The location tests set both providers through setLocationOn before
 * building, so the state the activity reads at start is the one the test expects. Later checks in
 * a test depend on earlier steps in that same test, such as the pause and resume cycles that make
 * the activity read the location state again.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;

import com.melrozo.digitalcompass.finddirection.forandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Home screen: tiles, first-run permissions, permanent denial and the location panel. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Switches both providers together so the shadow LocationManager reports location as fully on
     * or fully off; the state lives on the application's service, so it holds across pause and
     * resume and for activities built later in the same test.
     */
    private static void setLocationOn(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    @Test
    public void tilesAndSettingsIconOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are matched by index: the view at position i must start the activity
        // class at position i, so adding a tile means adding to both arrays at the same place.
        Object[] views = {activity.binding.e, activity.binding.i, activity.binding.d, activity.binding.j, activity.binding.h,
                activity.binding.c, activity.binding.l, activity.binding.k, activity.binding.f, activity.binding.g, activity.binding.b};
        Class<?>[] screens = {DigitalCompassActivity.class, QiblaCompassActivity.class, CameraCompassActivity.class,
                SatelliteCompassActivity.class, MapCompassActivity.class, AviationCompassActivity.class, VintageCompassActivity.class,
                WeatherDetailsActivity.class, ForecastActivity.class, LocationActivity.class, SettingsActivity.class};
        for (int i = 0; i < views.length; i++) {
            ((View) views[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void firstRunRequestsAndPermanentDenialOffersSettingsOrExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building with setup() alone is expected to trigger the first-run request, which the
        // shadow records as the last requested permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request must use code 123 and four permissions, because the result below is fed back
        // with the same code and a four-entry grant array.
        assertEquals(123, request.requestCode);
        assertEquals(4, request.requestedPermissions.length);
        // Only the first of the four is denied (0 is PERMISSION_GRANTED); that is expected to set
        // permissionDeniedPermanently and raise the settings-or-exit dialog.
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0});
        assertTrue(activity.permissionDeniedPermanently);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button must open the app's own settings page, identified by a package: URI,
        // and set openingAppSettings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the click runs before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("package:" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.openingAppSettings);
        // Calling checkAndRequestPermissions(true) again raises the dialog once more; this time
        // the negative button must finish the activity.
        activity.checkAndRequestPermissions(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationPanelFollowsLocationServices() {
        // Location is switched off before building so the first read during start shows the panel.
        setLocationOn(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View panel = (View) activity.binding.m;
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((View) activity.binding.a).performClick();
        // While location is off the click yields only the enable-location toast.
        assertEquals(activity.getString(R.string.txt_enable_location), ShadowToast.getTextOfLatestToast());

        setLocationOn(true);
        // The pause and resume cycle is what makes the activity read the provider state again in
        // this test.
        controller.pause().resume();
        assertEquals(View.GONE, panel.getVisibility());
        ((View) activity.binding.a).performClick();
        // With location on, the same click must open the dialog kept in dialogHolder.
        assertTrue(((Dialog) activity.dialogHolder.dialog).isShowing());
        setLocationOn(false);
        controller.pause().resume();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Turning location off and resuming must both show the panel again and dismiss the open
        // dialog.
        assertFalse(((Dialog) activity.dialogHolder.dialog).isShowing());
    }

    @Test
    public void declinedLocationDialogIsNotShownAgainOnResume() {
        // Location off at build time makes the activity ask to turn it on through an IntentSender
        // request with code 1001.
        setLocationOn(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets a request posted to the main looper reach the shadow before it is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentSenderRequest asked = shadowOf(controller.get()).getLastIntentSenderRequest();
        assertEquals(1001, asked.requestCode);
        // RESULT_CANCELED with the same code records that the user declined.
        controller.get().onActivityResult(1001, Activity.RESULT_CANCELED, null);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // assertSame proves resume made no new request: the last recorded request is still the
        // very same object.
        assertSame(asked, shadowOf(controller.get()).getLastIntentSenderRequest());
    }
}
