package app.compass;

import client.ClientOptionsDefaults;
import client.ClientSettings;

import com.google.android.gms.location.FusedLocationProviderClient;

import locationapi.PriorityChecks;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import monitor.Monitor;

import androidx.core.content.ContextCompat;

public final class LocationMonitor extends Monitor {
    public TextView altitudeText = null;

    /**
     * Location updates are requested here, and only when fine or coarse location is already
     * granted; nothing retries later if permission arrives afterwards. They stop and start again
     * with stopListening and startListening. Callbacks run on the main looper, so they may update
     * views.
     */
    public LocationMonitor(Context context) {

        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        FusedLocationProviderClient client = new FusedLocationProviderClient(context, null, LocationServices.API, ClientOptionsDefaults.NONE, ClientSettings.DEFAULT);
        LocationRequest request = LocationRequest.create();
        PriorityChecks.checkPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
        request.checkPriority();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            GpsCallback callback = new GpsCallback(this, context);
            client.requestLocationUpdates(request,
                    callback,
                    Looper.getMainLooper());
            keepLocationUpdates(client, request, callback);
        }
    }
}
