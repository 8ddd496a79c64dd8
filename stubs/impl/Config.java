// Stand-in for CameraX's Config (renamed internal): options read by key.
package impl;

public interface Config {
    Object retrieveOption(cameraconfig.Option option);
}
