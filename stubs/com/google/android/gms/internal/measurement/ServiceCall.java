package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

/**
 * Stand-in for the measurement SDK's queued service call (renamed internal). Kind 2 registers an
 * event-listener wrapper with the measurement service on the client's worker thread.
 */
public final class ServiceCall implements Runnable {
    public final MeasurementClient host;
    public final EventListenerWrapper wrapper;
    public final int kind;

    public ServiceCall(MeasurementClient host, EventListenerWrapper wrapper, int kind) {
        this.host = host;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            host.service.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            Log.w(host.logTag, "Failed to register event listener", e);
        }
    }
}
