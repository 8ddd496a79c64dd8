package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Stand-in for the mobile-ads SDK's executors (renamed internal): a is a pool, b one thread. */
public final class gc {
    private static final ThreadFactory DAEMON = runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    };

    public static final Executor a = Executors.newCachedThreadPool(DAEMON);
    public static final Executor b = Executors.newSingleThreadExecutor(DAEMON);

    private gc() {
    }
}
