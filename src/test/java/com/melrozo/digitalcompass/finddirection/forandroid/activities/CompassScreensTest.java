/*
 * Opens each compass screen under Robolectric and feeds it made-up accelerometer, magnetometer and
 * GPS input through the shadow sensor and location managers. The results are then read back from
 * text views, view visibility, animations and a few activity fields. setUp registers both sensors
 * and grants location permission before every test, so a test that needs them missing removes or
 * denies them itself. Stored preference strings choose which panels a screen hides. The shared
 * assertReadouts routine checks the same heading, tilt, field and altitude values on the Qibla,
 * aviation, vintage, map and satellite screens.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import app.storage.PreferenceStore;

import com.google.android.gms.maps.GoogleMap;

import java.time.Duration;

import com.melrozo.digitalcompass.finddirection.forandroid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Compass screens (jobs 8-13): sensor and location input made here, read back from the views. */
@RunWith(RobolectricTestRunner.class)
public class CompassScreensTest {

    /**
     * View ids named for what the tests check; the same ids are looked up on every screen, so each
     * screen's layout must use them for the matching readout.
     */
    static final int HEADING = R.id.headingText, TILT = R.id.tiltText, DECLINATION = R.id.declinationText, FIELD = R.id.magneticFieldText,
            HEADING_DEGREES = R.id.headingDegreesText, COMPASS_ALTITUDE = R.id.altitudeText, MONITOR_ALTITUDE = R.id.locationAltitudeText,
            ALTITUDE_PLACEHOLDER = R.id.altitudeOffText, LOCATION_PLACEHOLDER = R.id.locationAltitudeOffText, DIAL = R.id.compassImage,
            BACK = R.id.backButton, AXIS_PANEL = R.id.axisLayout, METERS_PANEL = R.id.metersLayout, LOCATION_PANEL = R.id.locationLayout,
            MAP_CONTAINER = R.id.mapContainer, DETAILS = R.id.mapDetailsLayout, OVERLAY = R.id.mapOverlayLayout;

