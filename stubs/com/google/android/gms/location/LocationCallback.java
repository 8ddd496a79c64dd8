// Stand-in for Google Play services' location update callback: receives each
// batch of locations that the fused-location stand-in delivers.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public abstract void onLocationResult(LocationResult locationResult);
}
