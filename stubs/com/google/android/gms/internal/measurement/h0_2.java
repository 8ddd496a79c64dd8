package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the measurement SDK's client (renamed internal). Queued work (b) runs in order on one
 * worker thread against an in-process measurement service (i) that keeps every event it receives.
 * a is the log tag and e the registered (listener, wrapper) pairs.
 */
public final class h0_2 {
    /** One worker for every client, as the SDK keeps one measurement thread per process. */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    });
    private static h0_2 instance;

    public final String a = "FA";
    public final ArrayList e = new ArrayList();
    public MeasurementService i;
    public final Context context;

    private h0_2(Context context) {
        this.context = context;
        this.i = new MeasurementService();
    }

    /** One client per application context. */
    public static synchronized h0_2 get(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new h0_2(appContext);
        }
        return instance;
    }

    public void b(Runnable task) {
        worker.execute(task);
    }
}
