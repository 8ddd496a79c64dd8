/*
 * Robolectric tests of three camera-side pieces: the CameraX start-up and shutdown guards, the
 * camera executor rebuilding its thread pool, and RoleTask completing a task once and queueing
 * later deliveries. Each test builds real objects, with a collecting list or a latch standing in
 * for the work, and checks exact state or exception messages.
 */
package androidx.camera.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import app.model.PartsHolder;
import roles.RoleHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import signals.Signal;

import com.google.android.gms.tasks.TaskCompletionSource;

import work.TaskQueue;

/** CameraX start-up rules, the camera executor and the first-task signal. */
@RunWith(RobolectricTestRunner.class)
public class CameraCoreTest {

    @Test
    public void startUpRunsOncePerInstanceAndCannotBeShutDownMidway() {
        List<Runnable> held = new ArrayList<>();
        // held::add acts as the executor. Posted work is collected and never run, so start-up
        // stays where the test can inspect it.
        CameraXInstance cameraX = new CameraXInstance(held::add);
        CameraXInitializer init = new CameraXInitializer(cameraX, RuntimeEnvironment.getApplication(), new CameraXSettings(held::add));
        init.apply(null);
        // One apply leaves initState at 2 and exactly one runnable posted to the held list.
        assertEquals(2, cameraX.initState);
        assertEquals(1, held.size());
        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> init.apply(null));
        assertEquals("CameraX.initInternal() should only be called once per instance", twice.getMessage());
        // The held runnable never ran, so start-up is still in progress and the shutdown listener
        // refuses to run.
        IllegalStateException midway = assertThrows(IllegalStateException.class, () -> new CameraXShutdownListener(cameraX, null, 0).run());
        assertEquals("CameraX could not be shutdown when it is initializing.", midway.getMessage());
        // The scheduler thread is a real thread, and quitting it keeps it from outliving the test.
        cameraX.schedulerThread.quit();
    }

    @Test
    public void executorGetsNewPoolAfterShutdownSizedFromCameras() throws Exception {
        CameraThreadExecutor executor = new CameraThreadExecutor();
        RoleHolder factory = new RoleHolder(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()), executor);
        ThreadPoolExecutor first = executor.threadPool;
        // Because the first pool is shut down, init must build a new one.
        first.shutdown();
        executor.init(factory);
        assertNotSame(first, executor.threadPool);
        // Core and maximum size both equal the number of camera ids the factory reports.
        assertEquals(factory.getAvailableCameraIds().size(), executor.threadPool.getCorePoolSize());
        assertEquals(factory.getAvailableCameraIds().size(), executor.threadPool.getMaximumPoolSize());
        CountDownLatch ran = new CountDownLatch(1);
        executor.execute(ran::countDown);
        // The latch shows that the new pool really runs work, with a five-second limit.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        executor.threadPool.shutdown();
    }

    @Test
    public void firstCallerFulfilsTaskLaterCallersAreQueued() {
        PartsHolder source = new PartsHolder();
        TaskCompletionSource task = new TaskCompletionSource();
        TaskQueue queue = new TaskQueue();
        RoleTask signal = new RoleTask(source, new AtomicBoolean(), task, queue, 0);
        // The first delivery completes the task with the shared Signal instance and queues
        // nothing.
        signal.deliverSignal();
        assertSame(Signal.INSTANCE, task.getTask().getResult());
        assertTrue(queue.isEmpty());
        // The task is already complete, so each further delivery is queued with its source, which
        // makes two entries.
        signal.deliverSignal();
        signal.deliverSignal();
        assertEquals(2, queue.size());
        assertSame(source, queue.peek().source);
    }
}
