/*
 * Shows the aviation-style compass screen: onCreate inflates the layout, confirms that every
 * required child view exists, wraps the ones it uses in an AviationCompassBinding and hands them
 * to a CompassMonitor and a LocationMonitor for the readings. Which info panels appear comes from
 * string preferences read once at creation, and whether the altitude readouts or their "off"
 * placeholders show depends on whether location is enabled at that moment. onResume starts both
 * monitors and onPause stops them, so sensor work runs only while the screen is in front. A load
 * event is also logged through MyApplication.instance.
 */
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
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import app.storage.PreferenceStore;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public class AviationCompassActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Built in onCreate and handed its target views there; started in onResume and stopped in
     * onPause.
     */
    public CompassMonitor compass;
    /**
     * Given only locationAltitudeText; follows the same onResume and onPause pairing as compass.
     */
    public LocationMonitor locationMonitor;
    /**
     * Holds the views found in onCreate; stays null if onCreate throws before building it.
     */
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
        // The prefix tests are case-sensitive, and "unCheck" does not begin with "check", so
        // "unCheckAxis" fails this test, passes the next one and hides the view; a null value
        // throws NullPointerException here.
        if (value.startsWith("check")) {
            // VISIBLE and GONE are used rather than INVISIBLE, so a hidden panel takes no layout
            // space.
            view.setVisibility(View.VISIBLE);
        } else if (value.startsWith("unCheck")) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the layout root itself becomes the content view below.
        final View rootView = getLayoutInflater().inflate(R.layout.activity_aviation_compass, null, false);
        // missingId always names the view about to be looked up, so when a lookup returns null the
        // nesting unwinds with missingId pointing at the first absent view, and the exception at
        // the end reports it.
        int missingId = R.id.compassLayout;
        // Some views, this one included, are only checked for presence and are not passed into the
        // binding.
        if (((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.compassLayout)) != null) {
            missingId = R.id.dialImage;
            if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.dialImage)) != null) {
                missingId = R.id.backButton;
                final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
                if (backButton != null) {
                    missingId = R.id.compassImage;
                    final ImageView compassImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.compassImage);
                    if (compassImage != null) {
                        missingId = R.id.locationLayout;
                        final LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.locationLayout);
                        if (locationLayout != null) {
                            missingId = R.id.magneticFieldLayout;
                            final LinearLayout magneticFieldLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.magneticFieldLayout);
                            if (magneticFieldLayout != null) {
                                missingId = R.id.metersLayout;
                                final LinearLayout metersLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.metersLayout);
                                if (metersLayout != null) {
                                    missingId = R.id.readingsLayout;
                                    // readingsLayout, like dialLayout, toolbar, axisLabel,
                                    // angleLabel and trueHeadingLabel further in, is a presence
                                    // check only; its reference is dropped.
                                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.readingsLayout)) != null) {
                                        missingId = R.id.angleLayout;
                                        final RelativeLayout angleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.angleLayout);
                                        if (angleLayout != null) {
                                            missingId = R.id.axisLayout;
                                            final RelativeLayout axisLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.axisLayout);
                                            if (axisLayout != null) {
                                                missingId = R.id.dialLayout;
                                                if (((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dialLayout)) != null) {
                                                    missingId = R.id.toolbar;
                                                    if (((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar)) != null) {
                                                        missingId = R.id.trueHeadingLayout;
                                                        final RelativeLayout trueHeadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.trueHeadingLayout);
                                                        if (trueHeadingLayout != null) {
                                                            missingId = R.id.headingText;
                                                            final TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.headingText);
                                                            if (headingText != null) {
                                                                missingId = R.id.axisLabel;
                                                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.axisLabel)) != null) {
                                                                    missingId = R.id.tiltText;
                                                                    final TextView tiltText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tiltText);
                                                                    if (tiltText != null) {
                                                                        missingId = R.id.angleLabel;
                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.angleLabel)) != null) {
                                                                            missingId = R.id.declinationText;
                                                                            final TextView declinationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.declinationText);
                                                                            if (declinationText != null) {
                                                                                missingId = R.id.locationAltitudeText;
                                                                                final TextView locationAltitudeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationAltitudeText);
                                                                                if (locationAltitudeText != null) {
                                                                                    missingId = R.id.magneticFieldText;
                                                                                    final TextView magneticFieldText = (TextView) ViewBindings.findChildViewById(rootView, R.id.magneticFieldText);
                                                                                    if (magneticFieldText != null) {
                                                                                        missingId = R.id.altitudeText;
                                                                                        final TextView altitudeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.altitudeText);
                                                                                        if (altitudeText != null) {
                                                                                            missingId = R.id.altitudeOffText;
                                                                                            final TextView altitudeOffText = (TextView) ViewBindings.findChildViewById(rootView, R.id.altitudeOffText);
                                                                                            if (altitudeOffText != null) {
                                                                                                missingId = R.id.locationAltitudeOffText;
                                                                                                final TextView locationAltitudeOffText = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationAltitudeOffText);
                                                                                                if (locationAltitudeOffText != null) {
                                                                                                    missingId = R.id.trueHeadingLabel;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.trueHeadingLabel)) != null) {
                                                                                                        missingId = R.id.headingDegreesText;
                                                                                                        final TextView headingDegreesText = (TextView) ViewBindings.findChildViewById(rootView, R.id.headingDegreesText);
                                                                                                        if (headingDegreesText != null) {
                                                                                                            // Reached only when all 25 lookups succeed; the
                                                                                                            // inflated root must be a RelativeLayout or this
                                                                                                            // cast throws ClassCastException.
                                                                                                            final RelativeLayout root = (RelativeLayout) rootView;
                                                                                                            // Arguments are positional, so their order must
                                                                                                            // match AviationCompassBinding's constructor; the
                                                                                                            // root plus 17 of the 25 checked views are kept.
                                                                                                            binding = new AviationCompassBinding(root, backButton, compassImage, locationLayout, magneticFieldLayout, metersLayout, angleLayout, axisLayout, trueHeadingLayout, headingText, tiltText, declinationText, locationAltitudeText, magneticFieldText, altitudeText, altitudeOffText, locationAltitudeOffText, headingDegreesText);
                                                                                                            // From here on, views are reached only through
                                                                                                            // binding.
                                                                                                            setContentView(root);
                                                                                                            final MyApplication instance = MyApplication.instance;
                                                                                                            // Throws if the application's onCreate has not yet
                                                                                                            // set instance.
                                                                                                            Objects.requireNonNull(instance);
                                                                                                            // Logged with an empty Bundle, so the event carries
                                                                                                            // no parameters.
                                                                                                            instance.logEvent("load_aviation_activity", new Bundle());
                                                                                                            // The two live altitude readouts and their two "off"
                                                                                                            // placeholders always get opposite visibilities;
                                                                                                            // location is checked only here, so turning it on or
                                                                                                            // off while the screen is open changes nothing until
                                                                                                            // the activity is created again.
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
                                                                                                            // The monitor gets the application context, and its
                                                                                                            // view fields are assigned right after construction,
                                                                                                            // before onResume calls startListening.
                                                                                                            compass = new CompassMonitor(getApplicationContext());
                                                                                                            compass.compassImage = binding.compassImage;
                                                                                                            compass.altitudeText = binding.altitudeText;

                                                                                                            compass.headingDegreesText = binding.headingDegreesText;
                                                                                                            compass.headingText = binding.headingText;
                                                                                                            compass.tiltText = binding.tiltText;
                                                                                                            // The monitor's field is named fieldStrengthText
                                                                                                            // while the binding calls the same view
                                                                                                            // magneticFieldText.
                                                                                                            compass.fieldStrengthText = binding.magneticFieldText;
                                                                                                            compass.declinationText = binding.declinationText;
                                                                                                            locationMonitor = new LocationMonitor(getApplicationContext());
                                                                                                            // Altitude is split across two views: compass gets
                                                                                                            // altitudeText and locationMonitor gets
                                                                                                            // locationAltitudeText, matching the pairs toggled
                                                                                                            // above.
                                                                                                            locationMonitor.altitudeText = binding.locationAltitudeText;

                                                                                                            final PreferenceStore preferenceStore = PreferenceStore.getInstance(this);

                                                                                                            // Every default begins with "check", so with nothing
                                                                                                            // stored each panel is shown; keys must stay spelled
                                                                                                            // exactly as written, e.g.
                                                                                                            // "is_magnectic_field_text", because a differently
                                                                                                            // spelled key reads a different entry and falls back
                                                                                                            // to the default.
                                                                                                            setCheckVisibility(binding.trueHeadingLayout, preferenceStore.preferences.getString("is_true_heading_text", "checkTrueHeading"));
                                                                                                            setCheckVisibility(binding.axisLayout, preferenceStore.preferences.getString("is_axis_text", "checkAxis"));
                                                                                                            setCheckVisibility(binding.magneticFieldLayout, preferenceStore.preferences.getString("is_magnectic_field_text", "checkMagnecticField"));
                                                                                                            setCheckVisibility(binding.angleLayout, preferenceStore.preferences.getString("is_angle_text", "checkAngle"));
                                                                                                            // The default "checkMetes" still begins with
                                                                                                            // "check", so the meters panel shows when no value
                                                                                                            // is stored.
                                                                                                            setCheckVisibility(binding.metersLayout, preferenceStore.preferences.getString("is_meters_text", "checkMetes"));
                                                                                                            setCheckVisibility(binding.locationLayout, preferenceStore.preferences.getString("is_location_text", "checkLocation"));

                                                                                                            binding.backButton.setOnClickListener(new FinishOnClickListener(this, 0));
                                                                                                            // Returning here means the exception below runs only
                                                                                                            // after a failed lookup.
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
        // Turns the id into its full resource name, such as package:id/tiltText when tiltText was
        // the first absent view, so the message says which view the layout lacks.
        final String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Finishes without calling super, so back closes this screen directly.
        finish();
    }

    @Override
    public final void onPause() {
        // super runs first, then both monitors stop, so no readings are taken while the screen is
        // not in front.
        super.onPause();
        // Both monitors are non-null here because onCreate either sets them or throws before the
        // activity can resume.
        compass.stopListening();
        locationMonitor.stopListening();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Listening restarts on every resume, mirroring the stops in onPause.
        compass.startListening();
        locationMonitor.startListening();
    }
}
