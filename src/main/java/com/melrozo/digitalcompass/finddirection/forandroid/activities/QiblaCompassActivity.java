package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import databinding.QiblaCompassBinding;

import app.compass.CompassMonitor;
import app.compass.LocationMonitor;
import app.location.LocationStatus;

import app.ui.listeners.FinishOnClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import app.storage.PreferenceStore;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

/**
 * Compass screen that binds its layout by hand, passes the bound views to a CompassMonitor and
 * applies the saved visibility toggle for each information panel.
 */
public class QiblaCompassActivity extends AppCompatActivity {
    public CompassMonitor compassHelper;
    public LocationMonitor locationMonitor;
    public QiblaCompassBinding binding;
    public static final int DEFAULT_STATE = 0;

    /**
     * Applies a stored toggle value to a view. Values starting with "check" show it. Values
     * starting with "unCheck" hide it with GONE, so it takes no layout space. Any other value,
     * including an empty string, leaves the view as inflated. The match is case-sensitive, so
     * "unCheck..." never counts as "check". A null value throws NullPointerException.
     */
    public static void applyCheckState(View view, String value) {
        int visibility;
        if (value.startsWith("check")) {
            visibility = View.VISIBLE;
        } else if (!value.startsWith("unCheck")) {
            return;
        } else {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so nothing is attached until setContentView below. The later
        // cast to RelativeLayout relies on the layout root being one.
        View view = getLayoutInflater().inflate(R.layout.activity_qibla_compass, null, false);
        // Required child views are checked in layout order; the first missing one is reported below.
        int missingId = R.id.compassLayout;
        // Each break leaves missingId set to the view just looked up, so the message names the
        // first absent view. Lookups whose result is dropped, like the first one, still abort, so
        // those views stay mandatory even though the binding does not keep them.
        lookup:
        {
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.compassLayout) == null) {
                break lookup;
            }
            missingId = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.backButton);
            if (backButton == null) {
                break lookup;
            }
            missingId = R.id.compassImage;
            ImageView compassImage = (ImageView) ViewBindings.findChildViewById(view, R.id.compassImage);
            if (compassImage == null) {
                break lookup;
            }
            missingId = R.id.locationLayout;
            LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.locationLayout);
            if (locationLayout == null) {
                break lookup;
            }
            missingId = R.id.magneticFieldLayout;
            LinearLayout magneticFieldLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.magneticFieldLayout);
            if (magneticFieldLayout == null) {
                break lookup;
            }
            missingId = R.id.metersLayout;
            LinearLayout metersLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.metersLayout);
            if (metersLayout == null) {
                break lookup;
            }
            missingId = R.id.readingsLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.readingsLayout) == null) {
                break lookup;
            }
            missingId = R.id.angleLayout;
            RelativeLayout angleLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.angleLayout);
            if (angleLayout == null) {
                break lookup;
            }
            missingId = R.id.axisLayout;
            RelativeLayout axisLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.axisLayout);
            if (axisLayout == null) {
                break lookup;
            }
            missingId = R.id.dialLayout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.dialLayout) == null) {
                break lookup;
            }
            missingId = R.id.toolbar;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar) == null) {
                break lookup;
            }
            missingId = R.id.trueHeadingLayout;
            RelativeLayout trueHeadingLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.trueHeadingLayout);
            if (trueHeadingLayout == null) {
                break lookup;
            }
            missingId = R.id.headingText;
            TextView headingText = (TextView) ViewBindings.findChildViewById(view, R.id.headingText);
            if (headingText == null) {
                break lookup;
            }
            missingId = R.id.axisLabel;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.axisLabel) == null) {
                break lookup;
            }
            missingId = R.id.tiltText;
            TextView tiltText = (TextView) ViewBindings.findChildViewById(view, R.id.tiltText);
            if (tiltText == null) {
                break lookup;
            }
            missingId = R.id.angleLabel;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.angleLabel) == null) {
                break lookup;
            }
            missingId = R.id.declinationText;
            TextView declinationText = (TextView) ViewBindings.findChildViewById(view, R.id.declinationText);
            if (declinationText == null) {
                break lookup;
            }
            missingId = R.id.locationAltitudeText;
            TextView locationAltitudeText = (TextView) ViewBindings.findChildViewById(view, R.id.locationAltitudeText);
            if (locationAltitudeText == null) {
                break lookup;
            }
            missingId = R.id.magneticFieldText;
            TextView magneticFieldText = (TextView) ViewBindings.findChildViewById(view, R.id.magneticFieldText);
            if (magneticFieldText == null) {
                break lookup;
            }
            missingId = R.id.altitudeText;
            TextView altitudeText = (TextView) ViewBindings.findChildViewById(view, R.id.altitudeText);
            if (altitudeText == null) {
                break lookup;
            }
            missingId = R.id.altitudeOffText;
            TextView altitudeOffText = (TextView) ViewBindings.findChildViewById(view, R.id.altitudeOffText);
            if (altitudeOffText == null) {
                break lookup;
            }
            missingId = R.id.locationAltitudeOffText;
            TextView locationAltitudeOffText = (TextView) ViewBindings.findChildViewById(view, R.id.locationAltitudeOffText);
            if (locationAltitudeOffText == null) {
                break lookup;
            }
            missingId = R.id.trueHeadingLabel;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.trueHeadingLabel) == null) {
                break lookup;
            }
            missingId = R.id.headingDegreesText;
            TextView headingDegreesText = (TextView) ViewBindings.findChildViewById(view, R.id.headingDegreesText);
            if (headingDegreesText == null) {
                break lookup;
            }
            RelativeLayout root = (RelativeLayout) view;
            // Arguments are positional and several share a type, so a swapped pair would still
            // compile. Their order must match the QiblaCompassBinding parameter list.
            this.binding = new QiblaCompassBinding(root, backButton, compassImage, locationLayout,
                    magneticFieldLayout, metersLayout, angleLayout, axisLayout,
                    trueHeadingLayout, headingText, tiltText, declinationText, locationAltitudeText,
                    magneticFieldText, altitudeText, altitudeOffText, locationAltitudeOffText,
                    headingDegreesText);
            setContentView(root);
            MyApplication instance = MyApplication.instance;
            // Fails fast with NullPointerException if the application singleton has not been set.
            Objects.requireNonNull(instance);
            instance.logEvent("load_qibla_compass_activity", new Bundle());
            // The two branches are mutually exclusive: either the live degree and altitude
            // readouts show, or their placeholders do, never both.
            if (LocationStatus.isEnabled(this)) {
                binding.altitudeText.setVisibility(View.VISIBLE);
                binding.locationAltitudeText.setVisibility(View.VISIBLE);
                binding.locationAltitudeOffText.setVisibility(View.GONE);
                binding.altitudeOffText.setVisibility(View.GONE);
            } else {
                binding.altitudeText.setVisibility(View.GONE);
                binding.locationAltitudeText.setVisibility(View.GONE);
                binding.locationAltitudeOffText.setVisibility(View.VISIBLE);
                binding.altitudeOffText.setVisibility(View.VISIBLE);
            }
            compassHelper = new CompassMonitor(getApplicationContext());
            // The monitor writes into these views, so they must be assigned before startListening
            // runs in onResume. Because onCreate always precedes onResume, that order holds.
            compassHelper.compassImage = binding.compassImage;
            compassHelper.altitudeText = binding.altitudeText;
            compassHelper.headingText = binding.headingText;
            compassHelper.declinationText = binding.declinationText;
            compassHelper.headingDegreesText = binding.headingDegreesText;
            compassHelper.fieldStrengthText = binding.magneticFieldText;
            compassHelper.tiltText = binding.tiltText;

            locationMonitor = new LocationMonitor(this.getApplicationContext());
            locationMonitor.altitudeText = binding.locationAltitudeText;

            // Each toggle falls back to its "check..." default when unset, so every panel is
            // visible on first run. Keys and defaults are read exactly as spelled here, for
            // example "is_magnectic_field_text" and "checkMetes". Respelling a key would stop
            // reading values already stored under it.
            PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
            applyCheckState(binding.trueHeadingLayout,
                    preferenceStore.preferences.getString(
                            "is_true_heading_text",
                            "checkTrueHeading"));
            applyCheckState(this.binding.axisLayout,
                    preferenceStore.preferences
                            .getString("is_axis_text",
                                    "checkAxis"));
            applyCheckState(this.binding.magneticFieldLayout,
                    preferenceStore.preferences
                            .getString("is_magnectic_field_text",
                                    "checkMagnecticField"));
            applyCheckState(this.binding.angleLayout,
                    preferenceStore.preferences
                            .getString("is_angle_text", "checkAngle"));
            applyCheckState(this.binding.metersLayout,
                    preferenceStore.preferences
                            .getString("is_meters_text",
                                    "checkMetes"));
            applyCheckState(this.binding.locationLayout,
                    preferenceStore.preferences
                            .getString("is_location_text",
                                    "checkLocation"));
            this.binding.backButton.setOnClickListener(new FinishOnClickListener(this, 6));
            // Returning here skips the throw. Reaching the throw means some required view was
            // absent.
            return;
        }
        // getResourceName throws Resources.NotFoundException if missingId is not a valid resource
        // ID.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // Back finishes the activity directly instead of using the superclass behaviour.
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sensor and location updates stop on every pause and restart in onResume.
        this.compassHelper.stopListening();
        this.locationMonitor.stopListening();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.compassHelper.startListening();
        this.locationMonitor.startListening();
    }
}
