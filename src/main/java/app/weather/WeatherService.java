/*
 * Fetches the weather at a latitude and longitude as JSON. fetch runs request on a new thread and
 * returns a Play Services Task, which fails with whatever request throws. request builds the
 * address from the weather.url property, makes a GET with 10-second connect and read timeouts, and
 * rejects any status but 200. It then reads the whole body and parses it as one JSON object. The
 * connection is always disconnected at the end.
 */
package app.weather;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Asks the weather service for the weather at a place: GET {weather.url}/weather?lat=..&lon=..,
 * answered with JSON holding "current" conditions and a "daily" list. The address is the
 * weather.url system property, by default a service on this machine.
 */
public final class WeatherService {

    public static final String URL_PROPERTY = "weather.url";

    /**
     * Each fetch starts its own thread named "weather". No pool is kept, so concurrent fetches run
     * in parallel.
     */
    private static final Executor NEW_THREAD = command -> new Thread(command, "weather").start();

    private WeatherService() {
    }

    /** The answer for the coordinates, fetched off the main thread. */
    public static Task<JSONObject> fetch(double latitude, double longitude) {
        // An IOException or JSONException thrown by request fails the returned Task instead of
        // reaching the caller.
        return Tasks.call(NEW_THREAD, () -> request(latitude, longitude));
    }

    private static JSONObject request(double latitude, double longitude) throws IOException, JSONException {
        // Locale.US keeps a decimal point in the query whatever the device locale. For example,
        // latitude 48.85661 becomes "lat=48.8566".
        URL url = new URL(String.format(Locale.US, "%s/weather?lat=%.4f&lon=%.4f",
                System.getProperty(URL_PROPERTY, "http://127.0.0.1:8080"), latitude, longitude));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Each limit is 10 seconds. A slow connect or a stalled read throws, and the Task then
        // fails.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Only 200 is accepted. Any other status throws with that code, before the body is
            // read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Weather service answered " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // The loop stops when read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The whole body is taken as UTF-8 and must be a single JSON object.
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            // In finally, so the connection is released after a bad status or a parse error too.
            connection.disconnect();
        }
    }
}
