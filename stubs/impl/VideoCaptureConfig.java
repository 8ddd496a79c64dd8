// Stand-in for CameraX's VideoCaptureConfig (renamed internal) and its options.
package impl;

import cameraconfig.Option;
import cameraconfig.OptionsBundle;

public final class VideoCaptureConfig extends OptionsBundle {
    public static final Option FRAME_RATE = new Option("camerax.core.videoCapture.recordingFrameRate");
    public static final Option BIT_RATE = new Option("camerax.core.videoCapture.bitRate");
    public static final Option KEY_FRAME_INTERVAL = new Option("camerax.core.videoCapture.intraFrameInterval");
    public static final Option AUDIO_BIT_RATE = new Option("camerax.core.videoCapture.audioBitRate");
    public static final Option AUDIO_SAMPLE_RATE = new Option("camerax.core.videoCapture.audioSampleRate");
    public static final Option AUDIO_CHANNEL_COUNT = new Option("camerax.core.videoCapture.audioChannelCount");
    public static final Option AUDIO_SOURCE = new Option("camerax.core.videoCapture.audioSource");
    public static final Option AUDIO_BUFFER_SIZE = new Option("camerax.core.videoCapture.audioMinBufferSize");

    public VideoCaptureConfig(OptionsBundle config) {
        super(config);
    }
}
