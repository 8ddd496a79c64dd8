// Stand-in for Firestore's AsyncQueue: the one worker queue all client work runs on.
package com.google.firebase.firestore.util;

public final class AsyncQueue {
    public final SynchronizedShutdownAwareExecutor executor = new SynchronizedShutdownAwareExecutor();

    public void enqueueAndForget(Runnable task) {
        executor.execute(task);
    }
}
