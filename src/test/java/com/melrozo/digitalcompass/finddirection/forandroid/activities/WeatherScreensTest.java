/*
 * Runs the weather detail and forecast activities against a local weather server, pointing
 * WeatherService at it through a system property before each test and clearing it afterwards.
 * Locations and geocoder results come from LocationActivityTest's giveLocation and its Addresses
 * shadow, whose static found list decides the city name shown. The activities fetch on a
 * background thread and post results to the main thread, so every check first waits in awaitClosed
 * until the loading dialog goes away. The error test swaps the URL for a missing path to force a
 * failed request.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import static com.melrozo.digitalcompass.finddirection.forandroid.activities.LocationActivityTest.giveLocation;
import static com.melrozo.digitalcompass.finddirection.forandroid.activities.LocationActivityTest.location;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.location.Address;
import android.os.Looper;
import android.widget.TextView;

import app.weather.WeatherService;


import java.util.Collections;
import java.util.Locale;

import com.melrozo.digitalcompass.finddirection.forandroid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import weatherservice.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationActivityTest.Addresses.class)
public class WeatherScreensTest {

    /**
     * A new server is started for each test and stopped after it, so no test gets answers from
     * another test's server.
     */
    private WeatherServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; url() reports the one that was chosen.
        server = WeatherServer.start(0);
        System.setProperty(WeatherService.URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that code run later does not send requests to a stopped server.
        System.clearProperty(WeatherService.URL_PROPERTY);
    }

    /** Lets the weather thread answer and the main thread deliver it, until the dialog closes. */
    private static void awaitClosed(Dialog dialog) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds; a dialog still open after that fails
        // the assertion below.
        for (int i = 0; i < 250 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
    }

    private static String text(WeatherDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void weatherDetailsShowTheWeatherAtTheLocationAndRefresh() throws Exception {
        giveLocation(location(48.8566, 2.3522), true);
        Address paris = new Address(Locale.US);
        paris.setLocality("Paris");
        // found is static, so each test sets it before the activity geocodes; one address with
        // locality Paris makes Paris the city text.
        LocationActivityTest.Addresses.found = Collections.singletonList(paris);
        WeatherDetailsActivity activity = Robolectric.buildActivity(WeatherDetailsActivity.class).setup().get();
        awaitClosed(activity.loadingDialog);
        assertEquals("Paris", text(activity, R.id.cityText));
        // Temperature and humidity depend on the server's answer, so only their shape is checked:
        // an optional minus sign, digits and °C, or digits and a percent sign.
        assertTrue(text(activity, R.id.temperatureText).matches("-?\\d+°C"));
        assertTrue(text(activity, R.id.humidityText).matches("\\d+%"));
        assertEquals(7, activity.binding.recyclerViewDays.getAdapter().getItemCount());

        giveLocation(location(-33.8688, 151.2093), true);
        // An empty address list makes the city text fall back to the coordinates, printed as
        // latitude, comma, space, longitude.
        LocationActivityTest.Addresses.found = Collections.emptyList();
        activity.binding.refreshButton.performClick();
        // The refresh click must show the loading dialog at once, before the new answer arrives.
        assertTrue(activity.loadingDialog.isShowing());
        awaitClosed(activity.loadingDialog);
        assertEquals("-33.8688, 151.2093", text(activity, R.id.cityText));

        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forecastListsTheDaysAtTheLocation() throws Exception {
        giveLocation(location(40.7128, -74.006), true);
        ForecastActivity activity = Robolectric.buildActivity(ForecastActivity.class).setup().get();
        awaitClosed(activity.progressDialog);
        assertEquals(7, activity.forecastBinding.forecastRecycler.getAdapter().getItemCount());
        activity.forecastBinding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRequestOrNoLocationClosesTheDialogWithAMessage() throws Exception {
        // A null location must still close the dialog and show the weather_unavailable toast.
        giveLocation(null, true);
        WeatherDetailsActivity noLocation = Robolectric.buildActivity(WeatherDetailsActivity.class).setup().get();
        awaitClosed(noLocation.loadingDialog);
        assertEquals(noLocation.getString(R.string.weather_unavailable), ShadowToast.getTextOfLatestToast());

        // Resets the toast record so the second check cannot pass on the first toast.
        ShadowToast.reset();
        // A missing path makes the request fail, so the forecast adapter must stay unset.
        System.setProperty(WeatherService.URL_PROPERTY, server.url() + "/missing");
        giveLocation(location(1, 2), true);
        ForecastActivity failed = Robolectric.buildActivity(ForecastActivity.class).setup().get();
        awaitClosed(failed.progressDialog);
        assertNull(failed.forecastBinding.forecastRecycler.getAdapter());
        assertEquals(failed.getString(R.string.weather_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLocationPermissionTheDialogsClose() {
        // With both location permissions denied, neither activity may leave its dialog open after
        // setup, so no waiting is needed.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(Robolectric.buildActivity(WeatherDetailsActivity.class).setup().get().loadingDialog.isShowing());
        assertFalse(Robolectric.buildActivity(ForecastActivity.class).setup().get().progressDialog.isShowing());
    }
}
