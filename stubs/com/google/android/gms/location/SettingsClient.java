// Stand-in for Google Play services' SettingsClient: checks the device's location providers against
// the priorities of the given requests, from android.location.LocationManager.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Succeeds when every request can be served: high accuracy needs the GPS provider, balanced
     * and low power need the network or GPS provider, passive needs nothing. Otherwise fails with a
     * ResolvableApiException whose resolution opens the system location settings.
     */
    public Task<Void> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        for (LocationRequest locationRequest : request.requests) {
            boolean served = locationRequest.priority == LocationRequest.PRIORITY_PASSIVE
                    || gps
                    || (network && locationRequest.priority != LocationRequest.PRIORITY_HIGH_ACCURACY);
            if (!served) {
                // The resolution here opens the system location settings screen, whereas the Play
                // services client's resolution shows its own dialog that turns location on.
                PendingIntent settings = PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                return Tasks.forException(new ResolvableApiException(
                        new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", settings)));
            }
        }
        return Tasks.forResult(null);
    }
}
