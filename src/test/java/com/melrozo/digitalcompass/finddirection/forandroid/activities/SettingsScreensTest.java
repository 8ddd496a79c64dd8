/*
 * Checks the settings area with Robolectric: where the settings rows lead, the check strings and
 * screen-on flag of the options screen, and how the sensor and calibration screens react to
 * magnetometer events. Sensor tests register a shadow magnetic-field sensor before building the
 * activity, then push events through the shadow SensorManager to every registered listener.
 * Preferences are read through PreferenceStore's shared SharedPreferences, which the options test
 * clears first so state from other tests cannot leak in.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import app.storage.PreferenceStore;

import com.melrozo.digitalcompass.finddirection.forandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

/** Settings rows, options boxes, sensor accuracy and calibration. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Test
    public void settingsRowsOpenWhatTheySay() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Rows and screens are paired by index, so a new row needs an entry at the same place in
        // both arrays.
        Object[] rows = {activity.binding.languageItem, activity.binding.optionsItem, activity.binding.sensorItem, activity.binding.calibrateItem};
        Class<?>[] screens = {LanguageActivity.class, OptionActivity.class, SensorActivity.class, CalibrateActivity.class};
        for (int i = 0; i < rows.length; i++) {
            ((View) rows[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // getStringExtra returns null when the extra is absent, so only the first row, the
            // language row, may tag its intent with isFrom set to SettingActivity; the others must
            // send no isFrom at all.
            assertEquals(i == 0 ? "SettingActivity" : null, intent.getStringExtra("isFrom"));
        }
        ((View) activity.binding.privacyItem).performClick();
        // Privacy must start a view intent whose data is exactly the privacy_policy_link string.
        assertEquals(activity.getString(R.string.privacy_policy_link), shadowOf(activity).getNextStartedActivity().getDataString());
        ((View) activity.binding.shareItem).performClick();
        // Share is wrapped in a chooser, so the real send intent is read from EXTRA_INTENT; its
        // text must end with id= and the package name.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
        ((View) activity.binding.rateItem).performClick();
        // The rate dialog is added through a fragment transaction, so the looper is idled before
        // looking it up by tag.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("RateUsDialog"));
        ((View) activity.binding.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionBoxesStoreCheckStringsAndPowerKeepsScreenOn() {
        // Cleared and then seeded, so the axis box starts unchecked while every other key is
        // absent.
        SharedPreferences prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).preferences;
        prefs.edit().clear().putString("is_axis_text", "unCheckAxis").commit();
        OptionActivity activity = Robolectric.buildActivity(OptionActivity.class).setup().get();
        // The power key is absent after the clear, so the wake lock must start released.
        assertFalse(activity.wakeLock.isHeld());
        assertFalse(((CheckBox) activity.binding.axisCheck).isChecked());
        // True heading starts checked although its key was cleared, so a missing key is expected
        // to mean checked.
        assertTrue(((CheckBox) activity.binding.trueHeadingCheck).isChecked());
        ((CheckBox) activity.binding.trueHeadingCheck).performClick();
        // Each click stores a check or uncheck string under the box's key, not a boolean.
        assertEquals("unCheckTrueHeading", prefs.getString("is_true_heading_text", null));
        ((CheckBox) activity.binding.axisCheck).performClick();
        assertEquals("checkAxis", prefs.getString("is_axis_text", null));
        ((CheckBox) activity.binding.powerCheck).performClick();
        assertEquals("checkPower", prefs.getString("is_power_text", null));
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masking with FLAG_KEEP_SCREEN_ON isolates that one bit: the result equals the flag when
        // set and 0 when cleared, whatever other window flags are on.
        assertEquals(keepOn, activity.getWindow().getAttributes().flags & keepOn);
        ((CheckBox) activity.binding.powerCheck).performClick();
        assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);
    }

    /**
     * Must run before the activity is built, so the sensor already exists when the activity looks
     * it up during setup.
     */
    private static Sensor addMagnetometer() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager().addSensor(sensor);
        return sensor;
    }

    private static ShadowSensorManager sensorManager() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    /**
     * Sends one event to all listeners with field values 0, 0 and 40 and the given accuracy; the
     * values stay fixed so only the accuracy differs between calls.
     */
    private static void send(Sensor sensor, int accuracy) {
        sensorManager().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{0f, 0f, 40f}).setAccuracy(accuracy).build());
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void sensorScreenShowsAccuracyInAllTexts() {
        Sensor sensor = addMagnetometer();
        SensorActivity activity = Robolectric.buildActivity(SensorActivity.class).setup().get();
        // All five text views must show the same accuracy string after a single event.
        Object[] texts = {activity.binding.b, activity.binding.c, activity.binding.d, activity.binding.e, activity.binding.f};
        send(sensor, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        for (Object view : texts) {
            assertEquals(activity.getString(R.string.accuracy_high), text(view));
        }
        send(sensor, SensorManager.SENSOR_STATUS_UNRELIABLE);
        // Only the last view is checked after the unreliable event; it shows that a later event
        // replaces the earlier text.
        assertEquals(activity.getString(R.string.accuracy_unreliable), text(activity.binding.f));
    }

    @Test
    public void calibrateShowsValueAccuracyAndStatus() {
        Sensor sensor = addMagnetometer();
        CalibrateActivity activity = Robolectric.buildActivity(CalibrateActivity.class).setup().get();
        send(sensor, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        // For the fixed event the value text must read 0.04 with a trailing space, and low
        // accuracy must still call for calibration.
        assertEquals("0.04 ", text(activity.binding.valueText));
        assertEquals(activity.getString(R.string.accuracy_low), text(activity.binding.accuracyText));
        assertEquals(activity.getString(R.string.calibration_needed), text(activity.binding.statusText));
        // Raising accuracy to high switches all three texts, the message included, to their
        // calibrated forms.
        send(sensor, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        assertEquals(activity.getString(R.string.accuracy_high_calibrate), text(activity.binding.accuracyText));
        assertEquals(activity.getString(R.string.calibrated), text(activity.binding.statusText));
        assertEquals(activity.getString(R.string.calibration_done), text(activity.binding.messageText));
    }

    @Test
    public void calibrateWithoutMagnetometerShowsMessageAndCloses() {
        // No magnetometer is added here, so the activity must finish during setup and leave the
        // accuracy_low string in its message text.
        CalibrateActivity activity = Robolectric.buildActivity(CalibrateActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.accuracy_low), text(activity.binding.messageText));
    }
}
