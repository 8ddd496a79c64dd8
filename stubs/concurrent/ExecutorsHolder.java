// Stand-in for Firestore's Executors: DIRECT runs a task on the calling thread.
package concurrent;

import java.util.concurrent.Executor;

public final class ExecutorsHolder {
    public static final Executor DIRECT = Runnable::run;

    private ExecutorsHolder() {
    }
}
