// Stand-in for CameraX's MutableOptionsBundle (renamed internal): options that can be inserted.
package cameraconfig;

import java.util.LinkedHashMap;

public final class MutableConfig extends OptionsBundle {
    private MutableConfig() {
        super(new LinkedHashMap<>());
    }

    public static MutableConfig create() {
        return new MutableConfig();
    }

    public void insertOption(Option option, Object value) {
        options.put(option, value);
    }
}
