// Stand-in for CameraX's OptionsBundle (renamed internal): a read-only set of config options.
package cameraconfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle implements impl.Config {
    protected final Map<Option, Object> options;

    protected OptionsBundle(Map<Option, Object> options) {
        this.options = options;
    }

    /** A copy of config, separate from later changes to it. */
    protected OptionsBundle(OptionsBundle config) {
        // The copy keeps insertion order here; CameraX's bundle sorts options by id.
        this(new LinkedHashMap<>(config.options));
    }

    public static OptionsBundle from(OptionsBundle config) {
        return new OptionsBundle(config);
    }

    /** The option's value; IllegalArgumentException when it is not set. */
    @Override
    public Object retrieveOption(Option option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return options.get(option);
    }
}
