package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;

import app.compass.CompassMonitor;
import app.compass.LocationMonitor;

import com.google.android.gms.maps.OnMapReadyCallback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listeners.FinishOnClickListener;

import callbacks.LocationResultListener;

import com.airbnb.lottie.LottieAnimationView;
import databinding.ScreenViews;
import com.google.android.gms.maps.SupportMapFragment;
import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import app.storage.PreferenceStore;

import com.google.android.gms.location.LocationServices;

import androidx.viewbinding.ViewBindings;

/**
 * Map screen with compass readouts. map stays null until onMapReady runs, and
 * onResume checks that to ask the map fragment again.
 */
public class MapCompassActivity extends AppCompatActivity implements OnMapReadyCallback {
    public static final int DEFAULT_VALUE = 0;
    public CompassMonitor compassHelper;
    public LocationMonitor locationMonitor;
    public GoogleMap map;
    public ScreenViews binding;
    public FusedLocationProviderClient locationClient;

    @Override
    public final void onMapReady(GoogleMap map) {
        this.map = map;
        map.getUiSettings().enableGestures();
        map.getUiSettings().enableButtons();

        // Both fine and coarse location must be granted to make this container visible; if either
        // is missing, its visibility stays as inflated.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ((FrameLayout) binding.a).setVisibility(View.VISIBLE);
        }

        // This runs whether or not the permission check above passed. The listener is scoped to
        // this activity.
        locationClient.getLastLocation().addOnSuccessListener(this, new LocationResultListener(11, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The root becomes the content view only after every lookup
        // below succeeds.
        View view = getLayoutInflater().inflate(R.layout.activity_map_compass, null, false);

        // Bind every required view; the first one missing is named in the exception below.
        int id;
        // Each id is assigned before its lookup, so after a break, id still holds the view that
        // failed.
        missingId:
        {
            id = R.id.compassLayout;
            // Lookups whose result is discarded are still required; removing such a view from the
            // layout makes onCreate throw.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.mapContainer;
            FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (mapContainer == null) {
                break missingId;
            }
            id = R.id.dialImage;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.compassImage;
            ImageView compassImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (compassImage == null) {
                break missingId;
            }
            id = R.id.mapDetailsLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.locationLayout;
            LinearLayout locationRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (locationRow == null) {
                break missingId;
            }
            id = R.id.magneticFieldLayout;
            LinearLayout magneticFieldRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (magneticFieldRow == null) {
                break missingId;
            }
            id = R.id.metersLayout;
            LinearLayout metersRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (metersRow == null) {
                break missingId;
            }
            id = R.id.readingsLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.loadingAnimation;
            if ((LottieAnimationView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.angleLayout;
            RelativeLayout angleRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (angleRow == null) {
                break missingId;
            }
            id = R.id.axisLayout;
            RelativeLayout axisRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (axisRow == null) {
                break missingId;
            }
            id = R.id.mapOverlayLayout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.dialLayout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.toolbar;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.trueHeadingLayout;
            RelativeLayout trueHeadingRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (trueHeadingRow == null) {
                break missingId;
            }
            id = R.id.headingText;
            TextView headingText = (TextView) ViewBindings.findChildViewById(view, id);
            if (headingText == null) {
                break missingId;
            }
            id = R.id.axisLabel;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tiltText;
            TextView tiltText = (TextView) ViewBindings.findChildViewById(view, id);
            if (tiltText == null) {
                break missingId;
            }
            id = R.id.angleLabel;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.declinationText;
            TextView declinationText = (TextView) ViewBindings.findChildViewById(view, id);
            if (declinationText == null) {
                break missingId;
            }
            id = R.id.locationAltitudeText;
            TextView monitorText = (TextView) ViewBindings.findChildViewById(view, id);
            if (monitorText == null) {
                break missingId;
            }
            id = R.id.magneticFieldText;
            TextView fieldStrengthText = (TextView) ViewBindings.findChildViewById(view, id);
            if (fieldStrengthText == null) {
                break missingId;
            }
            id = R.id.altitudeText;
            TextView altitudeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (altitudeText == null) {
                break missingId;
            }
            id = R.id.trueHeadingLabel;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.headingDegreesText;
            TextView headingDegreesText = (TextView) ViewBindings.findChildViewById(view, id);
            if (headingDegreesText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            binding = new ScreenViews(root, mapContainer, backButton, compassImage, locationRow, magneticFieldRow, metersRow,
                    angleRow, axisRow, trueHeadingRow, headingText, tiltText, declinationText, monitorText,
                    fieldStrengthText, altitudeText, headingDegreesText);
            setContentView(root);

            MyApplication.instance.logEvent("load_map_compass_activity", new Bundle());

            compassHelper = new CompassMonitor(getApplicationContext());
            // These views are handed to the monitor before startListening is first called in
            // onStart.
            compassHelper.compassImage = (ImageView) binding.c;
            compassHelper.altitudeText = (TextView) binding.o;
            compassHelper.headingText = (TextView) binding.j;
            compassHelper.headingDegreesText = (TextView) binding.p;
            compassHelper.declinationText = (TextView) binding.l;
            compassHelper.fieldStrengthText = (TextView) binding.n;
            compassHelper.tiltText = (TextView) binding.k;

            locationMonitor = new LocationMonitor(getApplicationContext());
            locationMonitor.altitudeText = (TextView) binding.m;

            // Each row follows a stored string. A missing key falls back to a "check..." default,
            // so rows are shown until switched off. Keys and values must match what OptionActivity
            // writes.
            PreferenceStore storage = PreferenceStore.getInstance(this);
            setRowVisibility((RelativeLayout) binding.i, storage.preferences.getString("is_true_heading_text", "checkTrueHeading"));
            setRowVisibility((RelativeLayout) binding.h, storage.preferences.getString("is_axis_text", "checkAxis"));
            setRowVisibility((LinearLayout) binding.e, storage.preferences.getString("is_magnectic_field_text", "checkMagnecticField"));
            setRowVisibility((RelativeLayout) binding.g, storage.preferences.getString("is_angle_text", "checkAngle"));
            setRowVisibility((LinearLayout) binding.f, storage.preferences.getString("is_meters_text", "checkMetes"));
            setRowVisibility((LinearLayout) binding.d, storage.preferences.getString("is_location_text", "checkLocation"));

            // If the fragment isn't found here, onResume tries again for as long as
            // map is still null.
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }

            ((ImageView) binding.b).setOnClickListener(new FinishOnClickListener(this, 5));
            // Set last in onCreate. onMapReady reads it.
            locationClient = LocationServices.getFusedLocationProviderClient(this);
            return;
        }
        // getResourceName turns the failing id into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    // Values starting with "check" show the row, values starting with "unCheck" hide it.
    public static void setRowVisibility(View view, String visibilityCode) {
        if (visibilityCode.startsWith("check")) {
            view.setVisibility(View.VISIBLE);
        } else if (visibilityCode.startsWith("unCheck")) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back closes this screen directly through finish().
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This is the only place listening stops; onResume starts it again.
        compassHelper.stopListening();
        locationMonitor.stopListening();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Retried only while no map has been delivered yet.
        if (map == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        }
        compassHelper.startListening();
        locationMonitor.startListening();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // On a fresh launch, startListening is reached from both onStart and onResume.
        compassHelper.startListening();
    }
}
