package app.compass;

import client.ClientOptionsDefaults;
import client.ClientSettings;

import fusedlocation.FusedLocationClient;

import locationapi.PriorityChecks;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.location.LocationRequest;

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

        FusedLocationClient call = new FusedLocationClient(context, null, FusedLocationClient.API, ClientOptionsDefaults.NONE, ClientSettings.DEFAULT);
        LocationRequest e = LocationRequest.create();
        // 100: high-accuracy priority
        int i = 100;
        PriorityChecks.checkPriority(i);
        e.r = i;
        e.k();
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            GpsCallback callback = new GpsCallback(this, context);
            call.requestLocationUpdates(e,
                    callback,
                    Looper.getMainLooper());
            keepLocationUpdates(call, e, callback);
        }
    }
}
