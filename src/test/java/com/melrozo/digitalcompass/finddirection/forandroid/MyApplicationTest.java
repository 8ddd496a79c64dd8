/*
 * Checks that the application object Robolectric creates at start-up registers itself in
 * MyApplication.instance and initialises the ads client and analytics. It also checks that
 * logEvent reaches the measurement service with its name, origin and parameters.
 */
package com.melrozo.digitalcompass.finddirection.forandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import adsclient.MobileAdsInitializer;

import com.google.android.gms.internal.measurement.MeasurementService;
import com.google.android.gms.internal.measurement.MeasurementClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startUpInitialisesAdsAndAnalyticsAndLogEventIsKept() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Robolectric builds the manifest's application class, so the cast holds and start-up has
        // already run.
        assertSame(app, MyApplication.instance);
        assertTrue(MobileAdsInitializer.getInstance().initialized);
        assertSame(MeasurementClient.get(app), app.analytics.measurement);

        Bundle params = new Bundle();
        params.putString("screen", "main");
        app.logEvent("load_main_activity", params);
        // Waits on an empty task on the measurement worker before reading the recorded events.
        MeasurementClient.worker.submit(() -> { }).get();

        List<MeasurementService.Event> events = app.analytics.measurement.service.events;
        // Only the last event is checked, since start-up may have recorded others before it.
        MeasurementService.Event last = events.get(events.size() - 1);
        assertEquals("load_main_activity", last.name);
        // Events logged through the application carry the origin app.
        assertEquals("app", last.origin);
        assertEquals("main", last.params.getString("screen"));
    }
}
