// Stand-in for CameraX's direct executor under a renamed name: runs each task at once on the caller's thread.
package executors;

import java.util.concurrent.Executor;

public final class DefaultExecutor implements Executor {
    public static final DefaultExecutor INSTANCE = new DefaultExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
