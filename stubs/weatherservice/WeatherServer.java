// Stand-in for the weather service the weather and forecast screens ask (a small HTTP server on
// this machine). GET /weather?lat=..&lon=.. answers JSON computed from the coordinates and the
// date: the day's conditions, sunrise and sunset from the sun's position, and seven days ahead.
package weatherservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Locale;

public final class WeatherServer {

    private final HttpServer server;

    private WeatherServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the service on 127.0.0.1 at the given port (0 picks a free one). */
    public static WeatherServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/weather", WeatherServer::handle);
        server.start();
        return new WeatherServer(server);
    }

    /** The address to give the app in the weather.url system property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        double lat = Double.NaN;
        double lon = Double.NaN;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                if (kv[0].equals("lat")) {
                    lat = Double.parseDouble(kv[1]);
                } else if (kv[0].equals("lon")) {
                    lon = Double.parseDouble(kv[1]);
                }
            } catch (RuntimeException e) {
                // an unreadable value stays NaN and is refused below
            }
        }
        String body;
        int status = 200;
        if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) {
            status = 400;
            body = "{\"error\":\"lat and lon are required\"}";
        } else {
            body = answer(lat, lon, LocalDate.now(ZoneOffset.UTC));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String answer(double lat, double lon, LocalDate today) {
        StringBuilder daily = new StringBuilder();
        for (int d = 0; d < 7; d++) {
            double[] w = day(lat, lon, today.plusDays(d));
            daily.append(d == 0 ? "" : ",").append(String.format(Locale.US,
                    "{\"date\":\"%s\",\"temp_min\":%.1f,\"temp_max\":%.1f,\"humidity\":%d,\"description\":\"%s\"}",
                    today.plusDays(d), w[1], w[2], (int) w[3], describe(w)));
        }
        double[] w = day(lat, lon, today);
        double wind = 5 + 20 * Math.abs(noise(lat, lon, today.getDayOfYear(), 4.1));
        int direction = (int) Math.floorMod(Math.round(lon * 7 + lat * 3 + today.getDayOfYear() * 11), 360L);
        double feelsLike = w[0] < 10 ? w[0] - 0.1 * wind : w[0] + (w[3] - 50) * 0.05;
        // Sunrise and sunset: the sun's declination for the day and the hour angle at which it
        // crosses the horizon (clamped in polar day and night), around solar noon at this longitude.
        double declination = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (today.getDayOfYear() + 10) / 365.0));
        double cosH = Math.max(-1, Math.min(1, -Math.tan(Math.toRadians(lat)) * Math.tan(declination)));
        double halfDayHours = Math.toDegrees(Math.acos(cosH)) / 15;
        long midnight = today.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        long noon = midnight + Math.round((12 - lon / 15) * 3600);
        return String.format(Locale.US, "{\"latitude\":%.4f,\"longitude\":%.4f,\"current\":{\"temperature\":%.1f,"
                        + "\"feels_like\":%.1f,\"temp_min\":%.1f,\"temp_max\":%.1f,\"humidity\":%d,\"pressure\":%d,"
                        + "\"wind_speed\":%.1f,\"wind_direction\":%d,\"visibility\":%d,\"clouds\":%d,\"description\":\"%s\","
                        + "\"sunrise\":%d,\"sunset\":%d},\"daily\":[%s]}",
                lat, lon, w[0], feelsLike, w[1], w[2], (int) w[3], 1013 + Math.round(10 * noise(lat, lon, today.getDayOfYear(), 2.3)),
                wind, direction, w[4] > 80 ? 4 : 10, (int) w[4], describe(w),
                noon - Math.round(halfDayHours * 3600), noon + Math.round(halfDayHours * 3600), daily);
    }

    /** Temperature, min, max, humidity and clouds of one day: warmer near the equator and in the local summer. */
    private static double[] day(double lat, double lon, LocalDate date) {
        int n = date.getDayOfYear();
        double summer = Math.cos(2 * Math.PI * (n - 172) / 365.0) * Math.signum(lat);
        double temp = 27 - 0.2 * Math.abs(lat) - 0.003 * lat * lat + 0.15 * Math.abs(lat) * summer + 3 * noise(lat, lon, n, 0);
        double spread = 4 + 2 * Math.abs(noise(lat, lon, n, 1.7));
        double humidity = Math.max(10, Math.min(100, 60 + 30 * noise(lat, lon, n, 3.1)));
        double clouds = Math.max(0, Math.min(100, 50 + 50 * noise(lat, lon, n, 5.9)));
        return new double[] {temp, temp - spread, temp + spread, Math.round(humidity), Math.round(clouds)};
    }

    private static String describe(double[] w) {
        if (w[4] < 20) {
            return "Clear";
        }
        if (w[4] < 60) {
            return "Partly cloudy";
        }
        return w[0] < 0 ? "Snow" : w[3] > 80 ? "Rain" : "Cloudy";
    }

    /** A repeatable value in [-1, 1] for a place, a day and a quantity. */
    private static double noise(double lat, double lon, int day, double salt) {
        return Math.sin(lat * 12.9898 + lon * 78.233 + day * 0.37 + salt * 3.7);
    }
}
