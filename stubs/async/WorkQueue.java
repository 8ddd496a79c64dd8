package async;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the local cache's work queue: runs delayed work on one looper's thread. */
public final class WorkQueue {
    private final Handler handler;

    public WorkQueue(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void runAfterDelay(TimerId timerId, long delayMs, Runnable task) {
        handler.postDelayed(task, timerId, delayMs);
    }
}