    /**
     * Instance fields, so every test gets its own application, managers and sensor objects; the
     * two sensors are visible to the screens only after setUp adds them to the sensor manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    @Before
    public void setUp() {
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        // Both fine and coarse location are granted, so screens register for location updates
        // unless a test denies them again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * setup() takes the activity through create, start and resume; the idle then runs anything
     * posted to the main looper during those steps, before the test reads any view.
     */
    private <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
    }

    /**
     * Builds a GPS fix at the given coordinates and altitude, stamped with the current wall-clock
     * time.
     */
    private static Location location(double latitude, double longitude, double altitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Lays the device flat facing east (field 50 μT): once the filters have settled the five
     * readouts show heading 90, no declination before a fix, tilt angles, and the dial turns; a
     * fix at 123.6 m fills both altitude texts.
     */
    private void assertReadouts(Activity activity) {
        // Ten identical gravity readings before any magnetic one let the accelerometer smoothing
        // settle on a level device.
        for (int i = 0; i < 10; i++) {
            send(accelerometer, 0f, 0f, 9.81f);
        }
        // Sent twice so the magnetic smoothing settles; (-30, 0, -40) has magnitude √(900 + 1600)
        // = 50, which the field text shows as 50μT, and the heading text is expected to read 90
        // (east).
        send(magnetometer, -30f, 0f, -40f);
        send(magnetometer, -30f, 0f, -40f);
        assertEquals("90", text(activity, HEADING));
        assertEquals("90\u00b0E", text(activity, HEADING_DEGREES));
        assertEquals("0\u00b0E", text(activity, DECLINATION));
        assertEquals("50\u03bcT", text(activity, FIELD));
        assertTrue(activity.findViewById(DIAL).getAnimation() instanceof RotateAnimation);
        // A single tilted reading after the settled ones; the tilt text reports x and y
        // separately, each to one decimal place, with a newline between them.
        send(accelerometer, 10f, 20f, 9.81f);
        assertEquals("x=6.0\u00b0\n y=12.1\u00b0", text(activity, TILT));

        // A fix at 123.6 m; both altitude texts round it to the nearest metre, 124m. The idle runs
        // any delivery queued on the main looper before the texts are read.
        shadowOf(locations).simulateLocation(location(51.5, -0.1, 123.6));
        idle();
        assertEquals("124m", text(activity, COMPASS_ALTITUDE));
        assertEquals("124m", text(activity, MONITOR_ALTITUDE));
    }

    @Test
    public void digitalTurnsDialShowsFieldAltitudeAndHidesPanelsByOption() {
        // commit writes synchronously, so the value is stored before the screen opens;
        // "unCheckMetes" under "is_meters_text" hides the meters panel while the location panel
        // stays visible.
        PreferenceStore.getInstance(app).preferences.edit().putString("is_meters_text", "unCheckMetes").commit();
        DigitalCompassActivity activity = open(DigitalCompassActivity.class);
        assertEquals(View.GONE, visibility(activity, METERS_PANEL));
        assertEquals(View.VISIBLE, visibility(activity, LOCATION_PANEL));

        // A single pair of readings is enough for these checks: the field text already shows 50μT
        // after one magnetic reading.
        send(accelerometer, 0f, 0f, 9.81f);
        send(magnetometer, -30f, 0f, -40f);
        assertEquals("50\u03bcT", text(activity, FIELD));
        // The dial turns against the heading (90, smoothed by 5 %).
        assertTrue(activity.findViewById(R.id.dialImage).getAnimation() instanceof RotateAnimation);
        // Worked value: starting from 0, one 5 % step towards the negated heading gives 0 + 0.05 ×
        // (−90 − 0) = −4.5, checked to within 0.01.
        assertEquals(-4.5f, activity.currentRotation, 0.01f);

        shadowOf(locations).simulateLocation(location(51.5, -0.1, 123.6));
        idle();
        assertEquals("124m", text(activity, COMPASS_ALTITUDE));
        assertEquals("124m", text(activity, MONITOR_ALTITUDE));

        activity.findViewById(BACK).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void digitalWithoutSensorsOrLocationPermissionStaysStill() {
        // Removing only the magnetometer is enough for the screen to report sensorsAvailable as
        // false; with location permission also denied, it registers neither a sensor listener nor
        // a location listener.
        shadowOf(sensors).removeSensor(magnetometer);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        DigitalCompassActivity activity = open(DigitalCompassActivity.class);
        assertFalse(activity.sensorsAvailable);
        assertFalse(shadowOf(sensors).hasListener(activity));
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // An accelerometer reading sent anyway must not start a dial animation, because no
        // listener is registered to receive it.
        send(accelerometer, 0f, 0f, 9.81f);
        assertNull(activity.findViewById(R.id.dialImage).getAnimation());
    }

    @Test
    public void qiblaFillsReadouts() {
        assertReadouts(open(QiblaCompassActivity.class));
    }

    @Test
    public void sensorsAndLocationStopWhenPausedAndStartAgainWhenResumed() {
        // Each screen is paused and resumed in turn and is destroyed at the end of its pass, so
        // listeners from one screen cannot be counted against the next.
        for (Class<? extends Activity> screen : java.util.List.of(QiblaCompassActivity.class, AviationCompassActivity.class,
                VintageCompassActivity.class, DigitalCompassActivity.class, MapCompassActivity.class,
                SatelliteCompassActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            controller.pause();
            assertTrue(screen.getSimpleName(), shadowOf(sensors).getListeners().isEmpty());
            assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
            controller.resume();
            assertFalse(screen.getSimpleName(), shadowOf(sensors).getListeners().isEmpty());
            // The compass monitor's and the location monitor's updates, each registered once.
            assertEquals(2, shadowOf(locations).getLocationUpdateListeners().size());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aviationFillsReadoutsAndHidesPanelsByOption() {
        // "unCheckAxis" under "is_axis_text" hides the axis panel; the meters panel keeps its
        // default visibility.
        PreferenceStore.getInstance(app).preferences.edit().putString("is_axis_text", "unCheckAxis").commit();
        AviationCompassActivity activity = open(AviationCompassActivity.class);
        assertEquals(View.GONE, visibility(activity, AXIS_PANEL));
        assertEquals(View.VISIBLE, visibility(activity, METERS_PANEL));
        // The accelerometer listener is registered on the activity's compass object, so the check
        // names that object instead of the activity.
        assertTrue(shadowOf(sensors).hasListener(activity.compass, accelerometer));
        assertReadouts(activity);
        activity.findViewById(BACK).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vintageFillsReadouts() {
        VintageCompassActivity activity = open(VintageCompassActivity.class);
        // With location enabled, the altitude text is shown and its placeholder hidden, the
        // reverse of what the location-off test expects.
        assertEquals(View.VISIBLE, visibility(activity, COMPASS_ALTITUDE));
        assertEquals(View.GONE, visibility(activity, ALTITUDE_PLACEHOLDER));
        assertReadouts(activity);
    }

    @Test
    public void locationOffShowsPlaceholdersInsteadOfAltitude() {
        // Both the GPS and network providers are disabled, so no provider can supply a fix; each
        // screen then shows its two placeholders in place of its two altitude texts.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        for (Class<? extends Activity> screen : java.util.List.of(DigitalCompassActivity.class,
                QiblaCompassActivity.class, AviationCompassActivity.class, VintageCompassActivity.class)) {
            Activity activity = open(screen);
            assertEquals(screen.getSimpleName(), View.GONE, visibility(activity, COMPASS_ALTITUDE));
            assertEquals(View.GONE, visibility(activity, MONITOR_ALTITUDE));
            assertEquals(View.VISIBLE, visibility(activity, ALTITUDE_PLACEHOLDER));
            assertEquals(View.VISIBLE, visibility(activity, LOCATION_PLACEHOLDER));
        }
    }

    @Test
    public void mapShowsMapCentredOnLastLocationAndFillsReadouts() {
        // The last known GPS fix, set before the screen opens, is where the map camera must be
        // centred; the 1e-9 tolerance allows only floating-point noise.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(21.42, 39.83, 300));
        MapCompassActivity activity = open(MapCompassActivity.class);
        GoogleMap map = activity.map;
        assertTrue(map.getUiSettings().gesturesEnabled);
        assertTrue(map.getUiSettings().zoomControlsEnabled);
        assertEquals(21.42, map.cameraLatitude, 1e-9);
        assertEquals(39.83, map.cameraLongitude, 1e-9);
        assertEquals(View.VISIBLE, visibility(activity, MAP_CONTAINER));
        assertReadouts(activity);
    }

    @Test
    public void satelliteSetsSatelliteMapTypeAndRevealsDetailsAfterOneSecond() {
        // Here the last known fix comes from the network provider instead of GPS, and the map must
        // still be centred on it.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(40.0, -3.7, 650));
        SatelliteCompassActivity activity = open(SatelliteCompassActivity.class);
        GoogleMap map = activity.map;
        // 2 is the Google Maps satellite map type constant.
        assertEquals(2, map.mapType);
        assertFalse(map.getUiSettings().zoomControlsEnabled);
        assertFalse(map.getUiSettings().mapToolbarEnabled);
        assertEquals(40.0, map.cameraLatitude, 1e-9);
        assertEquals(View.VISIBLE, visibility(activity, OVERLAY));
        // Advancing the main looper's clock by one second runs whatever was posted with a delay of
        // up to that long; after it the overlay is gone and the details panel is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, visibility(activity, OVERLAY));
        assertEquals(View.VISIBLE, visibility(activity, DETAILS));
        assertReadouts(activity);
        activity.findViewById(BACK).performClick();
        assertTrue(activity.isFinishing());
    }
}
