// Stand-in for CameraX's ConfigProvider (renamed internal): the default config for a camera.
package impl;

public interface ConfigProvider {
    Config getConfig(internal.CameraInfoInternal cameraInfo);
}
