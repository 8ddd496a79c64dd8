// Stand-in for Google Maps' UiSettings: which gestures and on-map controls a map offers.
package com.google.android.gms.maps;

public final class UiSettings {

    public boolean gesturesEnabled;
    public boolean zoomControlsEnabled;
    public boolean myLocationButtonEnabled;
    public boolean mapToolbarEnabled = true;

    /** Turns on scroll, zoom, tilt and rotate gestures. */
    public void enableGestures() {
        gesturesEnabled = true;
    }

    /** Turns on the zoom controls and the my-location button. */
    public void enableButtons() {
        zoomControlsEnabled = true;
        myLocationButtonEnabled = true;
    }

    public void disableZoomControls() {
        zoomControlsEnabled = false;
    }

    public void disableMapToolbar() {
        mapToolbarEnabled = false;
    }
}
