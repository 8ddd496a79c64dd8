/*
 * Shows a weather forecast list and covers the screen with a loading dialog while the device's
 * last known location is fetched. onCreate first checks the three required views and sets up the
 * list. It then shows the dialog and, when location permission is granted, passes the location
 * result to a LocationSuccessListener built with this activity. onDestroy dismisses progressDialog
 * if it was created.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import androidx.core.content.ContextCompat;

import databinding.ForecastBinding;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.location.LocationServices;

import app.weather.LocationSuccessListener;

import app.ui.listeners.FinishOnClickListener;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

public class ForecastActivity extends AppCompatActivity {
    public ForecastBinding forecastBinding;
    /**
     * Created in onCreate; it is null only if onCreate threw before reaching it, which onDestroy
     * checks for.
     */
    public Dialog progressDialog;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; it becomes the content view only after all required views are
        // found.
        View view = getLayoutInflater().inflate(R.layout.activity_forecast, null, false);
        int missingId = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            RelativeLayout root = (RelativeLayout) view;
            missingId = R.id.toolbar;
            // The toolbar must exist, but it is not kept in the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                missingId = R.id.forecastList;
                RecyclerView forecastRecycler = ViewBindings.findChildViewById(view, R.id.forecastList);
                if (forecastRecycler != null) {
                    forecastBinding = new ForecastBinding(root, backButton, forecastRecycler);
                    setContentView(root);

                    // A LinearLayoutManager built from a context lays the forecast rows out
                    // vertically.
                    forecastBinding.forecastRecycler.setLayoutManager(new LinearLayoutManager(this));
                    MyApplication.instance.logEvent("load_forecast_activity", new Bundle());
                    FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(this);

                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LoadingDialog);
                    // The dialog body is a shimmer placeholder layout rather than text.
                    builder.setView(LayoutInflater.from(this).inflate(R.layout.shimmer_weather_layout, null));

                    // Back and outside touches cannot dismiss the dialog; the forecast listener
                    // closes it.
                    progressDialog = builder.create();
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    // A transparent window background leaves only the shimmer layout visible.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }

                    // Either fine or coarse location is enough; with neither, no location request
                    // is made.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // The listener is scoped to this activity, so it is removed when the
                        // activity stops; getLastLocation can succeed with a null location when
                        // none is cached.
                        locationClient.getLastLocation().addOnSuccessListener(this, new LocationSuccessListener(9, this));
                    } else {
                        // Without a request nothing would close the dialog.
                        progressDialog.dismiss();
                    }

                    forecastBinding.backButton.setOnClickListener(new FinishOnClickListener(this, 4));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; missingId names the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // Back closes only this screen.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A dialog still showing would leak its window with the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
