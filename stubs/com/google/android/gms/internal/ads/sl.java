package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for a renamed ads-library runnable. Kind 14: completes the task source with no log
 * uploader, as logging across processes is off.
 */
public final class sl implements Runnable {
    public final int kind;
    public final Object target;

    public sl(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((TaskCompletionSource) target).setResult(null);
    }
}
