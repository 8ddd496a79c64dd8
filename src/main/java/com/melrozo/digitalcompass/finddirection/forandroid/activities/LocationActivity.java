package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import databinding.LocationBinding;

import app.ui.listeners.LocationResultCallback;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.LocationClickListener;

import androidx.core.content.ContextCompat;

import app.services.LocationClients;

import app.location.LocationClient;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

/**
 * Location screen with address, speed, latitude, longitude and altitude texts, and options for
 * automatic and manual location.
 */
public class LocationActivity extends AppCompatActivity {
    public LocationBinding locationBinding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492898, null, false);
        int missingId = 2131296532;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131296532);
        if (backButton != null) {
            missingId = 2131296580;
            LinearLayout autoLocationLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296580);
            if (autoLocationLayout != null) {
                missingId = 2131296582;
                // Checked for presence only; this view is not stored in the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296582) != null) {
                    missingId = 2131296597;
                    LinearLayout manualLocationLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296597);
                    if (manualLocationLayout != null) {
                        missingId = 2131296743;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296743) != null) {
                            missingId = 2131296871;
                            TextView addressText = (TextView) ViewBindings.findChildViewById(view, 2131296871);
                            if (addressText != null) {
                                missingId = 2131296893;
                                TextView speedText = (TextView) ViewBindings.findChildViewById(view, 2131296893);
                                if (speedText != null) {
                                    missingId = 2131296901;
                                    TextView latitudeText = (TextView) ViewBindings.findChildViewById(view, 2131296901);
                                    if (latitudeText != null) {
                                        missingId = 2131296906;
                                        TextView altitudeText = (TextView) ViewBindings.findChildViewById(view, 2131296906);
                                        if (altitudeText != null) {
                                            missingId = 2131296918;
                                            TextView longitudeText = (TextView) ViewBindings.findChildViewById(view, 2131296918);
                                            if (longitudeText != null) {
                                                RelativeLayout root = (RelativeLayout) view;
                                                // Only the views passed here are kept; the views
                                                // checked without being stored are not reachable
                                                // later.
                                                locationBinding = new LocationBinding(root, backButton, autoLocationLayout, manualLocationLayout,
                                                        addressText, speedText, latitudeText, altitudeText, longitudeText);
                                                setContentView(root);

                                                MyApplication.instance.logEvent("load_location_activity", new Bundle());
                                                LocationClient locationClient = LocationClients.create(this);

                                                // A permission counts as granted when
                                                // checkPermission returns 0. Either fine or coarse
                                                // is enough; with neither, no location request is
                                                // made.
                                                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                                                    // The callback is tied to this activity, so it is
                                                    // dropped when the activity stops.
                                                    locationClient.getLastLocation().addOnSuccessListener(this, new LocationResultCallback(this, 0));
                                                }

                                                ((ImageView) locationBinding.backButton).setOnClickListener(new MultiClickListener(0, this));
                                                ((LinearLayout) locationBinding.autoLocationLayout).setOnClickListener(new LocationClickListener(this, 0));
                                                ((LinearLayout) locationBinding.manualLocationLayout).setOnClickListener(new LocationClickListener(this, 1));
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
        // Reached only when a required view is absent. missingId names the first one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
