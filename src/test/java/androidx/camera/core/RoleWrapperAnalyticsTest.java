/*
 * Robolectric tests of RoleWrapper with kind 2 around an event logger, a metrics host and a
 * measurement client. The logging test sends one event per level and checks which LogRegistry
 * channel receives each line and how arguments are joined. The metrics test checks the recorded
 * codes and elapsed times. The listener test checks registration counts and delivery through the
 * measurement worker.
 */
package androidx.camera.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import analytics.AnalyticsHost;
import analytics.EventLogger;
import analytics.LogChannel;
import analytics.LogRegistry;

import com.google.android.gms.internal.measurement.LogEventCall;
import com.google.android.gms.internal.measurement.MeasurementClient;

import events.EventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import metrics.MetricsHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RoleWrapper analytics roles: log levels, metrics, measurement event listeners. */
@RunWith(RobolectricTestRunner.class)
public class RoleWrapperAnalyticsTest {

    @Test
    public void logEventRoutesByLevelAndPlacesArgumentsByCount() {
        LogRegistry log = new LogRegistry();
        RoleWrapper logger = new RoleWrapper(2, new EventLogger(new AnalyticsHost(log)));
        List<Object> none = Collections.emptyList();
        logger.logEvent(1, "verbose", none, false, true);
        // At levels 2 and 5, a true first boolean picks the service log. Otherwise a false second
        // boolean picks the internal log, and any other case goes to the general log.
        logger.logEvent(2, "error service", Arrays.asList("x"), true, false);
        // Level 2 appends its arguments after a colon, separated by commas, for one, two or three
        // arguments.
        logger.logEvent(2, "error internal", Arrays.asList("x", "y"), false, false);
        logger.logEvent(2, "error", Arrays.asList("x", "y", "z"), false, true);
        // The four level-3 arguments do not appear in the logged line.
        logger.logEvent(3, "info", Arrays.asList(1, 2, 3, 4), false, true);
        logger.logEvent(4, "debug", none, false, true);
        logger.logEvent(5, "warning service", none, true, true);
        logger.logEvent(5, "warning internal", none, false, false);
        logger.logEvent(5, "warning", none, false, true);
        // Level 6 is not one of levels 1 to 5, and its line ends up in the info log.
        logger.logEvent(6, "other", none, false, true);

        assertLines(log.verboseLog, "verbose");
        assertLines(log.errorServiceLog, "error service: x");
        assertLines(log.errorInternalLog, "error internal: x, y");
        assertLines(log.errorLog, "error: x, y, z");
        assertLines(log.infoLog, "info", "other");
        assertLines(log.debugLog, "debug");
        assertLines(log.warningServiceLog, "warning service");
        assertLines(log.warningInternalLog, "warning internal");
        assertLines(log.warningLog, "warning");

        RoleWrapper uncreated = new RoleWrapper(2, new EventLogger(new AnalyticsHost(null)));
        // With no registry behind the host, logging throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> uncreated.logEvent(3, "info", none, false, true));
    }

    private static void assertLines(LogChannel channel, String... lines) {
        assertEquals(Arrays.asList(lines), channel.lines);
    }

    @Test
    public void metricsReportTimeSinceStart() {
        MetricsHost host = new MetricsHost();
        RoleWrapper metrics = new RoleWrapper(2, host);
        // The start lies 50 ms in the past, so elapsed time is at least 50. The 10 s ceiling
        // catches a value not measured from start.
        long start = System.currentTimeMillis() - 50;
        metrics.g(7, start, "detail");
        metrics.e(8, start);
        // Entries are read in call order: the one with a detail first, then the one without.
        MetricsHost.Recorder.Entry event = host.recorder.entries.get(0);
        MetricsHost.Recorder.Entry duration = host.recorder.entries.get(1);
        assertEquals(7, event.code);
        assertEquals("detail", event.detail);
        assertTrue(event.elapsedMillis >= 50 && event.elapsedMillis < 10_000);
        assertEquals(8, duration.code);
        assertTrue(duration.elapsedMillis >= 50 && duration.elapsedMillis < 10_000);
    }

    @Test
    public void eachListenerIsRegisteredOnceAndGetsTheEvents() throws Exception {
        MeasurementClient host = MeasurementClient.get(RuntimeEnvironment.getApplication());
        // Counts are taken relative to the listeners already registered on the client.
        int before = host.eventListeners.size();
        RoleWrapper registrar = new RoleWrapper(2, host);
        List<String> seen = new ArrayList<>();
        // Creating this wrapper registers one listener on the client by itself.
        RoleWrapper service = new RoleWrapper(registrar, (origin, name, params) -> seen.add(origin + "/" + name));
        assertEquals(before + 1, host.eventListeners.size());

        EventListener listener = new EventListener(1, service);
        registrar.registerListener(listener);
        // Registering the same listener twice adds it once, so the client ends with two new
        // listeners in total.
        registrar.registerListener(listener);
        assertEquals(before + 2, host.eventListeners.size());

        host.queue(new LogEventCall(host, "fcm", "notification_open", new Bundle(), false));
        // Submitting an empty job and waiting on it lets the worker finish the queued event first.
        MeasurementClient.worker.submit(() -> { }).get();
        // The event reaches the callback twice, once for each registered listener.
        assertEquals(Arrays.asList("fcm/notification_open", "fcm/notification_open"), seen);
    }
}
