/*
 * Runnable that hides the satellite screen's overlay and shows its details panel through the
 * activity's view binding. The kind value is stored, but run does the same thing whatever its
 * value.
 */
package tasks;

import android.view.View;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.SatelliteCompassActivity;

/**
 * Posted by SatelliteCompassActivity (kind 7) one second after its views are bound: the loading
 * overlay goes away and the details panel shows.
 */
public final class DelayedTask implements Runnable {

    public final int kind;
    public final SatelliteCompassActivity activity;

    public DelayedTask(int kind, SatelliteCompassActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.mapOverlayLayout.setVisibility(View.GONE);
        activity.binding.mapDetailsLayout.setVisibility(View.VISIBLE);
    }
}
