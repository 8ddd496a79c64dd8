/*
 * Fills the weather details screen after its last-location request succeeds. The coordinates go to
 * WeatherService. From the answer, the "current" object sets each text by view id, the sun arc
 * shows how far the day has gone, and the "daily" array fills the day list. Then the loading
 * dialog closes. The place name comes from the Geocoder for the answer's coordinates, falling back
 * to the numbers. A missing location, a failed fetch or an answer without "current" all go to
 * fail, which closes the dialog with one message.
 */
package callbacks;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.widget.TextView;
import android.widget.Toast;

import app.weather.DayAdapter;
import app.weather.WeatherService;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.WeatherDetailsActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.view.CustomArcSeekBar;

import org.json.JSONObject;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Kind 13: the last location of the weather details screen. Its coordinates go to the weather
 * service; the answer fills the screen's texts, the sun arc and the day list, and the loading
 * dialog closes. Without a location or an answer the dialog closes with a message.
 */
public final class LocationListener implements OnSuccessListener<Location> {

    /**
     * The eight compass points, 45 degrees apart, starting at north and going clockwise.
     */
    private static final String[] POINTS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    public final int kind;

    public final WeatherDetailsActivity activity;

    public LocationListener(int kind, WeatherDetailsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Location location) {
        // The location task can succeed with no location, when none is known yet. That counts as a
        // failure.
        if (location == null) {
            fail(null);
            return;
        }
        // The listeners are tied to the activity, so show and fail run on its main thread and are
        // dropped once it stops.
        WeatherService.fetch(location.getLatitude(), location.getLongitude())
                .addOnSuccessListener(activity, this::show)
                .addOnFailureListener(activity, this::fail);
    }

    private void show(JSONObject answer) {
        JSONObject now = answer.optJSONObject("current");
        // Without "current" none of the texts can be filled, so the dialog closes with the
        // message.
        if (now == null) {
            fail(null);
            return;
        }
        DateFormat time = DateFormat.getTimeInstance(DateFormat.SHORT);
        Locale locale = Locale.getDefault();
        // The answer gives sunrise and sunset in seconds. They are multiplied by 1000 because Date
        // and currentTimeMillis use milliseconds.
        long sunrise = now.optLong("sunrise") * 1000;
        long sunset = now.optLong("sunset") * 1000;
        setText(R.id.temperatureText, String.format(locale, "%.0f°C", now.optDouble("temperature")));
        setText(R.id.feelsLikeText, String.format(locale, "%.0f°C", now.optDouble("feels_like")));
        setText(R.id.descriptionText, now.optString("description"));
        setText(R.id.humidityText, now.optInt("humidity") + "%");
        setText(R.id.windText, String.format(locale, "%.0f km/h %s", now.optDouble("wind_speed"),
                POINTS[Math.round(now.optInt("wind_direction") / 45f) % 8]));
        setText(R.id.pressureText, now.optInt("pressure") + " hPa");
        // The place is looked up from the coordinates in the answer, not from the device's
        // location.
        setText(R.id.cityText, placeName(answer.optDouble("latitude"), answer.optDouble("longitude")));
        setText(R.id.maxTempText, String.format(locale, "%.0f°", now.optDouble("temp_max")));
        setText(R.id.minTempText, String.format(locale, "%.0f°", now.optDouble("temp_min")));
        setText(R.id.sunriseText, time.format(new Date(sunrise)));
        setText(R.id.sunsetText, time.format(new Date(sunset)));
        setText(R.id.visibilityText, now.optInt("visibility") + " km");
        setText(R.id.cloudsText, now.optInt("clouds") + "%");
        // The sun arc shows how much of the day, sunrise to sunset, has passed.
        CustomArcSeekBar sunArc = activity.findViewById(R.id.sunArcSeekBar);
        sunArc.setMax(100);
        // Progress is the share of sunrise-to-sunset already passed. With sunrise 06:00, sunset
        // 18:00 and now 12:00 it is 50. It is clamped to 0 before sunrise and 100 after sunset.
        // When sunset is not after sunrise, for example when both are missing and read as 0, it is
        // 0.
        sunArc.setProgress(sunset > sunrise
                ? (int) Math.max(0, Math.min(100, (System.currentTimeMillis() - sunrise) * 100 / (sunset - sunrise))) : 0);
        activity.binding.recyclerViewDays.setAdapter(new DayAdapter(answer.optJSONArray("daily")));
        // The dialog closes only after every view has been filled.
        activity.loadingDialog.dismiss();
    }

    /** The town at the coordinates from the Geocoder, or the coordinates when it names none. */
    private String placeName(double latitude, double longitude) {
        try {
            // Only the first match is asked for, and only its locality is used.
            List<Address> found = new Geocoder(activity, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (found != null && !found.isEmpty() && found.get(0).getLocality() != null) {
                return found.get(0).getLocality();
            }
        } catch (IOException e) {
            // no geocoder service: the coordinates are shown
        }
        // For example, 48.85661 and 2.35222 give "48.8566, 2.3522", with the device locale's
        // decimal separator.
        return String.format(Locale.getDefault(), "%.4f, %.4f", latitude, longitude);
    }

    /**
     * Every id passed in must belong to a TextView on the activity's screen.
     */
    private void setText(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void fail(Exception e) {
        // Called from every failure path, so the dialog never stays open. The exception is not
        // shown.
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, R.string.weather_unavailable, Toast.LENGTH_SHORT).show();
    }
}
