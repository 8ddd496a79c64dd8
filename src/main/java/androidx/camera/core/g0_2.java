package androidx.camera.core;

import android.util.Size;

/**
 * Returns the same fixed capture config for every camera. The selector argument is ignored.
 */
public final class g0_2 implements impl.ConfigProvider {
    public static final impl.CaptureConfigImpl a;

    static {
        // Passed below as the video resolution option.
        Size size = new Size(1920, 1080);
        cameraconfig.MutableConfig muConfig;
        muConfig = cameraconfig.MutableConfig.create();
        new w_2(muConfig, 2);
        muConfig.insertOption(impl.CaptureConfigImpl.FRAME_RATE, 30);
        // 8388608 is 8 × 1024 × 1024.
        muConfig.insertOption(impl.CaptureConfigImpl.BIT_RATE, 8388608);
        muConfig.insertOption(impl.CaptureConfigImpl.KEY_FRAME_INTERVAL, 1);
        muConfig.insertOption(impl.CaptureConfigImpl.AUDIO_BIT_RATE, 64000);
        muConfig.insertOption(impl.CaptureConfigImpl.AUDIO_SAMPLE_RATE, 8000);
        muConfig.insertOption(impl.CaptureConfigImpl.AUDIO_CHANNEL_COUNT, 1);
        muConfig.insertOption(impl.CaptureConfigImpl.AUDIO_SOURCE, 1);
        muConfig.insertOption(impl.CaptureConfigImpl.AUDIO_BUFFER_SIZE, 1024);
        muConfig.insertOption(impl.VideoResolutionOption.OPTION, size);
        muConfig.insertOption(impl.VideoFrameRateOption.OPTION, 3);
        cameraconfig.OptionsBuilder optionsBuilder = cameraconfig.OptionsBuilder.from(muConfig);
        impl.CaptureConfigImpl captureConfigImpl;
        captureConfigImpl = new impl.CaptureConfigImpl(optionsBuilder);
        a = captureConfigImpl;
    }

    @Override
    public final impl.Config getConfig(internal.CameraIdSelector cameraInfo) {
        return a;
    }
}
