// Stand-in for Google Play services' LocationServices: hands out the settings client and the fused
// location client.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    /** Names the location API the fused location client is built for. */
    public static final String API = "LocationServices.API";

    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
