// Stand-in for Firestore's AsyncQueue.SynchronizedShutdownAwareExecutor: runs its tasks one at a
// time, in order, on its own worker thread. Callers lock on it to check the queue's state.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SynchronizedShutdownAwareExecutor implements Executor {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "FirestoreWorker");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable task) {
        worker.execute(task);
    }
}
