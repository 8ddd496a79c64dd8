package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import databinding.AviationCompassBinding;

import app.compass.CompassMonitor;
import app.compass.LocationMonitor;
import app.location.LocationStatus;
import app.ui.listeners.FinishOnClickListener;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import app.storage.PreferenceStore;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public class AviationCompassActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public CompassMonitor compass;
    public LocationMonitor locationMonitor;
    public AviationCompassBinding binding;

    static {
        SparseIntArray orientations = new SparseIntArray();
        orientations.append(0, 90);
        orientations.append(1, 0);
        orientations.append(2, 270);
        orientations.append(3, 180);
    }

    // Values starting with "check" show the view, "unCheck" hides it, anything else leaves it as is
    public static void setCheckVisibility(final View view, final String value) {
        if (value.startsWith("check")) {
            view.setVisibility(View.VISIBLE);
        } else if (value.startsWith("unCheck")) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View rootView = getLayoutInflater().inflate(2131492892, null, false);
        int missingId = 2131296405;
        if (((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296405)) != null) {
            missingId = 2131296523;
            if (((ImageView) ViewBindings.findChildViewById(rootView, 2131296523)) != null) {
                missingId = 2131296532;
                final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131296532);
                if (backButton != null) {
                    missingId = 2131296552;
                    final ImageView compassImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131296552);
                    if (compassImage != null) {
                        missingId = 2131296587;
                        final LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296587);
                        if (locationLayout != null) {
                            missingId = 2131296588;
                            final LinearLayout magneticFieldLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296588);
                            if (magneticFieldLayout != null) {
                                missingId = 2131296591;
                                final LinearLayout metersLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296591);
                                if (metersLayout != null) {
                                    missingId = 2131296594;
                                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131296594)) != null) {
                                        missingId = 2131296730;
                                        final RelativeLayout angleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296730);
                                        if (angleLayout != null) {
                                            missingId = 2131296731;
                                            final RelativeLayout axisLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296731);
                                            if (axisLayout != null) {
                                                missingId = 2131296736;
                                                if (((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296736)) != null) {
                                                    missingId = 2131296743;
                                                    if (((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296743)) != null) {
                                                        missingId = 2131296744;
                                                        final RelativeLayout trueHeadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296744);
                                                        if (trueHeadingLayout != null) {
                                                            missingId = 2131296872;
                                                            final TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, 2131296872);
                                                            if (headingText != null) {
                                                                missingId = 2131296873;
                                                                if (((TextView) ViewBindings.findChildViewById(rootView, 2131296873)) != null) {
                                                                    missingId = 2131296875;
                                                                    final TextView tiltText = (TextView) ViewBindings.findChildViewById(rootView, 2131296875);
                                                                    if (tiltText != null) {
                                                                        missingId = 2131296876;
                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131296876)) != null) {
                                                                            missingId = 2131296882;
                                                                            final TextView declinationText = (TextView) ViewBindings.findChildViewById(rootView, 2131296882);
                                                                            if (declinationText != null) {
                                                                                missingId = 2131296899;
                                                                                final TextView locationAltitudeText = (TextView) ViewBindings.findChildViewById(rootView, 2131296899);
                                                                                if (locationAltitudeText != null) {
                                                                                    missingId = 2131296902;
                                                                                    final TextView magneticFieldText = (TextView) ViewBindings.findChildViewById(rootView, 2131296902);
                                                                                    if (magneticFieldText != null) {
                                                                                        missingId = 2131296906;
                                                                                        final TextView altitudeText = (TextView) ViewBindings.findChildViewById(rootView, 2131296906);
                                                                                        if (altitudeText != null) {
                                                                                            missingId = 2131296908;
                                                                                            final TextView altitudeOffText = (TextView) ViewBindings.findChildViewById(rootView, 2131296908);
                                                                                            if (altitudeOffText != null) {
                                                                                                missingId = 2131296909;
                                                                                                final TextView locationAltitudeOffText = (TextView) ViewBindings.findChildViewById(rootView, 2131296909);
                                                                                                if (locationAltitudeOffText != null) {
                                                                                                    missingId = 2131296926;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131296926)) != null) {
                                                                                                        missingId = 2131296927;
                                                                                                        final TextView headingDegreesText = (TextView) ViewBindings.findChildViewById(rootView, 2131296927);
                                                                                                        if (headingDegreesText != null) {
                                                                                                            final RelativeLayout root = (RelativeLayout) rootView;
                                                                                                            binding = new AviationCompassBinding(root, backButton, compassImage, locationLayout, magneticFieldLayout, metersLayout, angleLayout, axisLayout, trueHeadingLayout, headingText, tiltText, declinationText, locationAltitudeText, magneticFieldText, altitudeText, altitudeOffText, locationAltitudeOffText, headingDegreesText);
                                                                                                            setContentView(root);
                                                                                                            final MyApplication instance = MyApplication.instance;
                                                                                                            Objects.requireNonNull(instance);
                                                                                                            instance.logEvent("load_aviation_activity", new Bundle());
                                                                                                            if (LocationStatus.isEnabled(this)) {
                                                                                                                binding.altitudeText.setVisibility(View.VISIBLE);
                                                                                                                binding.locationAltitudeText.setVisibility(View.VISIBLE);
                                                                                                                binding.altitudeOffText.setVisibility(View.GONE);
                                                                                                                binding.locationAltitudeOffText.setVisibility(View.GONE);
                                                                                                            } else {
                                                                                                                binding.altitudeText.setVisibility(View.GONE);
                                                                                                                binding.locationAltitudeText.setVisibility(View.GONE);
                                                                                                                binding.altitudeOffText.setVisibility(View.VISIBLE);
                                                                                                                binding.locationAltitudeOffText.setVisibility(View.VISIBLE);
                                                                                                            }
                                                                                                            compass = new CompassMonitor(getApplicationContext());
                                                                                                            compass.compassImage = binding.compassImage;
                                                                                                            compass.altitudeText = binding.altitudeText;

                                                                                                            compass.headingDegreesText = binding.headingDegreesText;
                                                                                                            compass.headingText = binding.headingText;
                                                                                                            compass.tiltText = binding.tiltText;
                                                                                                            compass.fieldStrengthText = binding.magneticFieldText;
                                                                                                            compass.declinationText = binding.declinationText;
                                                                                                            locationMonitor = new LocationMonitor(getApplicationContext());
                                                                                                            locationMonitor.altitudeText = binding.locationAltitudeText;

                                                                                                            final PreferenceStore preferenceStore = PreferenceStore.getInstance(this);

                                                                                                            setCheckVisibility(binding.trueHeadingLayout, preferenceStore.preferences.getString("is_true_heading_text", "checkTrueHeading"));
                                                                                                            setCheckVisibility(binding.axisLayout, preferenceStore.preferences.getString("is_axis_text", "checkAxis"));
                                                                                                            setCheckVisibility(binding.magneticFieldLayout, preferenceStore.preferences.getString("is_magnectic_field_text", "checkMagnecticField"));
                                                                                                            setCheckVisibility(binding.angleLayout, preferenceStore.preferences.getString("is_angle_text", "checkAngle"));
                                                                                                            setCheckVisibility(binding.metersLayout, preferenceStore.preferences.getString("is_meters_text", "checkMetes"));
                                                                                                            setCheckVisibility(binding.locationLayout, preferenceStore.preferences.getString("is_location_text", "checkLocation"));

                                                                                                            binding.backButton.setOnClickListener(new FinishOnClickListener(this, 0));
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
        final String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        compass.stopListening();
        locationMonitor.stopListening();
    }


    @Override
    public final void onResume() {
        super.onResume();
        compass.startListening();
        locationMonitor.startListening();
    }
}
