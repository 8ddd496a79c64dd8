// Stand-in for CameraX's Config.Option (renamed internal): a config key named by its id.
package cameraconfig;

public final class Option {
    public final String id;

    public Option(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
