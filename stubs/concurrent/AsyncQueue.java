// Stand-in for Firestore's AsyncQueue: the one worker queue all client work runs on.
package concurrent;

public final class AsyncQueue {
    public final Mutex executor = new Mutex();

    public void enqueueAndForget(Runnable task) {
        executor.execute(task);
    }
}
