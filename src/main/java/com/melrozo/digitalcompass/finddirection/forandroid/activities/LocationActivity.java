/*
 * Shows the device's address, speed, latitude, longitude and altitude, and offers a choice between
 * automatic and manual location. onCreate checks ten required views, binds the eight it uses
 * together with the root and sets it as content. When fine or coarse location permission is
 * granted, it passes the last known location to a LocationResultCallback built with this activity.
 * The back button and the two option layouts get their click listeners at the end of onCreate.
 * Without permission, no location request is made and the texts keep whatever the layout gives
 * them.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import databinding.LocationBinding;

import app.ui.listeners.LocationResultCallback;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.LocationClickListener;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;

import com.google.android.gms.location.FusedLocationProviderClient;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

/**
 * Location screen with address, speed, latitude, longitude and altitude texts, and options for
 * automatic and manual location.
 */
public class LocationActivity extends AppCompatActivity {
    /**
     * Null until onCreate has found every required view; it is never assigned if onCreate throws.
     */
    public LocationBinding locationBinding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is shown only after all ten lookups succeed.
        View view = getLayoutInflater().inflate(R.layout.activity_location, null, false);
        int missingId = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.autoLocationLayout;
            LinearLayout autoLocationLayout = ViewBindings.findChildViewById(view, R.id.autoLocationLayout);
            if (autoLocationLayout != null) {
                missingId = R.id.coordinatesLayout;
                // coordinatesLayout and the toolbar must exist, but they are not stored in the
                // binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.coordinatesLayout) != null) {
                    missingId = R.id.manualLocationLayout;
                    LinearLayout manualLocationLayout = ViewBindings.findChildViewById(view, R.id.manualLocationLayout);
                    if (manualLocationLayout != null) {
                        missingId = R.id.toolbar;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                            missingId = R.id.addressText;
                            TextView addressText = ViewBindings.findChildViewById(view, R.id.addressText);
                            if (addressText != null) {
                                missingId = R.id.speedText;
                                TextView speedText = ViewBindings.findChildViewById(view, R.id.speedText);
                                if (speedText != null) {
                                    missingId = R.id.latitudeText;
                                    TextView latitudeText = ViewBindings.findChildViewById(view, R.id.latitudeText);
                                    if (latitudeText != null) {
                                        missingId = R.id.altitudeText;
                                        TextView altitudeText = ViewBindings.findChildViewById(view, R.id.altitudeText);
                                        if (altitudeText != null) {
                                            missingId = R.id.longitudeText;
                                            TextView longitudeText = ViewBindings.findChildViewById(view, R.id.longitudeText);
                                            if (longitudeText != null) {
                                                RelativeLayout root = (RelativeLayout) view;
                                                // The constructor takes the views by position, so
                                                // this order must match its parameters: root, back
                                                // button, the two option layouts, then the address,
                                                // speed, latitude, altitude and longitude texts.
                                                locationBinding = new LocationBinding(root, backButton, autoLocationLayout, manualLocationLayout,
                                                        addressText, speedText, latitudeText, altitudeText, longitudeText);
                                                setContentView(root);

                                                MyApplication.instance.logEvent("load_location_activity", new Bundle());
                                                FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(this);

                                                // Either fine or coarse location is enough; with
                                                // neither, no location request is made.
                                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                                    // The listener is scoped to this activity, so it is
                                                    // dropped when the activity stops; the success
                                                    // result can be a null location when none is cached.
                                                    locationClient.getLastLocation().addOnSuccessListener(this, new LocationResultCallback(this, 0));
                                                }

                                                locationBinding.backButton.setOnClickListener(new MultiClickListener(0, this));
                                                // The two option layouts share one listener type and
                                                // differ only by the code passed: 0 for the
                                                // automatic layout and 1 for the manual one.
                                                locationBinding.autoLocationLayout.setOnClickListener(new LocationClickListener(this, 0));
                                                locationBinding.manualLocationLayout.setOnClickListener(new LocationClickListener(this, 1));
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
        // Reached only when a lookup returned null; missingId names the first required view not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // Back closes only this screen.
        finish();
    }
}
