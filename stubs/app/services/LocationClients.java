// Stand-in for Google Play services' LocationServices entry point: hands out the last-location client.
package app.services;

import android.content.Context;

import app.location.LocationClient;

public final class LocationClients {

    private LocationClients() {
    }

    public static LocationClient create(Context context) {
        return new LocationClient(context);
    }
}
