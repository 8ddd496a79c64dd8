package com.melrozo.digitalcompass.finddirection.forandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import adsclient.MobileAdsInitializer;

import com.google.android.gms.internal.measurement.MeasurementService;
import com.google.android.gms.internal.measurement.h0_2;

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
        assertSame(app, MyApplication.instance);
        assertTrue(MobileAdsInitializer.getInstance().initialized);
        assertSame(h0_2.get(app), app.analytics.a);

        Bundle params = new Bundle();
        params.putString("screen", "main");
        app.logEvent("load_main_activity", params);
        h0_2.worker.submit(() -> { }).get();

        List<MeasurementService.Event> events = app.analytics.a.i.events;
        MeasurementService.Event last = events.get(events.size() - 1);
        assertEquals("load_main_activity", last.name);
        assertEquals("app", last.origin);
        assertEquals("main", last.params.getString("screen"));
    }
}
