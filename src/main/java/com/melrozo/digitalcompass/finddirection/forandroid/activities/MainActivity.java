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
import com.google.android.gms.internal.ads.th;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.fragment.ExitBottomSheetFragment;

public class MainActivity extends AppCompatActivity implements BottomSheetListener,
        View.OnClickListener {
    public static final int defaultState = 0;
    public th binding;
    public DialogHolder dialogHolder;
    public boolean permissionDeniedPermanently = false;
    public boolean recheckPermissions = false;
    public boolean openingAppSettings = false;
    public boolean locationDialogDeclined = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and its root becomes the content view below.
        View root = getLayoutInflater().inflate(2131492899, null, false);
        // Ids whose views are not kept are still looked up, so a layout missing any of them fails
        // here with a NullPointerException.
        AppCompatButton btnEnableLocation = requireView(root, 2131296373);
        requireView(root, 2131296537);
        requireView(root, 2131296540);
        requireView(root, 2131296545);
        requireView(root, 2131296548);
        ImageView btnSettings = requireView(root, 2131296555);
        requireView(root, 2131296560);
        LinearLayout btnAviationCompass = requireView(root, 2131296575);
        LinearLayout btnCameraCompass = requireView(root, 2131296576);
        requireView(root, 2131296577);
        requireView(root, 2131296578);
        requireView(root, 2131296579);
        LinearLayout btnDigitalCompass = requireView(root, 2131296583);
        requireView(root, 2131296585);
        LinearLayout btnForecast = requireView(root, 2131296586);
        LinearLayout btnLocation = requireView(root, 2131296587);
        LinearLayout btnMaps = requireView(root, 2131296590);
        LinearLayout btnQibla = requireView(root, 2131296595);
        LinearLayout btnSatellite = requireView(root, 2131296596);
        LinearLayout btnWeather = requireView(root, 2131296600);
        LinearLayout btnVintageCompass = requireView(root, 2131296601);
        requireView(root, 2131296602);
        requireView(root, 2131296733);
        RelativeLayout clContainerSettings = requireView(root, 2131296737);
        requireView(root, 2131296743);
        requireView(root, 2131296745);
        RelativeLayout rl = requireView(root, 2131296746);
        RecyclerView recyclerView = requireView(root, 2131296750);
        NestedScrollView nestedScrollSettings = requireView(root, 2131296763);
        requireView(root, 2131296891);
        requireView(root, 2131296895);
        requireView(root, 2131296896);
        requireView(root, 2131296897);
        requireView(root, 2131296898);
        requireView(root, 2131296899);
        requireView(root, 2131296900);
        requireView(root, 2131296907);
        requireView(root, 2131296911);
        // The layout root must be a RelativeLayout, or this cast throws.
        RelativeLayout rootLayout = (RelativeLayout) root;
        binding = new th(rootLayout, btnEnableLocation, btnSettings, btnAviationCompass,
                btnCameraCompass, btnDigitalCompass, btnForecast, btnLocation,
                btnMaps, btnQibla, btnSatellite, btnWeather,
                btnVintageCompass, clContainerSettings, rl, recyclerView,
                nestedScrollSettings);
        setContentView(rootLayout);

        MyApplication.instance.logEvent("load_main_activity", new Bundle());

        // The holder is created here, before onResume reads it.
        dialogHolder = new DialogHolder(this, Gravity.CENTER);

        // A request is made unless an earlier result in this instance marked the denial permanent
        // and no recheck is pending.
        if (!permissionDeniedPermanently || recheckPermissions) {
            recheckPermissions = false; // Reset the flag after rechecking
            openingAppSettings = false; // Reset this flag when permissions are rechecked
            checkAndRequestPermissions(false);
        }
        // openingAppSettings is only set by openAppSettings, so a recheck is queued only after the
        // user was sent there.
        if (openingAppSettings) {
            recheckPermissions = true; // Set this to true when user is sent to settings
        }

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
        // A null result means the id is absent from the layout. The message uses the resource
        // name, not the number.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * The flag is set before leaving, so it is already in place when control comes back to this
     * activity.
     */
    public static void openAppSettings(MainActivity activity) {
        activity.openingAppSettings = true; // Set this to true when user is sent to settings
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())
        );
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, 111);
    }

    public final void checkAndRequestPermissions(boolean isFromDialog) {
        // POST_NOTIFICATIONS exists only from API 33, so it is checked and requested only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

            // If any one is missing, the whole set is requested; permissions already granted come
            // back granted without a prompt.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // isFromDialog chooses a settings dialog over the system prompt. Nothing happens
                // when every permission is held.
                if (isFromDialog) {
                    // The dialog cannot be cancelled, so the user must choose between the settings
                    // screen and closing this activity.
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
                    // The request code 123 must match the check in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, permissions, 123);
                }
            }
        } else {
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
            openingAppSettings = false;
            checkAndRequestPermissions(false);
        }

        // Ask Play services whether the location settings allow high accuracy requests
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(request)
                .build();

        LocationServices.getSettingsClient(this)
                .checkLocationSettings(locationSettingsRequest)
                .addOnCompleteListener(this, task -> {
                })
                .addOnFailureListener(this, e -> {
                    // Only a resolvable failure can show the system dialog that changes location
                    // settings, and not again once the user declined it. If that dialog cannot be
                    // started, the exception is dropped and nothing else happens here.
                    if (e instanceof ResolvableApiException && !locationDialogDeclined) {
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

            // The holder's dialog may be null, so both are checked before dismissing.
            if (dialogHolder != null) {
                Dialog dialog = (Dialog) dialogHolder.dialog;

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        } else
            ((RelativeLayout) binding.m).setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        // Views are matched by identity. A view not listed here does nothing.
        if (view == (LinearLayout) binding.e) {
            startActivity(new Intent(MainActivity.this, DigitalCompassActivity.class));
        } else if (view == (LinearLayout) binding.i) {
            startActivity(new Intent(MainActivity.this, QiblaCompassActivity.class));
        } else if (view == (LinearLayout) binding.d) {
            startActivity(new Intent(MainActivity.this, CameraCompassActivity.class));
        } else if (view == (LinearLayout) binding.j) {
            startActivity(new Intent(MainActivity.this, SatelliteCompassActivity.class));
        } else if (view == (LinearLayout) binding.h) {
            startActivity(new Intent(MainActivity.this, MapCompassActivity.class));
        } else if (view == (LinearLayout) binding.c) {
            startActivity(new Intent(MainActivity.this, AviationCompassActivity.class));
        } else if (view == (LinearLayout) binding.l) {
            startActivity(new Intent(MainActivity.this, VintageCompassActivity.class));
        } else if (view == (LinearLayout) binding.k) {
            startActivity(new Intent(MainActivity.this, WeatherDetailsActivity.class));
        } else if (view == (LinearLayout) binding.f) {
            startActivity(new Intent(MainActivity.this, ForecastActivity.class));
        } else if (view == (LinearLayout) binding.g) {
            startActivity(new Intent(MainActivity.this, LocationActivity.class));
        } else if (view == (AppCompatButton) binding.a) {
            // This applies the same visibility rule as onResume and adds a toast when
            // LocationStatus.isEnabled is false.
            if (!LocationStatus.isEnabled(this)) {
                ((RelativeLayout) binding.m).setVisibility(View.VISIBLE);
                ((NestedScrollView) binding.p).setVisibility(View.VISIBLE);
                ((RelativeLayout) binding.n).setVisibility(View.GONE);

                Toast.makeText(this, getText(R.string.txt_enable_location), Toast.LENGTH_SHORT).show();
            } else {
                ((RelativeLayout) binding.m).setVisibility(View.GONE);
                ((NestedScrollView) binding.p).setVisibility(View.GONE);

                if (dialogHolder != null) {
                    Dialog dialog = (Dialog) dialogHolder.dialog;
                    // The dialog is shown only when it is not already showing.
                    if (dialog != null && !dialog.isShowing())
                        dialog.show();
                }
            }
        } else if (view == (ImageView) binding.b) {
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        }
    }

    @Override
    public final void onBackPressed() {
        // A back press shows this sheet instead of closing the activity directly.
        ExitBottomSheetFragment exitBottomSheetFragment = new ExitBottomSheetFragment();
        exitBottomSheetFragment.show(getSupportFragmentManager(), "ExitBottomSheet");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            locationDialogDeclined = resultCode != RESULT_OK;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result array is empty when the request was interrupted, so that case changes
        // nothing.
        if (requestCode == 123 && grantResults.length > 0) {
            // Every result is inspected: the lowest is PERMISSION_DENIED (-1) when any was denied.
            int result = java.util.Arrays.stream(grantResults).min().getAsInt();
            if (result == PackageManager.PERMISSION_GRANTED) {
                // Permissions granted
            } else if (result == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false rationale answer for all four permissions is taken as a
                // permanent denial. The -1 test repeats the PERMISSION_DENIED check above it.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) && result == -1 && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    permissionDeniedPermanently = true;
                    // A repeated system request would not prompt again, so the dialog path that
                    // sends the user to the app settings screen is used instead.
                    checkAndRequestPermissions(true);
                }
            }
        }
    }
}
