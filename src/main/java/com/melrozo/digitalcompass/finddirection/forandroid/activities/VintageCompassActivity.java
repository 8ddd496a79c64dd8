/*
 * Inflates the vintage compass layout and checks 25 required views one at a time, throwing a
 * NullPointerException that names the first id missing. Once all are found, it builds a
 * VintageCompassBinding, shows the root and logs a load event. It then picks which altitude labels
 * to show depending on whether location is enabled. Next it gives the compass image and six text
 * views to a CompassMonitor, and the location altitude text to a LocationMonitor. Finally it shows
 * or hides six panels from stored preference strings. Both monitors are created in onCreate and
 * then started in onResume and stopped in onPause.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import databinding.VintageCompassBinding;

import app.compass.CompassMonitor;
import app.compass.LocationMonitor;
import app.location.LocationStatus;

import app.ui.listeners.FinishOnClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.viewbinding.ViewBindings;

import app.storage.PreferenceStore;

import java.util.Objects;

/**
 * Compass screen. It validates many required views and shows or hides each info panel from stored
 * preferences. It also hands text views to a CompassMonitor, which listens between onResume and
 * onPause.
 */
public class VintageCompassActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;
    /**
     * Given the compass image and the heading, heading-degrees, declination, field-strength, tilt
     * and altitude text views in onCreate. Those views must be assigned before onResume calls
     * startListening.
     */
    public CompassMonitor compassHelper;
    /**
     * Holds only the location altitude text view. It is started and stopped alongside
     * compassHelper.
     */
    public LocationMonitor locationMonitor;
    /**
     * Assigned only after all 25 lookups succeed, so every view it holds is non-null when the
     * later setup code reads it.
     */
    public VintageCompassBinding binding;

    // A "check..." state shows the view, "unCheck..." hides it, anything else leaves it as is
    public static void setVisibilityFromState(View view, String state) {
        int visibility;

        // The prefix test is case-sensitive. For example, "checkAxis" makes the view VISIBLE,
        // "unCheckAxis" makes it GONE, and "uncheckAxis" or "axisOn" leave it unchanged.
        // "unCheck..." never matches the first test, because startsWith only looks at the
        // beginning of the string.
        if (state.startsWith("check")) {
            visibility = View.VISIBLE;
        } else if (!state.startsWith("unCheck")) {
            // Unknown states return early, so the visibility the layout already has stays in
            // place.
            return;
        } else {
            visibility = View.GONE;
        }
        // A hidden panel also gives up its layout space.
        view.setVisibility(visibility);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached, so the returned view is the layout root that
        // is later cast and shown.
        View contentView = getLayoutInflater().inflate(
                R.layout.activity_vintage_compass, null, false);
        // Set to each id just before that id is looked up, so the throw at the end names the first
        // missing view. For example, if tiltText is absent, the message names R.id.tiltText.
        int missingId = R.id.compassLayout;

        // Some views are only null-checked and then dropped: compassLayout, dialImage,
        // readingsLayout, dialLayout, toolbar, axisLabel, angleLabel and trueHeadingLabel. They
        // are required to exist, but the binding does not receive them.
        if ((RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.compassLayout) != null) {
            missingId = R.id.dialImage;

            if ((ImageView) ViewBindings.findChildViewById(contentView, R.id.dialImage) != null) {
                missingId = R.id.backButton;

                // Kept in a local for the binding, where it gets the FinishOnClickListener at the
                // end of onCreate.
                ImageView backButton =
                        (ImageView) ViewBindings.findChildViewById(contentView, R.id.backButton);
                if (backButton != null) {
                    missingId = R.id.compassImage;

                    // Kept because the CompassMonitor is given this image through the binding.
                    ImageView compassImage =
                            (ImageView) ViewBindings.findChildViewById(contentView, R.id.compassImage);
                    if (compassImage != null) {
                        missingId = R.id.locationLayout;

                        // The six panels kept as locals (location, magnetic field, meters, angle,
                        // axis and true heading) are exactly the ones later shown or hidden from
                        // stored preferences.
                        LinearLayout locationLayout =
                                (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.locationLayout);
                        if (locationLayout != null) {
                            missingId = R.id.magneticFieldLayout;

                            LinearLayout magneticFieldLayout =
                                    (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.magneticFieldLayout);
                            if (magneticFieldLayout != null) {
                                missingId = R.id.metersLayout;

                                LinearLayout metersLayout =
                                        (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.metersLayout);
                                if (metersLayout != null) {
                                    missingId = R.id.readingsLayout;

                                    if ((LinearLayout) ViewBindings.findChildViewById(contentView, R.id.readingsLayout) != null) {
                                        missingId = R.id.angleLayout;

                                        RelativeLayout angleLayout =
                                                (RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.angleLayout);
                                        if (angleLayout != null) {
                                            missingId = R.id.axisLayout;

                                            RelativeLayout axisLayout =
                                                    (RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.axisLayout);
                                            if (axisLayout != null) {
                                                missingId = R.id.dialLayout;

                                                if ((RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.dialLayout) != null) {
                                                    missingId = R.id.toolbar;

                                                    if ((RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.toolbar) != null) {
                                                        missingId = R.id.trueHeadingLayout;

                                                        RelativeLayout trueHeadingLayout =
                                                                (RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.trueHeadingLayout);
                                                        if (trueHeadingLayout != null) {
                                                            missingId = R.id.headingText;

                                                            // The text views kept from here on are the ones
                                                            // handed to the two monitors or switched between the
                                                            // altitude and altitude-off labels.
                                                            TextView headingText =
                                                                    (TextView) ViewBindings.findChildViewById(contentView, R.id.headingText);
                                                            if (headingText != null) {
                                                                missingId = R.id.axisLabel;

                                                                if ((TextView) ViewBindings.findChildViewById(contentView, R.id.axisLabel) != null) {
                                                                    missingId = R.id.tiltText;

                                                                    TextView tiltText =
                                                                            (TextView) ViewBindings.findChildViewById(contentView, R.id.tiltText);
                                                                    if (tiltText != null) {
                                                                        missingId = R.id.angleLabel;

                                                                        if ((TextView) ViewBindings.findChildViewById(contentView, R.id.angleLabel) != null) {
                                                                            missingId = R.id.declinationText;

                                                                            TextView declinationText =
                                                                                    (TextView) ViewBindings.findChildViewById(contentView, R.id.declinationText);
                                                                            if (declinationText != null) {
                                                                                missingId = R.id.locationAltitudeText;

                                                                                TextView locationAltitudeText =
                                                                                        (TextView) ViewBindings.findChildViewById(contentView, R.id.locationAltitudeText);
                                                                                if (locationAltitudeText != null) {
                                                                                    missingId = R.id.magneticFieldText;

                                                                                    TextView magneticFieldText =
                                                                                            (TextView) ViewBindings.findChildViewById(contentView, R.id.magneticFieldText);
                                                                                    if (magneticFieldText != null) {
                                                                                        missingId = R.id.altitudeText;

                                                                                        TextView altitudeText =
                                                                                                (TextView) ViewBindings.findChildViewById(contentView, R.id.altitudeText);
                                                                                        // altitudeText and its off counterpart, together
                                                                                        // with the location pair below, form the two label
                                                                                        // pairs that are swapped on the location check.
                                                                                        if (altitudeText != null) {
                                                                                            missingId = R.id.altitudeOffText;

                                                                                            TextView altitudeOffText =
                                                                                                    (TextView) ViewBindings.findChildViewById(contentView, R.id.altitudeOffText);
                                                                                            if (altitudeOffText != null) {
                                                                                                missingId = R.id.locationAltitudeOffText;

                                                                                                TextView locationAltitudeOffText =
                                                                                                        (TextView) ViewBindings.findChildViewById(contentView, R.id.locationAltitudeOffText);
                                                                                                if (locationAltitudeOffText != null) {
                                                                                                    missingId = R.id.trueHeadingLabel;

                                                                                                    if ((TextView) ViewBindings.findChildViewById(contentView, R.id.trueHeadingLabel) != null) {
                                                                                                        missingId = R.id.headingDegreesText;

                                                                                                        TextView headingDegreesText =
                                                                                                                (TextView) ViewBindings.findChildViewById(contentView, R.id.headingDegreesText);
                                                                                                        if (headingDegreesText != null) {
                                                                                                            // The layout's root must be a RelativeLayout. Any
                                                                                                            // other type makes this cast throw
                                                                                                            // ClassCastException rather than the named
                                                                                                            // NullPointerException.
                                                                                                            RelativeLayout rootLayout = (RelativeLayout) contentView;
                                                                                                            // The arguments must follow the
                                                                                                            // VintageCompassBinding constructor order. The many
                                                                                                            // TextView arguments share one type, so the compiler
                                                                                                            // cannot catch two of them being swapped.
                                                                                                            binding = new VintageCompassBinding(rootLayout, backButton, compassImage, locationLayout, magneticFieldLayout, metersLayout, angleLayout, axisLayout, trueHeadingLayout, headingText, tiltText, declinationText, locationAltitudeText, magneticFieldText, altitudeText, altitudeOffText, locationAltitudeOffText, headingDegreesText);
                                                                                                            setContentView(rootLayout);
                                                                                                            MyApplication application = MyApplication.instance;
                                                                                                            // Fails at once if the static application instance
                                                                                                            // has not been set, before the event is logged.
                                                                                                            Objects.requireNonNull(application);
                                                                                                            application.logEvent("load_vintage_compass_activity",
                                                                                                                    new Bundle());
                                                                                                            // Exactly one pair of labels is shown. Either
                                                                                                            // altitudeText and locationAltitudeText are visible with
                                                                                                            // locationAltitudeOffText and altitudeOffText gone, or the reverse.
                                                                                                            if (LocationStatus.isEnabled(this)) {
                                                                                                                // LocationStatus.isEnabled is checked once here. The
                                                                                                                // visibility is not re-checked in onResume, so it
                                                                                                                // reflects the location state at creation time.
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
                                                                                                            // Created with the application context. It is stored
                                                                                                            // in compassHelper because onResume and onPause call
                                                                                                            // it.
                                                                                                            this.compassHelper = new CompassMonitor(getApplicationContext());
                                                                                                            // altitudeText may be GONE after the branch above.
                                                                                                            compassHelper.compassImage = binding.compassImage;
                                                                                                            // All of these fields are assigned within onCreate,
                                                                                                            // which the activity lifecycle always finishes
                                                                                                            // before onResume calls startListening.
                                                                                                            compassHelper.altitudeText = binding.altitudeText;
                                                                                                            compassHelper.headingText = binding.headingText;
                                                                                                            compassHelper.headingDegreesText = binding.headingDegreesText;
                                                                                                            compassHelper.declinationText = binding.declinationText;
                                                                                                            // The binding's magneticFieldText becomes the
                                                                                                            // monitor's fieldStrengthText. Keep this pairing if
                                                                                                            // either name changes.
                                                                                                            compassHelper.fieldStrengthText = binding.magneticFieldText;
                                                                                                            compassHelper.tiltText = binding.tiltText;
                                                                                                            // Only the location text view is assigned to this
                                                                                                            // monitor.
                                                                                                            locationMonitor = new LocationMonitor(getApplicationContext());
                                                                                                            // This view is visible only when location was
                                                                                                            // enabled in the check above. Otherwise the off
                                                                                                            // label is shown in its place.
                                                                                                            locationMonitor.altitudeText = binding.locationAltitudeText;
                                                                                                            // Gets the shared store for this context. Its
                                                                                                            // preferences field is the SharedPreferences that
                                                                                                            // all six panel states are read from.
                                                                                                            PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
                                                                                                            // Each key is read with a default that starts with
                                                                                                            // "check", so a panel with no stored choice is
                                                                                                            // shown. For example, a missing is_true_heading_text
                                                                                                            // yields "checkTrueHeading", which makes
                                                                                                            // trueHeadingLayout VISIBLE.
                                                                                                            setVisibilityFromState(binding.trueHeadingLayout, preferenceStore.preferences.getString("is_true_heading_text", "checkTrueHeading"));
                                                                                                            // A local alias for the same SharedPreferences
                                                                                                            // object used on the line above.
                                                                                                            SharedPreferences preferences = preferenceStore.preferences;
                                                                                                            setVisibilityFromState(binding.axisLayout, preferences.getString("is_axis_text", "checkAxis"));
                                                                                                            setVisibilityFromState(binding.magneticFieldLayout, preferences.getString("is_magnectic_field_text", "checkMagnecticField"));
                                                                                                            setVisibilityFromState(binding.angleLayout, preferences.getString("is_angle_text", "checkAngle"));
                                                                                                            // The default "checkMetes" still starts with
                                                                                                            // "check", so the meters panel is shown when nothing
                                                                                                            // is stored. A stored string that starts with
                                                                                                            // neither prefix keeps the layout's own visibility.
                                                                                                            setVisibilityFromState(binding.metersLayout, preferences.getString("is_meters_text", "checkMetes"));
                                                                                                            setVisibilityFromState(binding.locationLayout, preferences.getString("is_location_text", "checkLocation"));
                                                                                                            // FinishOnClickListener receives this activity and
                                                                                                            // 8. It is the only click listener set on this
                                                                                                            // screen.
                                                                                                            binding.backButton.setOnClickListener(new FinishOnClickListener(this, 8));
                                                                                                            // Returning here skips the failure path. That path
                                                                                                            // runs only when some lookup returned null.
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

        // getResourceName turns the recorded id into its full package:type/entry name for the
        // exception message.
        String resourceName = contentView.getResources().getResourceName(missingId);

        // Throwing ends onCreate before the monitors are created, so neither compassHelper nor
        // locationMonitor is assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with startListening in onResume. compassHelper is set only when onCreate has
        // returned normally.
        this.compassHelper.stopListening();
        // The location monitor is stopped after the compass monitor, mirroring the order in which
        // onResume starts them.
        this.locationMonitor.stopListening();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both monitors are started after super.onResume, each time the activity comes back to the
        // foreground, and the same objects are stopped again in onPause.
        this.compassHelper.startListening();
        this.locationMonitor.startListening();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. Back only finishes the activity, and onPause then
        // stops both monitors as part of the normal lifecycle.
        finish();
    }
}
