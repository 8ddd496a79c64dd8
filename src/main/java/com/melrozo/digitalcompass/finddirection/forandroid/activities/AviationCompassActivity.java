package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import databinding.AviationCompassBinding;

import app.compass.CompassMonitor;
import app.compass.LocationMonitor;
import app.location.LocationStatus;
import app.ui.listeners.FinishOnClickListener;

import android.content.SharedPreferences;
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
    public static void setCheckVisibility(final View rootView, final String str) {
        if (str.startsWith("check")) {
            rootView.setVisibility(View.VISIBLE);
        } else if (str.startsWith("unCheck")) {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View rootView = getLayoutInflater().inflate(2131492892, null, false);
        int missingId = 2131296405;
        final RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296405);
        if (relativeLayout != null) {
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
                                                                                                                ((TextView) binding.altitudeText).setVisibility(0);
                                                                                                                ((TextView) binding.locationAltitudeText).setVisibility(0);
                                                                                                                ((TextView) binding.altitudeOffText).setVisibility(8);
                                                                                                                ((TextView) binding.locationAltitudeOffText).setVisibility(8);
                                                                                                            } else {
                                                                                                                ((TextView) binding.altitudeText).setVisibility(8);
                                                                                                                ((TextView) binding.locationAltitudeText).setVisibility(8);
                                                                                                                ((TextView) binding.altitudeOffText).setVisibility(0);
                                                                                                                ((TextView) binding.locationAltitudeOffText).setVisibility(0);
                                                                                                            }
                                                                                                            CompassMonitor compass = new CompassMonitor(getApplicationContext());
                                                                                                            this.compass = compass;
                                                                                                            compass.compassImage = (ImageView) binding.compassImage;
                                                                                                            compass.altitudeText = (TextView) binding.altitudeText;

                                                                                                            compass.headingDegreesText = (TextView) binding.headingDegreesText;
                                                                                                            compass.headingText = (TextView) binding.headingText;
                                                                                                            compass.tiltText = (TextView) binding.tiltText;
                                                                                                            compass.fieldStrengthText = (TextView) binding.magneticFieldText;
                                                                                                            compass.declinationText = (TextView) binding.declinationText;
                                                                                                            locationMonitor = new LocationMonitor(getApplicationContext());
                                                                                                            locationMonitor.altitudeText = (TextView) binding.locationAltitudeText;

                                                                                                            final PreferenceStore preferenceStore = PreferenceStore.getInstance(this);

                                                                                                            setCheckVisibility((RelativeLayout) binding.trueHeadingLayout, ((SharedPreferences) preferenceStore.preferences).getString("is_true_heading_text", "checkTrueHeading"));
                                                                                                            setCheckVisibility((RelativeLayout) binding.axisLayout, ((SharedPreferences) preferenceStore.preferences).getString("is_axis_text", "checkAxis"));
                                                                                                            setCheckVisibility((LinearLayout) binding.magneticFieldLayout, ((SharedPreferences) preferenceStore.preferences).getString("is_magnectic_field_text", "checkMagnecticField"));
                                                                                                            setCheckVisibility((RelativeLayout) binding.angleLayout, ((SharedPreferences) preferenceStore.preferences).getString("is_angle_text", "checkAngle"));
                                                                                                            setCheckVisibility((LinearLayout) binding.metersLayout, ((SharedPreferences) preferenceStore.preferences).getString("is_meters_text", "checkMetes"));
                                                                                                            setCheckVisibility((LinearLayout) binding.locationLayout, ((SharedPreferences) preferenceStore.preferences).getString("is_location_text", "checkLocation"));

                                                                                                            final ImageView imageView3 = (ImageView) binding.backButton;
                                                                                                            imageView3.setOnClickListener(new FinishOnClickListener(this, 0));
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
