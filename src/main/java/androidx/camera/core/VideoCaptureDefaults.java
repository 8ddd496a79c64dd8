/*
 * Assembles one video capture configuration in a static initializer by inserting frame rate, video
 * and audio bit rates, audio settings, a 1920x1080 resolution cap and a surface occupancy priority
 * into a mutable config, then wraps it as a VideoCaptureConfig. getConfig returns that same object
 * on every call, so every caller sees identical settings.
 */
package androidx.camera.core;

import android.media.MediaRecorder;
import android.util.Size;

/**
 * Returns the same fixed video capture config for every camera. The cameraInfo argument is ignored.
 */
public final class VideoCaptureDefaults implements impl.ConfigProvider {
    public static final impl.VideoCaptureConfig DEFAULT_CONFIG;

    static {
        cameraconfig.MutableConfig mutableConfig = cameraconfig.MutableConfig.create();
        // The constructed builder is not stored, and only mutableConfig is used from here on.
        new AnalysisVideoBuilder(mutableConfig, 2);
        mutableConfig.insertOption(impl.VideoCaptureConfig.FRAME_RATE, 30);
        // 8388608 is 8 × 1024 × 1024.
        mutableConfig.insertOption(impl.VideoCaptureConfig.BIT_RATE, 8388608);
        mutableConfig.insertOption(impl.VideoCaptureConfig.KEY_FRAME_INTERVAL, 1);
        mutableConfig.insertOption(impl.VideoCaptureConfig.AUDIO_BIT_RATE, 64000);
        mutableConfig.insertOption(impl.VideoCaptureConfig.AUDIO_SAMPLE_RATE, 8000);
        mutableConfig.insertOption(impl.VideoCaptureConfig.AUDIO_CHANNEL_COUNT, 1);
        mutableConfig.insertOption(impl.VideoCaptureConfig.AUDIO_SOURCE, MediaRecorder.AudioSource.MIC);
        mutableConfig.insertOption(impl.VideoCaptureConfig.AUDIO_BUFFER_SIZE, 1024);
        mutableConfig.insertOption(impl.MaxResolutionOption.OPTION, new Size(1920, 1080));
        mutableConfig.insertOption(impl.SurfaceOccupancyPriorityOption.OPTION, 3);
        // Runs after every insertOption call, so the bundle is built from all the options above.
        DEFAULT_CONFIG = new impl.VideoCaptureConfig(cameraconfig.OptionsBundle.from(mutableConfig));
    }

    @Override
    public final impl.Config getConfig(internal.CameraInfoInternal cameraInfo) {
        return DEFAULT_CONFIG;
    }
}
