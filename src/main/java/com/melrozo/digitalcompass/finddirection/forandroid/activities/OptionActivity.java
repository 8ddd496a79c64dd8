package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import databinding.OptionViews;

import app.ui.listeners.OptionToggleListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import app.storage.PreferenceStore;

/**
 * Settings screen. Each checkbox stores a "check..." or "unCheck..." string under a key that
 * MapCompassActivity reads for its row visibility.
 */
public class OptionActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public PowerManager.WakeLock wakeLock;
    public OptionViews binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_option, null, false);

        // Bind every required view; the first one missing is named in the exception below.
        int id;
        missingId:
        {
            id = R.id.angleCheck;
            CheckBox angleCheck = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (angleCheck == null) {
                break missingId;
            }
            id = R.id.axisCheck;
            CheckBox axisCheck = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (axisCheck == null) {
                break missingId;
            }
            id = R.id.locationCheck;
            CheckBox locationCheck = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (locationCheck == null) {
                break missingId;
            }
            id = R.id.magneticFieldCheck;
            CheckBox magneticFieldCheck = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (magneticFieldCheck == null) {
                break missingId;
            }
            id = R.id.metersCheck;
            CheckBox metersCheck = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (metersCheck == null) {
                break missingId;
            }
            id = R.id.powerCheck;
            CheckBox powerCheck = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (powerCheck == null) {
                break missingId;
            }
            id = R.id.trueHeadingCheck;
            CheckBox trueHeadingCheck = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (trueHeadingCheck == null) {
                break missingId;
            }
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.toolbar;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.optionsTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            RelativeLayout root = (RelativeLayout) view;
            OptionViews optionViews = new OptionViews(0);
            optionViews.angleCheck = angleCheck;
            optionViews.axisCheck = axisCheck;
            optionViews.locationCheck = locationCheck;
            optionViews.magneticFieldCheck = magneticFieldCheck;
            optionViews.metersCheck = metersCheck;
            optionViews.powerCheck = powerCheck;
            optionViews.trueHeadingCheck = trueHeadingCheck;
            optionViews.backButton = backButton;
            optionViews.titleText = titleText;
            binding = optionViews;
            setContentView(root);

            MyApplication.instance.logEvent("load_option_activity", new Bundle());

            // The lock is acquired with no timeout and released below, whichever way
            // keep-screen-on is set.
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyApp::MyWakeLockTag");
            wakeLock.acquire();

            ((TextView) binding.titleText).setSelected(true);

            // A box is checked only when the stored string equals its checked value exactly. Any
            // other stored value leaves it unchecked.
            String sharedPrefText = PreferenceStore.getInstance(this).preferences.getString("is_true_heading_text", "checkTrueHeading");
            ((CheckBox) binding.trueHeadingCheck).setChecked("checkTrueHeading".equals(sharedPrefText));

            sharedPrefText = PreferenceStore.getInstance(this).preferences.getString("is_axis_text", "checkAxis");
            ((CheckBox) binding.axisCheck).setChecked("checkAxis".equals(sharedPrefText));

            sharedPrefText = PreferenceStore.getInstance(this).preferences.getString("is_magnectic_field_text", "checkMagneticField");
            ((CheckBox) binding.magneticFieldCheck).setChecked("checkMagneticField".equals(sharedPrefText));

            sharedPrefText = PreferenceStore.getInstance(this).preferences.getString("is_angle_text", "checkAngle");
            ((CheckBox) binding.angleCheck).setChecked("checkAngle".equals(sharedPrefText));

            sharedPrefText = PreferenceStore.getInstance(this).preferences.getString("is_meters_text", "checkMeters");
            ((CheckBox) binding.metersCheck).setChecked("checkMeters".equals(sharedPrefText));

            sharedPrefText = PreferenceStore.getInstance(this).preferences.getString("is_location_text", "checkLocation");
            ((CheckBox) binding.locationCheck).setChecked("checkLocation".equals(sharedPrefText));

            // Defaults to "unCheckPower", so keep-screen-on is off until the user enables it.
            sharedPrefText = PreferenceStore.getInstance(this).preferences.getString("is_power_text", "unCheckPower");
            boolean isKeepOn = "checkPower".equals(sharedPrefText);
            ((CheckBox) binding.powerCheck).setChecked(isKeepOn);

            // With keep-screen-on enabled, the window flag takes over and the wake lock is
            // released at once. The isHeld check avoids the exception release throws on a lock
            // that isn't held.
            if (isKeepOn) {
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                // Otherwise the flag is cleared and the wake lock is released too, so the screen
                // may turn off.
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            ((CheckBox) binding.trueHeadingCheck).setOnClickListener(new OptionToggleListener(this, 0));
            ((CheckBox) binding.axisCheck).setOnClickListener(new OptionToggleListener(this, 1));
            ((CheckBox) binding.magneticFieldCheck).setOnClickListener(new OptionToggleListener(this, 2));
            ((CheckBox) binding.angleCheck).setOnClickListener(new OptionToggleListener(this, 3));
            ((CheckBox) binding.metersCheck).setOnClickListener(new OptionToggleListener(this, 4));
            ((CheckBox) binding.locationCheck).setOnClickListener(new OptionToggleListener(this, 5));
            ((CheckBox) binding.powerCheck).setOnClickListener(new OptionToggleListener(this, 6));
            ((ImageView) binding.backButton).setOnClickListener(new OptionToggleListener(this, 7));
            return;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Stores checkedValue or uncheckedValue under key. commit writes synchronously before
     * returning, and its boolean result is ignored.
     */
    public final void saveCheckPreference(String key, String checkedValue, String uncheckedValue, boolean isChecked) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
        String value = isChecked ? checkedValue : uncheckedValue;
        SharedPreferences.Editor editor = preferenceStore.preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The lock may already have been released in onCreate when keep-screen-on is enabled,
        // hence the isHeld check.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
