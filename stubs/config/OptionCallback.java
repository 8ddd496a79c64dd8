package config;

/** Stand-in type (renamed CameraX internal): the callback stored under ConfigOptions.CALLBACK_OPTION. */
public interface OptionCallback {
}
