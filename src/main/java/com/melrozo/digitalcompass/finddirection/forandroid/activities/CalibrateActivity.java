/*
 * Shows a magnetometer calibration screen: onCreate confirms the required views and looks up a
 * magnetic field sensor, the activity registers itself as that sensor's listener in onResume and
 * unregisters in onPause, and each event updates a raw value plus accuracy, status and completion
 * texts. Calibration is judged only by the accuracy carried by each event.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import app.ui.listeners.FinishOnClickListener;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import databinding.CalibrateBinding;

public class CalibrateActivity extends AppCompatActivity implements SensorEventListener {
    public static final int DEFAULT_MODE = 0;
    public CalibrateBinding binding;
    public SensorManager sensorManager;
    /**
     * Null on devices without a magnetic field sensor, which onCreate handles by finishing.
     */
    public Sensor magnetometer;

    /**
     * Nothing to do here; onSensorChanged already reads the accuracy carried by every event.
     */
    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final View view = getLayoutInflater().inflate(R.layout.activity_calibrate, null, false);
        // missingId tracks the view being looked up so the exception at the end names the first
        // missing one; toolbar is checked but not kept.
        int missingId = R.id.backButton;
        final ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            final RelativeLayout root = (RelativeLayout) view;
            missingId = R.id.toolbar;
            RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.calibrateAccuracyText;
                final TextView accuracyText = (TextView) ViewBindings.findChildViewById(view, R.id.calibrateAccuracyText);
                if (accuracyText != null) {
                    missingId = R.id.calibrateMessageText;
                    final TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.calibrateMessageText);
                    if (messageText != null) {
                        missingId = R.id.calibrateStatusText;
                        final TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.calibrateStatusText);
                        if (statusText != null) {
                            missingId = R.id.calibrateValueText;
                            final TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.calibrateValueText);
                            if (valueText != null) {
                                binding = new CalibrateBinding(root, backButton, accuracyText, messageText, statusText, valueText, 6);
                                setContentView(root);
                                final MyApplication instance = MyApplication.instance;
                                Objects.requireNonNull(instance);
                                instance.logEvent("load_calibrate_activity", new Bundle());
                                sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                                this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                                // Without the sensor, the message is set and the activity
                                // finishes; finish() called from onCreate means onResume is never
                                // reached, so registerListener never gets a null sensor.
                                if (magnetometer == null) {
                                    ((TextView) binding.messageText).setText(getString(R.string.accuracy_low));
                                    finish();
                                }
                                ((ImageView) binding.backButton).setOnClickListener(new FinishOnClickListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters this listener from every sensor, matching the single registration in
        // onResume.
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI gives an update rate suited to refreshing text on screen.
        this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Ignores events from any other sensor type.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // values[2] is the z-axis field in microtesla; dividing by 1000 turns, for example,
            // 45.0 into the text "0.045 ".
            float value = sensorEvent.values[2];
            ((TextView) binding.valueText).setText(value / 1000.0F + " ");
            String text;
            int accuracy = sensorEvent.accuracy;
            // LOW, MEDIUM and HIGH each get their own string; any other status, such as
            // SENSOR_STATUS_UNRELIABLE, falls through to the unreliable text.
            if (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
                text = getString(R.string.accuracy_low);
            } else if (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
                text = getString(R.string.accuracy_medium);
            } else if (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
                text = getString(R.string.accuracy_high_calibrate);
            } else {
                text = getString(R.string.accuracy_unreliable);
            }
            ((TextView) binding.accuracyText).setText(text);
            TextView statusText = (TextView) binding.statusText;
            // Only HIGH counts as calibrated; LOW and MEDIUM both report that calibration is
            // needed.
            if (accuracy != SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
                text = getString(R.string.calibration_needed);
            } else {
                text = getString(R.string.calibrated);
            }
            statusText.setText(text);
            // The done message is written only on HIGH and is never cleared if accuracy later
            // drops, so once shown it stays.
            if (sensorEvent.accuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
                ((TextView) binding.messageText).setText(getString(R.string.calibration_done));
            }
        }
    }
}
