/*
 * Drives the forecast screen after its last-location request succeeds. A location's coordinates
 * are sent to WeatherService. The answer's "daily" array goes to a new DayAdapter on the screen's
 * recycler, and then the progress dialog is closed. Every failure path goes through fail, which
 * closes the same dialog and shows one message. So the dialog is closed exactly once on every
 * path.
 */
package app.weather;

import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.ForecastActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kind 9: the last location of the forecast screen. Its coordinates go to the weather service, the
 * answer's days fill the forecast list and the progress dialog closes. Without a location or an
 * answer the dialog closes with a message.
 */
public final class LocationSuccessListener implements OnSuccessListener<Location> {

    public final int kind;

    public final ForecastActivity activity;

    public LocationSuccessListener(int kind, ForecastActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Location location) {
        // The location task can succeed with no location, when none is known yet. That is handled
        // like a failed fetch.
        if (location == null) {
            fail(null);
            return;
        }
        // The request runs on WeatherService's own thread. Both listeners are tied to the
        // activity, so they run on its main thread and are dropped when the activity stops.
        WeatherService.fetch(location.getLatitude(), location.getLongitude())
                .addOnSuccessListener(activity, this::show)
                .addOnFailureListener(activity, this::fail);
    }

    private void show(JSONObject answer) {
        // An answer without a "daily" array counts as a failure, so the list is never given a null
        // array.
        JSONArray days = answer.optJSONArray("daily");
        if (days == null) {
            fail(null);
            return;
        }
        activity.forecastBinding.forecastRecycler.setAdapter(new DayAdapter(days));
        // The dialog is closed only after the list has its adapter.
        activity.progressDialog.dismiss();
    }

    /**
     * The exception is not shown. Every failure ends in the same short message.
     */
    private void fail(Exception e) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, R.string.weather_unavailable, Toast.LENGTH_SHORT).show();
    }
}
