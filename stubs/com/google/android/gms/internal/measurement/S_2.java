package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

/**
 * Stand-in for the measurement SDK's queued service call (renamed internal). Kind 2 registers an
 * event-listener wrapper with the measurement service on the client's worker thread.
 */
public final class S_2 implements Runnable {
    public final h0_2 host;
    public final d0_2 wrapper;
    public final int kind;

    public S_2(h0_2 host, d0_2 wrapper, int kind) {
        this.host = host;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            host.i.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            Log.w(host.a, "Failed to register event listener", e);
        }
    }
}
