package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the measurement SDK's client (renamed internal). Queued work (queue) runs in order on one
 * worker thread against an in-process measurement service (service) that keeps every event it receives.
 * logTag is the log tag and eventListeners the registered (listener, wrapper) pairs.
 */
public final class MeasurementClient {
    /** One worker for every client, as the SDK keeps one measurement thread per process. */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    });
    private static MeasurementClient instance;

    public final String logTag = "FA";
    public final ArrayList eventListeners = new ArrayList();
    public MeasurementService service;
    public final Context context;

    private MeasurementClient(Context context) {
        this.context = context;
        this.service = new MeasurementService();
    }

    /** One client per application context. */
    public static synchronized MeasurementClient get(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new MeasurementClient(appContext);
        }
        return instance;
    }

    public void queue(Runnable task) {
        worker.execute(task);
    }
}
