// Stand-in for Google Play services' location update callback (LocationCallback): receives each
// batch of locations that the fused-location stand-in delivers.
package locationapi;

import com.google.android.gms.location.LocationResult;

public abstract class LocationUpdateCallback {

    public abstract void onLocationResult(LocationResult locationResult);
}
