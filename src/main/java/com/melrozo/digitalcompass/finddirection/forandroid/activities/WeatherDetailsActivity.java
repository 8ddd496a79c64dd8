/*
 * Shows a weather details screen. It inflates the layout, checks that every child view it needs
 * exists, and then builds a WeatherBinding from the root, back button, forecast layout and days
 * list. After setting the content view and logging an analytics event, it shows a loading dialog
 * that cannot be cancelled. It then asks the fused location client for the last known location and
 * hands the result to a LocationListener that is given this activity. The binding and
 * loadingDialog fields are public, so any code holding this activity, including the listeners
 * built here, can reach them. Back navigation finishes the activity, and onDestroy dismisses the
 * dialog.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import callbacks.LocationListener;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.view.CustomArcSeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import listeners.OnActivityClickListener;

import databinding.WeatherBinding;

public class WeatherDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null until every view lookup in onCreate succeeds, so it is set only on the path that
     * reaches setContentView.
     */
    public WeatherBinding binding;
    /**
     * Created in onCreate once binding succeeds; it is still null if onCreate throws first.
     */
    public Dialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and not attached, so it becomes the activity's
        // root through setContentView further down.
        View view = getLayoutInflater().inflate(R.layout.activity_weather_details, null, false);
        // Holds the resource ID of the most recent lookup, so the exception after the block can
        // name the view that was missing.
        int id;
        // Every required child view must be present; a missing one aborts with its resource name.
        bind:
        {
            // Most lookups only test that the view is present and discard it; only backButton,
            // forecastLayout and daysList are kept for the binding.
            id = R.id.sunArcSeekBar;
            if ((CustomArcSeekBar) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break bind;
            }
            id = R.id.weatherIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.humidityIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.windIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.pressureIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.sunriseIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.sunsetIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.locationIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.weatherDetailsLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.forecastLayout;
            // The forecastLayout view is stored under the name refreshButton, and the second click
            // listener is attached to it.
            LinearLayout refreshButton = ViewBindings.findChildViewById(view, id);
            if (refreshButton == null) {
                break bind;
            }
            id = R.id.sunLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.moreDetailsLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            // The root cast runs before the toolbar checks. If the layout root is not a
            // RelativeLayout, a ClassCastException is thrown instead of the missing-view
            // exception.
            RelativeLayout root = (RelativeLayout) view;
            id = R.id.toolbar;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.currentWeatherLayout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.weatherPanel;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.daysList;
            RecyclerView recyclerViewDays = ViewBindings.findChildViewById(view, id);
            if (recyclerViewDays == null) {
                break bind;
            }
            id = R.id.temperatureText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.feelsLikeText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.descriptionText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.humidityText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.windText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.pressureText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.cityText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.maxTempText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.minTempText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.sunriseText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.sunsetText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.visibilityText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = R.id.cloudsText;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            // Only the four kept views go into the binding. The other checked views are not
            // passed.
            this.binding = new WeatherBinding(root, backButton, refreshButton, recyclerViewDays, 12);
            setContentView(root);
            MyApplication.instance.logEvent("load_weather_details_activity", new Bundle());
            // The loading dialog uses the shimmer layout; the weather listener closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LoadingDialog);
            builder.setView(LayoutInflater.from(this).inflate(R.layout.shimmer_weather_layout, null));
            loadingDialog = builder.create();
            // With both flags false, neither the back key nor a tap outside closes the dialog, so
            // only a dismiss call removes it.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            // A transparent window background leaves only the shimmer layout visible, without the
            // default dialog frame.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog was just created and has not been shown yet, so this check always passes
            // at this point.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            // The days list scrolls horizontally, in normal order (not reversed).
            this.binding.recyclerViewDays.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            final FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // A LocationListener is attached only when either location permission is granted.
            // Otherwise none is registered, the loading dialog closes, and nothing here asks for the
            // permission.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // The success listener is registered with this activity as its scope, so Play
                // Services removes it when the activity stops. The result of getLastLocation can
                // be null when no location is cached.
                fusedLocationClient.getLastLocation().addOnSuccessListener(this, new LocationListener(13, this));
            } else {
                loadingDialog.dismiss();
            }
            // The two listeners share one class and are told apart only by the index passed with
            // this activity.
            this.binding.backButton.setOnClickListener(new OnActivityClickListener(this, 0));
            this.binding.refreshButton.setOnClickListener(new OnActivityClickListener(this, 1));
            // Returning here skips the throw, which can be reached only through a break out of the
            // labelled block.
            return;
        }
        // getResourceName gives the full package:type/name form of the missing view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBackPressed() {
        // Finishes the activity directly, without calling the superclass back handling.
        finish();
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed after the superclass teardown. The null check covers an onCreate
        // that threw before the dialog existed.
        super.onDestroy();
        // A dialog still showing would leak its window with the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
