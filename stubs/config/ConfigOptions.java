package config;

/** Stand-in for CameraX's config option keys (renamed internal): each option is one key object. */
public final class ConfigOptions {
    /** The listener option that RoleWrapper's setListener fills with an OptionCallback. */
    public static final ConfigOptions CALLBACK_OPTION = new ConfigOptions("callback");

    public final String id;

    private ConfigOptions(String id) {
        this.id = id;
    }
}
