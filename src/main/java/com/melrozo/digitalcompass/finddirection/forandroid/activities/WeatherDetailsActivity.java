package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import app.services.LocationClients;

import callbacks.LocationListener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
    public WeatherBinding binding;
    public Dialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is later cast to RelativeLayout, so a layout with any other root type
        // throws ClassCastException at that cast.
        View view = getLayoutInflater().inflate(2131492910, null, false);
        int id;
        // Every required child view must be present; a missing one aborts with its resource name.
        bind:
        {
            // id always holds the ID being checked, so when a lookup breaks out, the message
            // thrown below names the view that was missing.
            id = 2131296349;
            if ((CustomArcSeekBar) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296532;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break bind;
            }
            id = 2131296537;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296540;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296548;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296549;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296558;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296559;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296560;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296585;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296586;
            LinearLayout refreshButton = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (refreshButton == null) {
                break bind;
            }
            id = 2131296599;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296603;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            // The root itself is not looked up. It is the inflated view and must already be a
            // RelativeLayout.
            RelativeLayout root = (RelativeLayout) view;
            id = 2131296743;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296745;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296746;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296750;
            RecyclerView recyclerViewDays = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerViewDays == null) {
                break bind;
            }
            id = 2131296891;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296894;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296895;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296896;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296897;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296898;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296911;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296912;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296922;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296923;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296924;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296929;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            id = 2131296930;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break bind;
            }
            // Only the root, back button, refresh button and day list are kept. The other lookups
            // exist just to fail fast if the layout lacks those views.
            this.binding = new WeatherBinding(root, backButton, refreshButton, recyclerViewDays, 12);
            // The content is set only after every lookup passed, so a bad layout shows nothing and
            // throws instead.
            setContentView(root);
            MyApplication.instance.logEvent("load_weather_details_activity", new Bundle());
            // The loading dialog uses the shimmer layout; the weather listener closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131821571);
            builder.setView(LayoutInflater.from(this).inflate(R.layout.shimmer_weather_layout, null));
            Dialog alertDialog = loadingDialog = builder.create();
            // Neither Back nor a tap outside closes the loading dialog.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            // A fully transparent background, so only the shimmer layout's own shapes are visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
            ((RecyclerView) this.binding.recyclerViewDays).setLayoutManager(new LinearLayoutManager(this, 0, false));

            final app.location.LocationClient fusedLocationClient = LocationClients.create(this);
            // A LocationListener is attached only when either location permission check returns 0.
            // Otherwise none is registered, the loading dialog closes, and nothing here asks for the
            // permission.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 || androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                fusedLocationClient.getLastLocation().addOnSuccessListener(this, new LocationListener(13, this));
            } else {
                alertDialog.dismiss();
            }
            ((ImageView) this.binding.backButton).setOnClickListener(new OnActivityClickListener(this, 0));
            ((LinearLayout) this.binding.refreshButton).setOnClickListener(new OnActivityClickListener(this, 1));
            // This return skips the throw below. The throw is reached only through break bind.
            return;
        }
        // getResourceName gives the "package:type/entry" form, which is easier to trace than the
        // raw ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Back finishes this activity directly and does not call super.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A dialog still showing would leak its window with the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
