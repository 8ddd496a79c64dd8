package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import app.ui.listeners.MultiClickListener;

import androidx.core.content.ContextCompat;

import databinding.SatelliteCompassBinding;

import com.google.android.gms.location.FusedLocationProviderClient;

import app.compass.LocationMonitor;

import app.compass.CompassMonitor;

import com.google.android.gms.maps.OnMapReadyCallback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.SupportMapFragment;
import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import binder.BinderProxy;
import callbacks.LocationResultListener;
import com.google.android.gms.maps.GoogleMap;
import app.storage.PreferenceStore;
import errors.WrappedException;
import mapdelegate.MapDelegateProxy;
import com.google.android.gms.location.LocationServices;
import tasks.DelayedTask;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

/**
 * Map-backed compass screen. It uses the same hand binding and panel toggles as the plain compass,
 * plus a map fragment whose ready callback adjusts map UI and fetches the last location.
 */
public class SatelliteCompassActivity extends AppCompatActivity implements OnMapReadyCallback {
    public CompassMonitor compassHelper;
    public LocationMonitor locationMonitor;
    public SatelliteCompassBinding binding;
    public FusedLocationProviderClient locationClient;
    public GoogleMap map;
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onMapReady(GoogleMap map) {
        this.map = map;
        map.getUiSettings().disableZoomControls();
        map.getUiSettings().disableMapToolbar();
        // Both permissions must be granted. If either is missing, the view keeps its inflated
        // visibility.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            binding.mapContainer.setVisibility(View.VISIBLE);
        }
        this.locationClient.getLastLocation().addOnSuccessListener(this, new LocationResultListener(12, this));
        try {
            // Sets the map type to 2 (satellite): transaction code 16 of the map delegate.
            BinderProxy delegate = (MapDelegateProxy) map.delegate;
            Parcel parcel = delegate.obtainParcel();
            parcel.writeInt(2);
            delegate.transact(parcel, 16);
        } catch (RemoteException e) {
            // RemoteException is checked, so it is wrapped in an unchecked exception. The failure
            // then propagates out of onMapReady instead of being swallowed.
            throw new WrappedException(e, 7);
        }
    }

    /**
     * Same rule as the plain compass. Values starting with "check" show the view and values
     * starting with "unCheck" hide it with GONE. Any other value leaves the view unchanged, and
     * null throws.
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
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The root is inflated without a parent and must be a RelativeLayout for the cast further
        // down.
        View view = getLayoutInflater().inflate(R.layout.activity_satellite_compass, null, false);
        // Required child views are checked in layout order; the first missing one is reported below.
        int missingId = R.id.compassLayout;
        // Each break leaves missingId naming the first absent view. Lookups whose result is
        // discarded still make those views mandatory.
        lookup:
        {
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.compassLayout) == null) {
                break lookup;
            }
            missingId = R.id.mapContainer;
            FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.mapContainer);
            if (mapContainer == null) {
                break lookup;
            }
            missingId = R.id.dialImage;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.dialImage) == null) {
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
            missingId = R.id.mapDetailsLayout;
            LinearLayout mapDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mapDetailsLayout);
            if (mapDetailsLayout == null) {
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
            missingId = R.id.loadingAnimation;
            if ((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.loadingAnimation) == null) {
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
            missingId = R.id.mapOverlayLayout;
            RelativeLayout mapOverlayLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mapOverlayLayout);
            if (mapOverlayLayout == null) {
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
            // The binding arguments are positional; their order must match the
            // SatelliteCompassBinding parameter list.
            this.binding = new SatelliteCompassBinding(root, mapContainer, backButton, compassImage,
                    mapDetailsLayout, locationLayout, magneticFieldLayout, metersLayout,
                    angleLayout, axisLayout, mapOverlayLayout, trueHeadingLayout,
                    headingText, tiltText, declinationText, locationAltitudeText, magneticFieldText,
                    altitudeText, headingDegreesText);
            setContentView(root);
            MyApplication instance = MyApplication.instance;
            // Fails fast if the application singleton has not been set.
            Objects.requireNonNull(instance);
            instance.logEvent("load_satellite_compass_activity", new Bundle());
            // Posted to the main looper, so the task runs on the UI thread about one second (1000
            // ms) after onCreate, when the views are already bound.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(7, this), 1000L);
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(
                    R.id.map);
            // findFragmentById returns null when the layout has no fragment with this ID. In that
            // case nothing here requests onMapReady, and the map setup is skipped.
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }

            compassHelper = new CompassMonitor(getApplicationContext());
            // The monitor writes into these views, so they are set before startListening runs in
            // onStart or onResume.
            compassHelper.compassImage = binding.compassImage;
            compassHelper.altitudeText = binding.altitudeText;
            compassHelper.headingText = binding.headingText;
            compassHelper.headingDegreesText = binding.headingDegreesText;
            compassHelper.declinationText = binding.declinationText;
            compassHelper.fieldStrengthText = binding.magneticFieldText;
            compassHelper.tiltText = binding.tiltText;

            locationMonitor = new LocationMonitor(this.getApplicationContext());
            locationMonitor.altitudeText = binding.locationAltitudeText;

            // Each toggle defaults to its "check..." value, so panels show on first run. Keys and
            // defaults must keep their current spelling to keep reading existing stored values.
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
            this.binding.backButton.setOnClickListener(new MultiClickListener(1, this));
            // Must be assigned before onMapReady can run, since that callback calls
            // locationClient.getLastLocation().
            this.locationClient = LocationServices.getFusedLocationProviderClient(this);
            return;
        }
        // getResourceName throws Resources.NotFoundException for an ID that is not a valid
        // resource.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sensor and location updates stop on each pause and restart in onResume.
        this.compassHelper.stopListening();
        this.locationMonitor.stopListening();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.compassHelper.startListening();
        this.locationMonitor.startListening();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.compassHelper.startListening();
    }
}
