/*
 * Turns a compass dial to follow the device heading, computed from accelerometer and magnetometer
 * readings, and shows the field strength next to either altitude or location texts. onCreate
 * inflates the layout and checks that every required view exists. It then picks the text pair from
 * the location status, shows or hides three panels from stored preferences and looks up both
 * sensors. onResume starts the two monitors and, when both sensors exist, registers this activity
 * for their events; onPause stops and unregisters them. Each event stores the newest reading of
 * its type, and once both kinds have arrived the heading is smoothed and animated onto the dial,
 * with currentRotation and smoothedAzimuth carried from one event to the next.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import databinding.DigitalCompassBinding;

import app.compass.CompassMonitor;
import app.compass.LocationMonitor;
import app.location.LocationStatus;

import app.ui.listeners.FinishOnClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import app.storage.PreferenceStore;

public class DigitalCompassActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Holds the views used after onCreate; it is assigned only once every required view has been
     * found, so it stays null if onCreate throws.
     */
    public DigitalCompassBinding compassBinding;
    public SensorManager sensorManager;
    /**
     * Each is null when the device has no default sensor of that type; both must be non-null for
     * sensorsAvailable to become true.
     */
    public Sensor accelerometer, magneticSensor;
    /**
     * Latest reading from each sensor, null until the first event of that type; no heading is
     * computed until both are set.
     */
    public float[] accelerometerValues, magneticValues;
    /**
     * Both are in degrees: smoothedAzimuth is the filtered heading, and currentRotation is the
     * dial angle the last animation ended at, which is where the next one starts.
     */
    public float currentRotation = DEFAULT_VALUE, smoothedAzimuth = DEFAULT_VALUE;
    /**
     * Set only in onCreate, and only when both sensors exist; onResume registers for sensor events
     * only when it is true, so without either sensor the dial never moves.
     */
    public boolean sensorsAvailable = false;
    /**
     * Both monitors are created in onCreate and then used by onStart, onResume and onPause without
     * a null check.
     */
    public CompassMonitor compassHelper;
    public LocationMonitor locationHelper;

    /**
     * Starting value of both angle fields, so the first animation begins at 0 degrees.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so its children can be checked first; the root becomes the
        // content view only after every check passes.
        View view = getLayoutInflater().inflate(R.layout.activity_digital_compass, null, false);
        // Every required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.dialImage;
        ImageView compassImage = (ImageView) ViewBindings.findChildViewById(view, R.id.dialImage);
        if (compassImage != null) {
            missingId = R.id.pointerImage;
            // pointerImage, dialLayout, toolbar and digitalHintText must exist, but they are not
            // kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.pointerImage) != null) {
                missingId = R.id.backButton;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.backButton);
                if (backButton != null) {
                    missingId = R.id.locationLayout;
                    LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.locationLayout);
                    if (locationLayout != null) {
                        missingId = R.id.magneticFieldLayout;
                        LinearLayout magneticFieldLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.magneticFieldLayout);
                        if (magneticFieldLayout != null) {
                            missingId = R.id.metersLayout;
                            LinearLayout metersLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.metersLayout);
                            if (metersLayout != null) {
                                missingId = R.id.dialLayout;
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.dialLayout) != null) {
                                    missingId = R.id.toolbar;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                        missingId = R.id.digitalHintText;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.digitalHintText) != null) {
                                            missingId = R.id.locationAltitudeText;
                                            TextView locationAltitudeText = (TextView) ViewBindings.findChildViewById(view, R.id.locationAltitudeText);
                                            if (locationAltitudeText != null) {
                                                missingId = R.id.magneticFieldText;
                                                TextView magneticFieldText = (TextView) ViewBindings.findChildViewById(view, R.id.magneticFieldText);
                                                if (magneticFieldText != null) {
                                                    missingId = R.id.altitudeText;
                                                    TextView altitudeText = (TextView) ViewBindings.findChildViewById(view, R.id.altitudeText);
                                                    if (altitudeText != null) {
                                                        missingId = R.id.altitudeOffText;
                                                        TextView altitudeOffText = (TextView) ViewBindings.findChildViewById(view, R.id.altitudeOffText);
                                                        if (altitudeOffText != null) {
                                                            missingId = R.id.locationAltitudeOffText;
                                                            TextView locationAltitudeOffText = (TextView) ViewBindings.findChildViewById(view, R.id.locationAltitudeOffText);
                                                            if (locationAltitudeOffText != null) {
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                // Only the views this activity uses later are copied
                                                                // into the binding.
                                                                DigitalCompassBinding binding = new DigitalCompassBinding();
                                                                binding.compassImage = compassImage;
                                                                binding.backButton = backButton;
                                                                binding.locationLayout = locationLayout;
                                                                binding.magneticFieldLayout = magneticFieldLayout;
                                                                binding.metersLayout = metersLayout;
                                                                binding.locationAltitudeText = locationAltitudeText;
                                                                binding.magneticFieldText = magneticFieldText;
                                                                binding.altitudeText = altitudeText;
                                                                binding.altitudeOffText = altitudeOffText;
                                                                binding.locationAltitudeOffText = locationAltitudeOffText;
                                                                compassBinding = binding;
                                                                setContentView(root);

                                                                // Logs a screen-load event with an empty parameter
                                                                // bundle.
                                                                MyApplication.instance.logEvent("load_digital_compass_activity", new Bundle());
                                                                // Exactly one pair of texts is shown, either the two
                                                                // altitude texts or the two location texts,
                                                                // depending only on the result of LocationStatus.isEnabled.
                                                                if (LocationStatus.isEnabled(DigitalCompassActivity.this)) {
                                                                    compassBinding.altitudeText.setVisibility(View.VISIBLE);
                                                                    compassBinding.locationAltitudeText.setVisibility(View.VISIBLE);
                                                                    compassBinding.locationAltitudeOffText.setVisibility(View.GONE);
                                                                    compassBinding.altitudeOffText.setVisibility(View.GONE);
                                                                } else {
                                                                    compassBinding.altitudeText.setVisibility(View.GONE);
                                                                    compassBinding.locationAltitudeText.setVisibility(View.GONE);
                                                                    compassBinding.locationAltitudeOffText.setVisibility(View.VISIBLE);
                                                                    compassBinding.altitudeOffText.setVisibility(View.VISIBLE);
                                                                }

                                                                // Inicializar la clase CompassMonitor
                                                                compassHelper = new CompassMonitor(getApplicationContext());

                                                                compassHelper.altitudeText = compassBinding.altitudeText;

                                                                // Inicializa LocationMonitor con el texto de altitud
                                                                locationHelper = new LocationMonitor(getApplicationContext());
                                                                locationHelper.altitudeText = compassBinding.locationAltitudeText;

                                                                // getDefaultSensor returns null when the device
                                                                // lacks that sensor type, which the check below
                                                                // relies on.
                                                                sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                                                                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                                                                magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

                                                                if (accelerometer != null && magneticSensor != null)
                                                                    sensorsAvailable = true;

                                                                // The three panel preferences are strings whose
                                                                // prefix decides visibility; each default starts
                                                                // with "check", so a panel is shown until a value
                                                                // starting with "unCheck" is stored.
                                                                PreferenceStore preferenceHelper = PreferenceStore.getInstance(DigitalCompassActivity.this);
                                                                SharedPreferences preferences = preferenceHelper.preferences;
                                                                applyCheckVisibility(compassBinding.magneticFieldLayout,
                                                                        preferences.getString("is_magnectic_field_text", "checkMagnecticField"));
                                                                applyCheckVisibility(compassBinding.metersLayout,
                                                                        preferences.getString("is_meters_text", "checkMetes"));
                                                                applyCheckVisibility(compassBinding.locationLayout,
                                                                        preferences.getString("is_location_text", "checkLocation"));

                                                                compassBinding.backButton.setOnClickListener(new FinishOnClickListener(this, 3));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of the first view
        // not found, and getResourceName turns it into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Shows v when value starts with "check" and hides it when value starts with "unCheck". The
     * match is case-sensitive, so "unCheck..." never takes the first branch. Any other value
     * leaves the visibility from the layout unchanged. value must not be null.
     */
    public static void applyCheckVisibility(View v, String value) {
        if(value.startsWith("check"))
            v.setVisibility(View.VISIBLE);
        else if(value.startsWith("unCheck"))
            v.setVisibility(View.GONE);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Each event updates only the reading of its own sensor type; the other array keeps its
        // previous value.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = event.values;
        }

        // No heading is computed until at least one event of each type has arrived.
        if (accelerometerValues != null && magneticValues != null) {
            float[] rotationMatrix = new float[9];
            float[] inclinationMatrix = new float[9];
            // Builds the device rotation matrix from the gravity and geomagnetic readings. When it
            // returns false, the dial keeps its last angle, but the field strength below is still
            // updated.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelerometerValues, magneticValues);

            if (success) {
                float[] orientation = new float[3];
                // orientation[0] is the azimuth in radians, from -π to π; converting it gives
                // roughly -180 to 180 degrees, so π/2 becomes about 90.
                SensorManager.getOrientation(rotationMatrix, orientation);
                float azimuth = orientation[0] * 360 / (2 * 3.14159f);

                // Suavizar la transición para evitar saltos de 180° a 0°
                float adjustedAzimuth = azimuth - smoothedAzimuth;
                // A gap above 150 degrees is taken as crossing the ±180 boundary, so the step goes
                // the short way round. For example, azimuth 170 with smoothed -170 gives
                // -((180-170)+(180-170)) = -20 instead of +340, and azimuth -170 with smoothed 170
                // gives 10+10 = 20.
                if (Math.abs(azimuth - smoothedAzimuth) > 150) {
                    if (azimuth > 0) {
                        adjustedAzimuth = -((180 - azimuth) + (180 + smoothedAzimuth));
                    } else {
                        adjustedAzimuth = (180 + azimuth) + (180 - smoothedAzimuth);
                    }
                }

                // Filtrar el valor suavizado
                smoothedAzimuth = smoothedAzimuth + 0.05f * adjustedAzimuth;

                // The dial is turned by minus the heading, opposite to the device's turn; it
                // pivots on its own centre (0.5, 0.5) and starts from the angle where the previous
                // animation ended.
                RotateAnimation rotateAnimation = new RotateAnimation(currentRotation, -smoothedAzimuth,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Keeps the final angle once the animation ends; without it the dial would jump
                // back to its unrotated position between events.
                rotateAnimation.setFillAfter(true);
                compassBinding.compassImage.startAnimation(rotateAnimation);

                // Stored so the next animation starts from this angle rather than from 0.
                currentRotation = -smoothedAzimuth;
            }

            // Uses this event's own values, so the strength is refreshed only on magnetometer
            // events, and only after both readings exist.
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // Magnitude of the three-axis field in microtesla, rounded to a whole number: x
                // 30, y 0, z 40 give sqrt(900+1600) = 50, which is then shown with the unit
                // suffix.
                @SuppressLint("DefaultLocale") String magneticStrength = String.format("%.0f", (float) Math.sqrt(x * x + y * y + z * z));

                compassBinding.magneticFieldText.setText(magneticStrength + "\u03BCT");
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onBackPressed() {
        // Back closes only this activity.
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops both monitors and removes this listener from every sensor it was registered for,
        // so no sensor events arrive while the screen is paused.
        compassHelper.stopListening();
        locationHelper.stopListening();
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both monitors restart every time the screen comes back to the foreground; the sensors
        // are registered only when both exist, at the game delivery rate.
        compassHelper.startListening();
        locationHelper.startListening();
        if (sensorsAvailable) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs before onResume, so on a normal start compassHelper.startListening is
        // called from both; only onPause stops it.
        compassHelper.startListening();
    }
}
