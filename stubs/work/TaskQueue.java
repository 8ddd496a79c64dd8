// Stand-in for a renamed library queue of deferred calls, taken in the order they were queued.
package work;

import deferred.DeferredCall;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskQueue extends ConcurrentLinkedQueue<DeferredCall> {
    public void enqueue(DeferredCall call) {
        add(call);
    }
}
