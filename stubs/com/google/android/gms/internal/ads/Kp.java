package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the ads SDK's "log not sent" step (renamed internal): B answers false whatever the
 * uploader task holds.
 */
public final class Kp implements Continuation<Object, Boolean> {
    public static final Kp B = new Kp();

    private Kp() {
    }

    @Override
    public Boolean then(Task<Object> task) {
        return Boolean.FALSE;
    }
}
