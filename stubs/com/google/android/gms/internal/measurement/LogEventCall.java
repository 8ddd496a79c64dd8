package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for the measurement SDK's queued "log event" work (renamed internal): run on the
 * client's worker, it hands the event to the measurement service, origin "app" when none is given.
 */
public final class LogEventCall implements Runnable {
    public final MeasurementClient host;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean flag;
    public final long timestampMillis;

    public LogEventCall(MeasurementClient host, String origin, String name, Bundle params, boolean flag) {
        this.host = host;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.flag = flag;
        this.timestampMillis = System.currentTimeMillis();
    }

    @Override
    public void run() {
        host.service.logEvent(origin == null ? "app" : origin, name, params, timestampMillis);
    }
}
