/*
 * Checks the location screen under Robolectric, with a Geocoder shadow that returns a chosen
 * address list and a last known GPS fix placed in the shadow location manager. From that fix the
 * screen fills in latitude and longitude as truncated degrees, minutes and seconds with a
 * hemisphere letter, altitude in metres and feet, speed in km/h and mph, and the address. One row
 * copies all of this to the clipboard, and another shares a map query link. Tests also cover the
 * zero coordinates, fixes pushed in later through LocationResultCallback, and the cases with no
 * fix or no permission.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.ui.listeners.LocationResultCallback;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.melrozo.digitalcompass.finddirection.forandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationActivityTest.Addresses.class)
public class LocationActivityTest {

    /** Geocoder answers for the test: the addresses it is given. */
    @Implements(Geocoder.class)
    public static class Addresses {
        /**
         * Static, so a test can set it before the activity is created; the shadow returns it for
         * any coordinates and any maxResults, and it starts as an empty list.
         */
        static List<Address> found = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }
    }

    static Location location(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    /**
     * Grants fine location only when asked, but always sets the last known GPS fix, so a caller
     * can have a fix without permission.
     */
    static void giveLocation(Location location, boolean permission) {
        Application app = RuntimeEnvironment.getApplication();
        if (permission) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * setup runs create, start and resume; the idle then runs anything the screen posted to the
     * main looper, so the texts are filled before they are read.
     */
    private static LocationActivity open() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void lastLocationFillsTheScreenAndRowsCopyAndShareIt() {
        // Worked values: 33.6789° gives 33°, 0.6789 × 60 = 40.734 gives 40', 0.734 × 60 ≈ 44.04
        // gives 44", and the minus sign becomes S; 151.2093 gives 12.558' and 33.48", so 151° 12'
        // 33" E.
        Location location = location(-33.6789, 151.2093);
        location.setAltitude(100);
        // 100 m × 3.28084 ≈ 328 feet; 10 m/s × 3.6 = 36 km/h, and about 22.37 mph is shown as 22.
        location.setSpeed(10);
        giveLocation(location, true);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "1 Harbour St");
        address.setLocality("Sydney");
        address.setCountryName("Australia");
        // The address text is the first address line, then a second line of locality and country
        // joined by a comma.
        Addresses.found = Collections.singletonList(address);

        LocationActivity activity = open();
        assertEquals("33° 40' 44\" S", activity.locationBinding.latitudeText.getText().toString());
        assertEquals("151° 12' 33\" E", activity.locationBinding.longitudeText.getText().toString());
        assertEquals("100m(328feet)", activity.locationBinding.altitudeText.getText().toString());
        assertEquals("36 km/h (22 mph)", activity.locationBinding.speedText.getText().toString());
        assertEquals("1 Harbour St\nSydney, Australia", activity.locationBinding.addressText.getText().toString());

        // Clicking this row copies a text block that starts with the address and ends with the
        // speed, each value preceded by its label string, and then shows a toast.
        activity.locationBinding.autoLocationLayout.performClick();
        String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith(activity.getString(R.string.label_address) + "1 Harbour St\nSydney, Australia"));
        assertTrue(copied.endsWith(activity.getString(R.string.label_speed) + "36 km/h (22 mph)"));
        assertTrue(copied.contains(activity.getString(R.string.label_latitude) + "33° 40' 44\" S"));
        assertEquals(activity.getString(R.string.location_copied), ShadowToast.getTextOfLatestToast());

        // Clicking this row wraps a share intent in a chooser; the maps link uses the raw signed
        // decimal coordinates, not the formatted texts.
        activity.locationBinding.manualLocationLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://maps.google.com/maps?q=-33.6789,151.2093", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.locationBinding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void degreesMinutesSecondsAreTruncatedWithTheSignAsALetter() {
        giveLocation(location(0, 0), true);
        LocationActivity activity = open();
        assertEquals("0° 0' 0\" N", activity.locationBinding.latitudeText.getText().toString());
        assertEquals("0° 0' 0\" E", activity.locationBinding.longitudeText.getText().toString());

        // 51.99999 gives 0.99999 × 60 = 59.9994, so 59', then 0.9994 × 60 ≈ 59.96, so 59" because
        // seconds are cut rather than rounded up to 60; −0.5 gives 0° 30' 0" W. The callback
        // overwrites the texts set when the screen opened.
        new LocationResultCallback(activity, 0).onSuccess(location(51.99999, -0.5));
        assertEquals("51° 59' 59\" N", activity.locationBinding.latitudeText.getText().toString());
        assertEquals("0° 30' 0\" W", activity.locationBinding.longitudeText.getText().toString());
    }

    @Test
    public void noLocationOrNoPermissionLeavesTheTextsEmpty() {
        Addresses.found = Collections.emptyList();
        // Opened before any fix is set, so there is no last known location.
        LocationActivity noLocation = open();
        // A fix is present for the second screen but permission is not granted, so that fix must
        // not be shown either.
        giveLocation(location(10, 20), false);
        LocationActivity noPermission = open();
        for (LocationActivity activity : new LocationActivity[] {noLocation, noPermission}) {
            // Checked by the absence of the degree sign and of km/h, whatever placeholder text the
            // views hold.
            assertFalse(activity.locationBinding.latitudeText.getText().toString().contains("°"));
            assertFalse(activity.locationBinding.speedText.getText().toString().contains("km/h"));
        }
        // Sharing with no readable location must start no activity at all.
        noPermission.locationBinding.manualLocationLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(noPermission).getNextStartedActivity());
    }
}
