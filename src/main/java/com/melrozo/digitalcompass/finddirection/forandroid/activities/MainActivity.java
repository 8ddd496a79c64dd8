/*
 * Runs the home screen of a compass and weather app. It builds the screen's views by hand and asks
 * for camera and location permissions, plus notification permission on Android 13 and later. Taps
 * on the tool tiles and buttons open other activities. Four boolean fields carry the permission
 * and location-dialog state between onCreate, onResume, openAppSettings and the two result
 * callbacks: a refusal leads first to the system prompt, then to a dialog offering the app
 * settings screen. On every resume, Play services checks the location settings, and
 * LocationStatus.isEnabled decides which location panels are visible.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import dialog.DialogHolder;

import bottomsheet.BottomSheetListener;

import app.location.LocationStatus;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.api.ResolvableApiException;
import databinding.ScreenViews;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.fragment.ExitBottomSheetFragment;

/**
 * Registers itself in onCreate as the click listener for every tappable view, so onClick
 * dispatches by comparing the tapped view against the binding's fields.
 */
public class MainActivity extends AppCompatActivity implements BottomSheetListener,
        View.OnClickListener {
    public static final int defaultState = 0;
    /**
     * Built once in onCreate from the views looked up there; onClick, onResume and the listeners
     * read its fields, so it must be assigned before any listener can fire.
     */
    public ScreenViews binding;
    /**
     * Created in onCreate with centered gravity; its dialog is dismissed by onResume while
     * location is off and shown from onClick while location is on, each time after null checks.
     */
    public DialogHolder dialogHolder;
    /**
     * Set only in onRequestPermissionsResult after a denial where no rationale is to be shown;
     * onCreate skips its automatic request while this is true, unless recheckPermissions is also
     * true.
     */
    public boolean permissionDeniedPermanently = false;
    public boolean recheckPermissions = false;
    /**
     * Raised by openAppSettings just before the settings screen starts and cleared by onResume,
     * which then repeats the permission request once.
     */
    public boolean openingAppSettings = false;
    /**
     * True when the last location settings dialog (request 1001) ended without RESULT_OK; while
     * true, onResume does not start that dialog again, and a later RESULT_OK clears it.
     */
    public boolean locationDialogDeclined = false;

    /**
     * Builds and checks the view tree, starts the first permission request and wires listeners;
     * the content view and binding are set before any listener is attached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent nothing is attached here; the same root becomes the content view at
        // setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each lookup throws if its id is absent, so a layout missing any of these views fails at
        // startup; lookups whose result is discarded only check that the view exists.
        AppCompatButton btnEnableLocation = requireView(root, R.id.primaryButton);
        requireView(root, R.id.weatherIcon);
        requireView(root, R.id.humidityIcon);
        requireView(root, R.id.locationOffImage);
        requireView(root, R.id.windIcon);
        ImageView btnSettings = requireView(root, R.id.settingsButton);
        requireView(root, R.id.locationIcon);
        LinearLayout btnAviationCompass = requireView(root, R.id.aviationLayout);
        LinearLayout btnCameraCompass = requireView(root, R.id.cameraLayout);
        requireView(root, R.id.toolsRow1);
        requireView(root, R.id.toolsRow2);
        requireView(root, R.id.toolsRow3);
        LinearLayout btnDigitalCompass = requireView(root, R.id.digitalLayout);
        requireView(root, R.id.weatherDetailsLayout);
        LinearLayout btnForecast = requireView(root, R.id.forecastLayout);
        LinearLayout btnLocation = requireView(root, R.id.locationLayout);
        LinearLayout btnMaps = requireView(root, R.id.mapsLayout);
        LinearLayout btnQibla = requireView(root, R.id.qiblaLayout);
        LinearLayout btnSatellite = requireView(root, R.id.satelliteLayout);
        LinearLayout btnWeather = requireView(root, R.id.weatherLayout);
        LinearLayout btnVintageCompass = requireView(root, R.id.vintageLayout);
        requireView(root, R.id.toolsRow4);
        requireView(root, R.id.toolsLayout);
        RelativeLayout enableLocationLayout = requireView(root, R.id.enableLocationLayout);
        requireView(root, R.id.toolbar);
        requireView(root, R.id.currentWeatherLayout);
        RelativeLayout weatherPanel = requireView(root, R.id.weatherPanel);
        RecyclerView daysList = requireView(root, R.id.daysList);
        NestedScrollView homeScroll = requireView(root, R.id.homeScroll);
        requireView(root, R.id.temperatureText);
        requireView(root, R.id.descriptionText);
        requireView(root, R.id.humidityText);
        requireView(root, R.id.windText);
        requireView(root, R.id.pressureText);
        requireView(root, R.id.locationAltitudeText);
        requireView(root, R.id.dateText);
        requireView(root, R.id.weekdayText);
        requireView(root, R.id.cityText);
        // The cast assumes the layout's root element is a RelativeLayout; any other root type
        // throws ClassCastException here.
        RelativeLayout rootLayout = (RelativeLayout) root;
        // The root and sixteen views are passed positionally, so their order must match the
        // constructor's parameters.
        binding = new ScreenViews(rootLayout, btnEnableLocation, btnSettings, btnAviationCompass,
                btnCameraCompass, btnDigitalCompass, btnForecast, btnLocation,
                btnMaps, btnQibla, btnSatellite, btnWeather,
                btnVintageCompass, enableLocationLayout, weatherPanel, daysList,
                homeScroll);
        setContentView(rootLayout);

        // Logs a load event with an empty parameter bundle through the shared application
        // instance, which must already be set when this runs.
        MyApplication.instance.logEvent("load_main_activity", new Bundle());

        dialogHolder = new DialogHolder(this, Gravity.CENTER);

        // On a new instance both flags hold their defaults, so the condition passes and the system
        // permission prompt is used, since isFromDialog is false.
        if (!permissionDeniedPermanently || recheckPermissions) {
            recheckPermissions = false; // Reset the flag after rechecking
            openingAppSettings = false; // Reset this flag when permissions are rechecked
            checkAndRequestPermissions(false);
        }
        if (openingAppSettings) {
            recheckPermissions = true; // Set this to true when user is sent to settings
        }

        // A horizontal, non-reversed manager is given to the list; a RecyclerView with no layout
        // manager lays out no items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        ((RecyclerView) binding.o).setLayoutManager(layoutManager);

        ((LinearLayout) binding.e).setOnClickListener(this);
        ((LinearLayout) binding.i).setOnClickListener(this);
        ((LinearLayout) binding.d).setOnClickListener(this);
        ((LinearLayout) binding.j).setOnClickListener(this);
        ((LinearLayout) binding.h).setOnClickListener(this);
        ((LinearLayout) binding.c).setOnClickListener(this);
        ((LinearLayout) binding.l).setOnClickListener(this);
        ((LinearLayout) binding.k).setOnClickListener(this);
        ((LinearLayout) binding.f).setOnClickListener(this);
        ((LinearLayout) binding.g).setOnClickListener(this);
        ((AppCompatButton) binding.a).setOnClickListener(this);

        ((ImageView) binding.b).setOnClickListener(this);
    }

    // Looks up a view of the inflated layout and fails the way generated view binding code does
    private static <T extends View> T requireView(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message uses the resource entry name for the id, so the failure names the
            // missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Static helper that takes the activity explicitly; the flag is raised before the intent
     * starts so that onResume, which runs when the user comes back, requests the permissions
     * again.
     */
    public static void openAppSettings(MainActivity activity) {
        activity.openingAppSettings = true; // Set this to true when user is sent to settings
        // The package: URI selects this app's own details page in system settings.
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())
        );
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, 111);
    }

    /**
     * When every permission is granted, nothing happens. Otherwise isFromDialog picks the path:
     * false sends the system request with code 123, whose answer arrives in
     * onRequestPermissionsResult; true shows a non-cancelable dialog whose buttons open app
     * settings or finish the activity.
     */
    public final void checkAndRequestPermissions(boolean isFromDialog) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is checked and
        // requested only on this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

            // Any single missing permission triggers the request, and the request then lists all
            // four, including those already granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                if (isFromDialog) {
                    new AlertDialog.Builder(this)
                            .setTitle("Necessary permission")
                            .setCancelable(false)
                            .setMessage("Allow Required Permission")
                            .setPositiveButton("settings", (dialog, which) -> {
                                // Going through openAppSettings raises openingAppSettings, so the
                                // next onResume asks again.
                                MainActivity.openAppSettings(this);

                                dialog.dismiss();
                            })
                            .setNegativeButton("Exit", (dialog, which) -> {
                                dialog.dismiss();
                                // Exit closes this activity without asking again.
                                finish();
                            })
                            .show();
                } else {
                    ActivityCompat.requestPermissions(this, permissions, 123);
                }
            }
        } else {
            // Before API 33 only the camera and the two location permissions are checked and
            // requested.
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (isFromDialog) {
                    new AlertDialog.Builder(this)
                            .setTitle("Necessary permission")
                            .setCancelable(false)
                            .setMessage("Allow Required Permission")
                            .setPositiveButton("settings", (dialog, which) -> {
                                MainActivity.openAppSettings(this);

                                dialog.dismiss();
                            })
                            .setNegativeButton("Exit", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            })
                            .show();
                } else {
                    ActivityCompat.requestPermissions(this, permissions, 123);
                }
            }
        }
    }

    /**
     * This runs again each time the user returns, including from the settings screen and the
     * location dialog, so both checks repeat; a declined location dialog is not shown again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Back from the app settings screen: the permissions are checked again.
        if (openingAppSettings) {
            // Cleared first so a later resume does not repeat this request.
            openingAppSettings = false;
            // Passing false uses the system prompt; if the answer is again a denial with no
            // rationale, onRequestPermissionsResult switches to the settings dialog.
            checkAndRequestPermissions(false);
        }

        // Ask Play services whether the location settings allow high accuracy requests
        LocationRequest request = LocationRequest.create();
        // Play services reports success only if the device settings can serve a high-accuracy
        // location request.
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(request)
                .build();

        // The check is asynchronous, and its listeners are bound to this activity, which drops
        // them when it stops; the visibility code below runs before the result arrives.
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(locationSettingsRequest)
                .addOnCompleteListener(this, task -> {
                })
                .addOnFailureListener(this, e -> {
                    // Only a resolvable failure can show the system dialog that changes location
                    // settings, and not again once the user declined it. If that dialog cannot be
                    // started, the exception is dropped and nothing else happens here.
                    if (e instanceof ResolvableApiException && !locationDialogDeclined) {
                        // The system dialog's outcome comes back to onActivityResult under request
                        // code 1001.
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(this, 1001);
                        } catch (IntentSender.SendIntentException ignored) {
                        }
                    }
                });

        // binding.m is set in both branches, so its visibility follows LocationStatus.isEnabled on every
        // resume.
        if (!LocationStatus.isEnabled(this)) {
            ((RelativeLayout) binding.m).setVisibility(View.VISIBLE);
            ((NestedScrollView) binding.p).setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.n).setVisibility(View.GONE);

            // Any dialog from the holder that is still showing is dismissed while location is off.
            if (dialogHolder != null) {
                Dialog dialog = (Dialog) dialogHolder.dialog;

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        } else
            ((RelativeLayout) binding.m).setVisibility(View.GONE);
    }


    /**
     * Each listed view opens exactly one activity, except the enable-location button, which
     * updates the panels instead; views are compared by reference, so a view not listed does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.e) {
            startActivity(new Intent(MainActivity.this, DigitalCompassActivity.class));
        } else if (view == binding.i) {
            startActivity(new Intent(MainActivity.this, QiblaCompassActivity.class));
        } else if (view == binding.d) {
            startActivity(new Intent(MainActivity.this, CameraCompassActivity.class));
        } else if (view == binding.j) {
            startActivity(new Intent(MainActivity.this, SatelliteCompassActivity.class));
        } else if (view == binding.h) {
            startActivity(new Intent(MainActivity.this, MapCompassActivity.class));
        } else if (view == binding.c) {
            startActivity(new Intent(MainActivity.this, AviationCompassActivity.class));
        } else if (view == binding.l) {
            startActivity(new Intent(MainActivity.this, VintageCompassActivity.class));
        } else if (view == binding.k) {
            startActivity(new Intent(MainActivity.this, WeatherDetailsActivity.class));
        } else if (view == binding.f) {
            startActivity(new Intent(MainActivity.this, ForecastActivity.class));
        } else if (view == binding.g) {
            startActivity(new Intent(MainActivity.this, LocationActivity.class));
        } else if (view == binding.a) {
            // This applies the same visibility rule as onResume and adds a toast when
            // LocationStatus.isEnabled is false.
            if (!LocationStatus.isEnabled(this)) {
                ((RelativeLayout) binding.m).setVisibility(View.VISIBLE);
                ((NestedScrollView) binding.p).setVisibility(View.VISIBLE);
                ((RelativeLayout) binding.n).setVisibility(View.GONE);

                // Shown only while location is still off, as a prompt to turn it on.
                Toast.makeText(this, getText(R.string.txt_enable_location), Toast.LENGTH_SHORT).show();
            } else {
                ((RelativeLayout) binding.m).setVisibility(View.GONE);
                ((NestedScrollView) binding.p).setVisibility(View.GONE);

                // With location on, the holder's dialog is shown unless it is already showing, so
                // repeated taps do not show it again.
                if (dialogHolder != null) {
                    Dialog dialog = (Dialog) dialogHolder.dialog;
                    if (dialog != null && !dialog.isShowing())
                        dialog.show();
                }
            }
        } else if (view == binding.b) {
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        }
    }

    /**
     * Replaces default back handling: the activity is not finished here, and the exit bottom sheet
     * is shown under the tag ExitBottomSheet instead.
     */
    @Override
    public final void onBackPressed() {
        ExitBottomSheetFragment exitBottomSheetFragment = new ExitBottomSheetFragment();
        exitBottomSheetFragment.show(getSupportFragmentManager(), "ExitBottomSheet");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location settings dialog's result is used; any result other than RESULT_OK,
        // such as a cancel, marks it declined, and RESULT_OK clears the flag.
        if (requestCode == 1001) {
            locationDialogDeclined = resultCode != RESULT_OK;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which the platform delivers when the request is interrupted, is
        // ignored.
        if (requestCode == 123 && grantResults.length > 0) {
            // Every result is inspected: the lowest is PERMISSION_DENIED (-1) when any was denied.
            int result = java.util.Arrays.stream(grantResults).min().getAsInt();
            if (result == PackageManager.PERMISSION_GRANTED) {
                // Permissions granted
            } else if (result == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false rationale answer for all four permissions is taken as a
                // permanent denial. The second PERMISSION_DENIED test repeats the check above it.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) && result == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // With no rationale to show after a denial, the system prompt will not appear
                    // again, so the flag is set and the dialog that points to app settings is
                    // shown instead.
                    permissionDeniedPermanently = true;
                    checkAndRequestPermissions(true);
                }
            }
        }
    }
}
