/*
 * Drives the camera compass screen under Robolectric while CameraX starts on its own threads,
 * polling until the camera has three use cases attached and a frame is drawn into the preview. The
 * shared shutdown hook runs before and after every test, so each test starts and ends with no
 * CameraX instance. One test checks the frame size, the sensor-driven heading and a full shutdown.
 * The other closes the preview surface and waits for the preview to obtain a new one. The fields
 * are filled by openBound and read by the tests that call it.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.ImageCaptureUseCase;
import androidx.camera.core.PreviewUseCase;
import androidx.camera.core.PreviewSurface;
import androidx.camera.core.CameraThreadExecutor;
import androidx.camera.core.CameraXInstance;
import androidx.camera.core.ImageAnalysisUseCase;
import androidx.camera.view.PreviewView;

import camerainternal.Camera2CameraImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.melrozo.digitalcompass.finddirection.forandroid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Camera compass: CameraX start-up, binding to the stand-in camera, preview frames, shutdown. */
@RunWith(RobolectricTestRunner.class)
public class CameraCompassActivityTest {

    private CameraCompassActivity activity;
    /**
     * The only camera in the repository, under id "0"; set by openBound once its attach state
     * lists three use cases.
     */
    private Camera2CameraImpl camera;
    private PreviewUseCase preview;
    private PreviewView previewView;

    @Before
    @After
    public void shutDown() throws Exception {
        CameraXInstance.shutdownLocked().get(5, TimeUnit.SECONDS);
    }

    /**
     * Polls the condition up to 500 times. Each round advances the main looper's virtual clock by
     * 50 ms, running whatever falls due, then sleeps 10 ms of real time so CameraX's background
     * threads can progress. The wait therefore spans at most 25 s of virtual time and about 5 s of
     * real sleep, and the final assert fails the test if the condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Also moves the clock on, so that the camera's next frame falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Without the real sleep, the loop could use up its rounds before work queued on the
            // other threads has run.
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the screen and waits until the use cases are bound and a camera frame shows in the preview. */
    private void openBound() throws InterruptedException {
        activity = Robolectric.buildActivity(CameraCompassActivity.class).setup().get();
        // Start-up runs on CameraX's own executor; the provider then starts the camera on the main thread.
        waitFor(() -> CameraXInstance.instance != null && CameraXInstance.instance.cameraRepository.cameras.size() == 1
                && ((Camera2CameraImpl) CameraXInstance.instance.cameraRepository.cameras.get("0")).attachState.getAttachedUseCases().size() == 3);
        // Read only after the wait above, which has already shown that the map holds exactly one
        // camera, keyed "0".
        camera = (Camera2CameraImpl) CameraXInstance.instance.cameraRepository.cameras.get("0");
        // Copied into a list so it can be indexed by position; the assert below fixes the attach
        // order as preview, analysis, capture, so index 0 is the preview use case.
        List<Object> useCases = new ArrayList<>(camera.attachState.getAttachedUseCases());
        assertTrue(useCases.get(0) instanceof PreviewUseCase && useCases.get(1) instanceof ImageAnalysisUseCase && useCases.get(2) instanceof ImageCaptureUseCase);
        preview = (PreviewUseCase) useCases.get(0);
        previewView = activity.findViewById(R.id.cameraPreview);
        // A frame counts as shown once the PreviewView holds a single ImageView child with a
        // drawable; the surface test later compares this child to detect a replaced output.
        waitFor(() -> previewView.getChildCount() == 1 && ((ImageView) previewView.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void opensBindsThreeUseCasesToOneCameraShowsFramesAndShutsDown() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are registered before the screen opens so the activity finds them when it
        // registers its listeners.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        openBound();

        // The stand-in camera's frames reach the real PreviewView through the surface provider.
        Bitmap frame = ((BitmapDrawable) ((ImageView) previewView.getChildAt(0)).getDrawable()).getBitmap();
        // 640 × 480 is the size the test expects for the bitmap drawn from the camera's frames.
        assertEquals(640, frame.getWidth());
        assertEquals(480, frame.getHeight());

        // The compass overlay reads the sensors as on the other compass screens.
        for (int i = 0; i < 10; i++) {
            // Ten gravity readings (0, 0, 9.81) and two magnetic readings (-30, 0, -40) let the
            // smoothing settle; the heading text is then expected to read 90.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.81f}).build(), accelerometer);
        }
        for (int i = 0; i < 2; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(magnetometer).setValues(new float[] {-30f, 0f, -40f}).build(), magnetometer);
        }
        assertEquals("90", ((TextView) activity.findViewById(R.id.headingText)).getText().toString());

        // Shutdown after start-up releases the camera, then stops the executor and scheduler thread.
        CameraXInstance cameraX = CameraXInstance.instance;
        // The instance was saved in a local above so the checks below read this instance's state
        // after shutdown.
        CameraXInstance.shutdownLocked().get(5, TimeUnit.SECONDS);
        assertTrue(cameraX.cameraRepository.cameras.isEmpty());
        assertNull(camera.getDevice());
        assertTrue(((CameraThreadExecutor) cameraX.cameraExecutor).threadPool.isShutdown());
        // join waits up to 5 s for the scheduler thread to end; the isAlive check fails the test
        // if it is still running after that.
        cameraX.schedulerThread.join(5000);
        assertTrue(!cameraX.schedulerThread.isAlive());
        assertEquals(4, cameraX.initState);
    }

    @Test
    public void closedPreviewSurfaceFailsSessionAndPreviewAsksForNewSurface() throws Exception {
        openBound();
        // The surface of the preview's current session, kept so the wait below can tell when it
        // has been replaced.
        PreviewSurface closed = (PreviewSurface) preview.sessionConfig.surfaces.get(0);
        ImageView firstOutput = (ImageView) previewView.getChildAt(0);
        // Marks the surface as one that will not be provided, leaving it closed before the session
        // is rebuilt by notifyReset.
        closed.willNotProvideSurface();
        // The new capture session fails on the closed surface; its error listener makes a new request.
        preview.notifyReset();
        // Waits for three changes together: a different surface in the session config, a new
        // ImageView child in the preview, and a frame drawn into that child.
        waitFor(() -> preview.sessionConfig.surfaces.get(0) != closed && previewView.getChildAt(0) != firstOutput
                && ((ImageView) previewView.getChildAt(0)).getDrawable() != null);
        // The replacement surface must be open, so the rebuilt session does not fail again on a
        // closed surface.
        assertFalse(((PreviewSurface) preview.sessionConfig.surfaces.get(0)).isClosed());
    }
}
