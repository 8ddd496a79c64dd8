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

import app.ui.listeners.FinishOnClickListener;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import databinding.CalibrateBinding;

public class CalibrateActivity extends AppCompatActivity implements SensorEventListener {
    public static final int DEFAULT_MODE = 0;
    public CalibrateBinding binding;
    public SensorManager sensorManager;
    public Sensor magnetometer;

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final View inflate = getLayoutInflater().inflate(2131492893, null, false);
        int missingId = 2131296532;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296532);
        if (imageView != null) {
            final RelativeLayout relativeLayout = (RelativeLayout) inflate;
            missingId = 2131296743;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296743);
            if (relativeLayout2 != null) {
                missingId = 2131296877;
                final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296877);
                if (textView != null) {
                    missingId = 2131296903;
                    final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296903);
                    if (textView2 != null) {
                        missingId = 2131296916;
                        final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296916);
                        if (textView3 != null) {
                            missingId = 2131296928;
                            final TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131296928);
                            if (textView4 != null) {
                                binding = new CalibrateBinding(relativeLayout, imageView, textView, textView2, textView3, textView4, 6);
                                setContentView(relativeLayout);
                                final MyApplication instance = MyApplication.instance;
                                Objects.requireNonNull(instance);
                                instance.logEvent("load_calibrate_activity", new Bundle());
                                sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                                this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                                if (magnetometer == null) {
                                    ((TextView) binding.messageText).setText(getString(2131755157));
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
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.sensorManager.registerListener(this, this.magnetometer, 2);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == 2) {
            float value = sensorEvent.values[2];
            ((TextView) binding.valueText).setText(value / 1000.0F + " ");
            String string;
            int accuracy = sensorEvent.accuracy;
            if (accuracy == 1) {
                string = getString(2131755157);
            } else if (accuracy == 2) {
                string = getString(2131755206);
            } else if (accuracy == 3) {
                string = getString(2131755045);
            } else {
                string = getString(2131755338);
            }
            ((TextView) binding.accuracyText).setText(string);
            TextView textView = (TextView) binding.statusText;
            if (accuracy != 3) {
                string = getString(2131755250);
            } else {
                string = getString(2131755010);
            }
            textView.setText(string);
            if (sensorEvent.accuracy == 3) {
                ((TextView) binding.messageText).setText(getString(2131755138));
            }
        }
    }
}
