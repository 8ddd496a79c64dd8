// Stand-in for Google Maps' GoogleMap: the state of one map (type, camera, UI settings); its
// delegate takes binder-style transactions as the maps library's remote delegate does.
package com.google.android.gms.maps;

import mapdelegate.MapDelegateProxy;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public final MapDelegateProxy delegate = new MapDelegateProxy(this);
    public int mapType = MAP_TYPE_NORMAL;
    public double cameraLatitude;
    public double cameraLongitude;
    public float cameraZoom;
    private final UiSettings uiSettings = new UiSettings();

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Centres the map on the given point at the given zoom level. */
    public void moveCamera(double latitude, double longitude, float zoom) {
        cameraLatitude = latitude;
        cameraLongitude = longitude;
        cameraZoom = zoom;
    }
}
